// Stand-in for Firebase Firestore's UserDataReader: plain Java values, field paths of the leaves into the mask.
package com.google.firebase.firestore;

import d.d.d.o.h0.v0;
import d.d.d.o.j0.m;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UserDataReader {
    public d.d.e.a.s parseData(Object value, v0 context) {
        if (value instanceof FieldValue.DeleteFieldValue) {
            context.a(context.b);
            return null;
        }
        if (value instanceof Map) {
            Map<String, Object> fields = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                String key = String.valueOf(entry.getKey());
                d.d.e.a.s child = parseData(entry.getValue(), context.d(key));
                if (child != null) {
                    fields.put(key, child.a);
                }
            }
            if (fields.isEmpty() && ((Map<?, ?>) value).isEmpty() && context.b.w() > 0) {
                context.a(context.b);
            }
            return new d.d.e.a.s(fields);
        }
        if (context.b.w() > 0) {
            context.a(context.b);
        }
        return new d.d.e.a.s(m.copy(value));
    }

    public d.d.e.a.s parseQueryValue(Object value, boolean allowArrays) {
        return new d.d.e.a.s(m.copy(value));
    }
}
