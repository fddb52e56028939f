// Stand-in for Firebase Firestore's FieldPath (the members live in d.d.d.o.j).
package com.google.firebase.firestore;

import java.util.Arrays;

public class FieldPath extends d.d.d.o.j {
    private FieldPath(String... fieldNames) {
        super(new d.d.d.o.j0.j(Arrays.asList(fieldNames)));
    }

    public static FieldPath of(String... fieldNames) {
        return new FieldPath(fieldNames);
    }
}
