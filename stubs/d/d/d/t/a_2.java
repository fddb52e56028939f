// Stand-in for Firebase's ktx Firebase object (the name some callers spell).
package d.d.d.t;

public class a_2 {
    public static final a_2 a = new a_2();
}
