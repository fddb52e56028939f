// Stand-in for AdMob's flag/value supplier.
package d.d.b.a.f.a;

public interface b1<T> {
    T a();
}
