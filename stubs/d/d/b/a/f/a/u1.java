// Stand-in for AdMob's verbose-logging flag (off).
package d.d.b.a.f.a;

public class u1 {
    public static final b1<Boolean> a = () -> false;
}
