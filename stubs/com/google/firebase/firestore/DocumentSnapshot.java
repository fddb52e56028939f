// Stand-in for Firebase Firestore's DocumentSnapshot (a copy of the stored fields; null: no document).
package com.google.firebase.firestore;

import com.google.firebase.firestore.model.ObjectValue;

import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    public DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    /**
     * Splits on dots without checks; Firestore rejects empty segments such as the one in "a..b".
     */
    public Object get(String field) {
        return get(FieldPath.of(field.split("\\.")), ServerTimestampBehavior.NONE);
    }

    public Object get(FieldPath path, ServerTimestampBehavior behavior) {
        return data == null ? null : ObjectValue.valueAt(data, path.internalPath);
    }

    public String getString(String field) {
        return (String) get(field);
    }

    public Map<String, Object> getData() {
        return data;
    }

    public enum ServerTimestampBehavior {
        NONE
    }
}
