// Stand-in for Firebase Firestore's OrderBy, with Firestore's ordering of values.
package d.d.d.o.h0;

import d.d.d.o.j0.j;

import java.util.List;
import java.util.Map;

public final class l0 {
    public final a_2 a;
    public final j b;

    public l0(a_2 direction, j field) {
        this.a = direction;
        this.b = field;
    }

    public enum a_2 {
        ASCENDING, DESCENDING
    }

    static int rank(Object v) {
        return v == null ? 0 : v instanceof Boolean ? 1 : v instanceof Number ? 2 : v instanceof String ? 3
                : v instanceof List ? 4 : v instanceof Map ? 5 : 6;
    }

    static int compare(Object x, Object y) {
        int r = Integer.compare(rank(x), rank(y));
        if (r != 0) {
            return r;
        }
        if (x instanceof Number) {
            return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
        }
        if (x instanceof Boolean || x instanceof String) {
            return ((Comparable) x).compareTo(y);
        }
        return x == null || x.equals(y) ? 0 : 1;
    }
}
