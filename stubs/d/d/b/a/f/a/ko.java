// Stand-in for AdMob's debug-logging state (lock b, enabled c).
package d.d.b.a.f.a;

public class ko {
    public static final Object b = new Object();
    public static boolean c;
}
