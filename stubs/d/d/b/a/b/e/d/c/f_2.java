// Stand-in for Play services' sign-in helper logger.
package d.d.b.a.b.e.d.c;

public class f_2 {
    public static final d.d.b.a.c.m.a_2 a = new d.d.b.a.c.m.a_2("GoogleSignInCommon");
}
