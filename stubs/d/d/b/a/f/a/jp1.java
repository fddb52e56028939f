// Stand-in for AdMob's pending-result future.
package d.d.b.a.f.a;

public class jp1 {
}
