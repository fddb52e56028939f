// Stand-in for Firebase Firestore's internal FieldPath.
package com.google.firebase.firestore.model;

import java.util.List;

public final class FieldPath extends BasePath {
    public FieldPath(List<String> segments) {
        super(segments);
    }

    /**
     * Joins segments with plain dots, without Firestore's backquote escaping of non-identifier
     * segments.
     */
    public String canonicalString() {
        return String.join(".", segments);
    }

    public boolean isKeyField() {
        return canonicalString().equals("__name__");
    }
}
