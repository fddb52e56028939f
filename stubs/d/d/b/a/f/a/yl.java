// Stand-in for AdMob's URL matcher (matches nothing).
package d.d.b.a.f.a;

public class yl {
    public static boolean k(String uri, Object pattern, String flag) {
        return false;
    }
}
