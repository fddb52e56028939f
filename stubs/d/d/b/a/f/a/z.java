// Stand-in for AdMob's remote flags (each flag is its default value).
package d.d.b.a.f.a;

public class z {
    public static final Object c0 = Boolean.FALSE, U = Boolean.FALSE, V = "", S = "", T = "";
}
