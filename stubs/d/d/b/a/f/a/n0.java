// Stand-in for AdMob's signal recorder (enabled a).
package d.d.b.a.f.a;

public class n0 {
    public boolean a;

    public void a(l0 event, long timestamp, String... signs) {
    }
}
