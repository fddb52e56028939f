// Stand-in for Firebase Firestore's core Query: collection path, filters, orderBys (limit and bounds unused here).
package d.d.d.o.h0;

import d.d.d.o.j0.j;

import java.util.List;

public final class m0 {
    public final List<l0> a;
    public final List<t> d_4;
    public final String e;
    public final String f;
    public final long g;
    public final Object h;
    public final Object i;
    public final Object j_3;

    public m0(String path, String collectionGroup, List<t> filters, List<l0> orderBys, long limit, Object limitType, Object startAt, Object endAt) {
        this.e = path;
        this.f = collectionGroup;
        this.d_4 = filters;
        this.a = orderBys;
        this.g = limit;
        this.h = limitType;
        this.i = startAt;
        this.j_3 = endAt;
    }

    public j c() {
        return a.isEmpty() ? null : a.get(0).b;
    }

    public j g() {
        for (t filter : d_4) {
            if (filter instanceof s && ((s) filter).e()) {
                return ((s) filter).d();
            }
        }
        return null;
    }

    public boolean i() {
        return e.split("/").length % 2 == 0 && f == null && d_4.isEmpty();
    }
}
