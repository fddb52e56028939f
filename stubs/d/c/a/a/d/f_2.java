// Stand-in for MPAndroidChart's LineData.
package d.c.a.a.d;

public class f_2 {
    public f_2(g_2 dataSet) {
    }
}
