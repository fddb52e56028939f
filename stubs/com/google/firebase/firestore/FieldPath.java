// Stand-in for Firebase Firestore's FieldPath.
package com.google.firebase.firestore;

import java.util.Arrays;

public class FieldPath {
    public final d.d.d.o.j0.j internalPath;

    private FieldPath(d.d.d.o.j0.j internalPath) {
        this.internalPath = internalPath;
    }

    public static FieldPath of(String... fieldNames) {
        return new FieldPath(new d.d.d.o.j0.j(Arrays.asList(fieldNames)));
    }

    public static FieldPath fromDotSeparatedPath(String path) {
        return new FieldPath(new d.d.d.o.j0.j(Arrays.asList(path.split("\\."))));
    }
}
