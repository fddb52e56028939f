// Stand-in for MPAndroidChart's YAxis (space top E, space bottom F).
package d.c.a.a.c;

public class i_2 extends b_2 {
    public float E;
    public float F;
}
