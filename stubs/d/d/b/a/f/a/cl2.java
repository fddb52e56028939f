// Stand-in for AdMob's flag registry (cl2.j.f.a(flag) reads a flag: its default).
package d.d.b.a.f.a;

public class cl2 {
    public static final cl2 j = new cl2();
    public final Flags f = new Flags();

    public static class Flags {
        public Object a(Object flag) {
            return flag;
        }
    }
}
