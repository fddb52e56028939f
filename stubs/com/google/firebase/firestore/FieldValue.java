// Stand-in for Firebase Firestore's FieldValue.
package com.google.firebase.firestore;

public abstract class FieldValue {
    /**
     * Gives a new object on each call.
     */
    public static FieldValue delete() {
        return new DeleteFieldValue();
    }

    public static final class DeleteFieldValue extends FieldValue {
    }
}
