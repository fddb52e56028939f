// Stand-in for Firebase Firestore's DocumentSnapshot (a copy of the stored fields; null: no document).
package com.google.firebase.firestore;

import d.d.d.o.g_2;
import d.d.d.o.j;
import d.d.d.o.j0.m;

import java.util.Map;

public class DocumentSnapshot extends g_2 {
    private final String id;
    private final Map<String, Object> data;

    public DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public boolean a() {
        return data != null;
    }

    public boolean exists() {
        return a();
    }

    public Object e(String field) {
        return get(FieldPath.of(field.split("\\.")), ServerTimestampBehavior.NONE);
    }

    public Object get(j path, ServerTimestampBehavior behavior) {
        return data == null ? null : m.valueAt(data, path.a);
    }

    public String getString(String field) {
        return (String) e(field);
    }

    public Map<String, Object> getData() {
        return data;
    }

    public enum ServerTimestampBehavior {
        NONE
    }
}
