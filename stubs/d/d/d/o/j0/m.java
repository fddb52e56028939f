// Stand-in for Firebase Firestore's ObjectValue (a document's fields as plain Java maps).
package d.d.d.o.j0;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class m {
    public static final m b = new m(new LinkedHashMap<>());
    public final Map<String, Object> a;

    public m(Map<String, Object> fields) {
        this.a = fields;
    }

    public static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(e.getKey()), copy(e.getValue()));
            }
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object o : (List<?>) value) {
                list.add(copy(o));
            }
            return list;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        return value instanceof Float ? ((Float) value).doubleValue() : value;
    }

    public static Object valueAt(Map<String, Object> fields, j path) {
        Object value = fields;
        for (String segment : path.a) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(segment) : null;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    public static void setAt(Map<String, Object> fields, j path, Object value) {
        Map<String, Object> map = fields;
        for (int i = 0; i < path.w() - 1; i++) {
            Object child = map.get(path.t(i));
            if (!(child instanceof Map)) {
                map.put(path.t(i), child = new LinkedHashMap<String, Object>());
            }
            map = (Map<String, Object>) child;
        }
        if (value == null) {
            map.remove(path.t(path.w() - 1));
        } else {
            map.put(path.t(path.w() - 1), copy(value));
        }
    }

    public static final class a_2 {
        private final Map<String, Object> fields;

        @SuppressWarnings("unchecked")
        public a_2(m base) {
            this.fields = (Map<String, Object>) copy(base.a);
        }

        public a_2 c(j path, d.d.e.a.s value) {
            setAt(fields, path, value.a);
            return this;
        }

        public m b() {
            return new m(fields);
        }
    }
}
