// Stand-in for AdMob's timed signal event.
package d.d.b.a.f.a;

public class l0 {
    public l0(long timestamp, String label, l0 parent) {
    }
}
