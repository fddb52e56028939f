// Stand-in for Play services' GoogleAuthException.
package d.d.b.a.b;

public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}
