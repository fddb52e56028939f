// Stand-in for Firebase Firestore's SetOptions.
package com.google.firebase.firestore;

public final class SetOptions {
    private static final SetOptions MERGE_ALL_FIELDS = new SetOptions();

    public static SetOptions merge() {
        return MERGE_ALL_FIELDS;
    }
}
