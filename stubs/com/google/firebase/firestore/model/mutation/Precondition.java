// Stand-in for Firebase Firestore's Precondition (null: none).
package com.google.firebase.firestore.model.mutation;

public final class Precondition {
    public static final Precondition NONE = new Precondition(null);
    /**
     * Only the exists condition is kept here; Firestore also offers an update-time precondition.
     */
    public final Boolean exists;

    private Precondition(Boolean exists) {
        this.exists = exists;
    }

    public static Precondition exists(boolean exists) {
        return new Precondition(exists);
    }
}
