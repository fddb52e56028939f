// Stand-in for GoogleAuthUtil's constants.
package d.d.b.a.b;

public class b_2 {
    public static final int d = 12451000;
}
