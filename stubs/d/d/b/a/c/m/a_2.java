// Stand-in for Play services' Logger (tag a, message formatting c).
package d.d.b.a.c.m;

public class a_2 {
    public final String a;

    public a_2(String tag) {
        a = tag;
    }

    public String c(String prefix, Object... args) {
        return prefix + " " + java.util.Arrays.toString(args);
    }
}
