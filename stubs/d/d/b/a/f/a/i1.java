// Stand-in for AdMob's debug-settings flag (off).
package d.d.b.a.f.a;

public class i1 {
    public static final b1<Boolean> a = () -> false;
}
