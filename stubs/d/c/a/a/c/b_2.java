// Stand-in for MPAndroidChart's ComponentBase (enabled a).
package d.c.a.a.c;

public class b_2 {
    public boolean a = true;
}
