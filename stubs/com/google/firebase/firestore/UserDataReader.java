// Stand-in for Firebase Firestore's UserDataReader: plain Java values, field paths of the leaves into the mask.
package com.google.firebase.firestore;

import com.google.firebase.firestore.core.UserData;
import com.google.firebase.firestore.model.ObjectValue;
import com.google.firestore.v1.Value;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UserDataReader {
    public Value parseData(Object value, UserData.ParseContext context) {
        // Accepted for any source and at any depth; Firestore throws for delete() outside update()
        // and a merge set().
        if (value instanceof FieldValue.DeleteFieldValue) {
            context.addToFieldMask(context.path);
            return null;
        }
        if (value instanceof Map) {
            Map<String, Object> fields = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                String key = String.valueOf(entry.getKey());
                Value child = parseData(entry.getValue(), context.childContext(key));
                if (child != null) {
                    fields.put(key, child.value);
                }
            }
            if (fields.isEmpty() && ((Map<?, ?>) value).isEmpty() && context.path.length() > 0) {
                context.addToFieldMask(context.path);
            }
            return new Value(fields);
        }
        if (context.path.length() > 0) {
            context.addToFieldMask(context.path);
        }
        return new Value(ObjectValue.copy(value));
    }

    public Value parseQueryValue(Object value, boolean allowArrays) {
        return new Value(ObjectValue.copy(value));
    }
}
