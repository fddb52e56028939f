// Stand-in for Firebase Firestore's FirebaseFirestore (one instance over the shared in-memory store).
package com.google.firebase.firestore;

import d.d.d.o.l;

public class FirebaseFirestore extends l {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }
}
