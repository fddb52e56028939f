// Stand-in for Firebase Firestore's FieldFilter, evaluated on the stored fields.
package d.d.d.o.h0;

import d.d.d.o.j0.j;
import d.d.d.o.j0.m;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public final class s extends t {
    public final t.a_2 a;
    private final j path;
    private final Object value;

    private s(j path, t.a_2 op, Object value) {
        this.path = path;
        this.a = op;
        this.value = value;
    }

    public static s c(j path, t.a_2 op, d.d.e.a.s value) {
        return new s(path, op, value.a);
    }

    public j d() {
        return path;
    }

    public boolean e() {
        return a == t.a_2.LESS_THAN || a == t.a_2.LESS_THAN_OR_EQUAL || a == t.a_2.GREATER_THAN
                || a == t.a_2.GREATER_THAN_OR_EQUAL || a == t.a_2.NOT_EQUAL || a == t.a_2.NOT_IN;
    }

    @Override
    public boolean b(Map<String, Object> fields) {
        Object field = m.valueAt(fields, path);
        Collection<?> values = value instanceof Collection ? (Collection<?>) value : Collections.emptyList();
        Collection<?> array = field instanceof Collection ? (Collection<?>) field : Collections.emptyList();
        if (field == null) {
            return false;
        }
        switch (a) {
            case EQUAL: return l0.compare(field, value) == 0;
            case NOT_EQUAL: return l0.compare(field, value) != 0;
            case ARRAY_CONTAINS: return array.contains(value);
            case ARRAY_CONTAINS_ANY: return !Collections.disjoint(array, values);
            case IN: return values.contains(field);
            case NOT_IN: return !values.contains(field);
        }
        if (l0.rank(field) != l0.rank(value)) {
            return false;
        }
        int c = l0.compare(field, value);
        return a == t.a_2.LESS_THAN ? c < 0 : a == t.a_2.LESS_THAN_OR_EQUAL ? c <= 0 : a == t.a_2.GREATER_THAN ? c > 0 : c >= 0;
    }
}
