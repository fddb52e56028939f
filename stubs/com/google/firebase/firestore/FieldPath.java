// Stand-in for Firebase Firestore's FieldPath.
package com.google.firebase.firestore;

import java.util.Arrays;

public class FieldPath {
    public final com.google.firebase.firestore.model.FieldPath internalPath;

    private FieldPath(com.google.firebase.firestore.model.FieldPath internalPath) {
        this.internalPath = internalPath;
    }

    /**
     * Names are not checked; Firestore rejects empty names and bad dotted paths.
     */
    public static FieldPath of(String... fieldNames) {
        return new FieldPath(new com.google.firebase.firestore.model.FieldPath(Arrays.asList(fieldNames)));
    }

    public static FieldPath fromDotSeparatedPath(String path) {
        return new FieldPath(new com.google.firebase.firestore.model.FieldPath(Arrays.asList(path.split("\\."))));
    }
}
