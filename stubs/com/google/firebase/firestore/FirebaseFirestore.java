// Stand-in for Firebase Firestore's FirebaseFirestore (one instance over the shared in-memory store).
package com.google.firebase.firestore;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    public final UserDataReader userDataReader = new UserDataReader();
    public final d.d.d.o.h0.a0 client = new d.d.d.o.h0.a0();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(path, this);
    }
}
