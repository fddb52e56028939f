// Stand-in for Firebase Firestore's ObjectValue (a document's fields as plain Java maps).
package com.google.firebase.firestore.model;

import com.google.firestore.v1.Value;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ObjectValue {
    private static final ObjectValue EMPTY_INSTANCE = new ObjectValue(new LinkedHashMap<>());
    public final Map<String, Object> fields;

    public ObjectValue(Map<String, Object> fields) {
        this.fields = fields;
    }

    public static ObjectValue emptyObject() {
        return EMPTY_INSTANCE;
    }

    /**
     * Narrower integers and floats widen to long and double, as Firestore keeps only 64-bit
     * integers and doubles.
     */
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

    public static Object valueAt(Map<String, Object> fields, FieldPath path) {
        Object value = fields;
        for (String segment : path.segments) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(segment) : null;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    public static void setAt(Map<String, Object> fields, FieldPath path, Object value) {
        Map<String, Object> map = fields;
        for (int i = 0; i < path.length() - 1; i++) {
            Object child = map.get(path.getSegment(i));
            if (!(child instanceof Map)) {
                map.put(path.getSegment(i), child = new LinkedHashMap<String, Object>());
            }
            map = (Map<String, Object>) child;
        }
        if (value == null) {
            map.remove(path.getSegment(path.length() - 1));
        } else {
            map.put(path.getSegment(path.length() - 1), copy(value));
        }
    }

    public static final class Builder {
        private final Map<String, Object> fields;

        @SuppressWarnings("unchecked")
        public Builder(ObjectValue baseObject) {
            this.fields = (Map<String, Object>) copy(baseObject.fields);
        }

        public Builder set(FieldPath path, Value value) {
            setAt(fields, path, value.value);
            return this;
        }

        public ObjectValue build() {
            return new ObjectValue(fields);
        }
    }
}
