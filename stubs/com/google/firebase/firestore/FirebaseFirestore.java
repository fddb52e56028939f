// Stand-in for Firebase Firestore's FirebaseFirestore (one instance over the shared in-memory store).
package com.google.firebase.firestore;

import com.google.firebase.firestore.core.FirestoreClient;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    public final UserDataReader userDataReader = new UserDataReader();
    public final FirestoreClient client = new FirestoreClient();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(path, this);
    }
}
