// Stand-in for Firebase Firestore's CollectionReference.
package com.google.firebase.firestore;

import com.google.firebase.firestore.model.DocumentKey;

import java.util.Collections;

public class CollectionReference extends Query {
    public CollectionReference(String path, FirebaseFirestore firestore) {
        super(new com.google.firebase.firestore.core.Query(path, null, Collections.emptyList(), Collections.emptyList(), -1L, null, null, null), firestore);
    }

    /**
     * Joins the id without checks; Firestore rejects empty or malformed document paths.
     */
    public DocumentReference document(String id) {
        return new DocumentReference(new DocumentKey(query.path + "/" + id), firestore);
    }
}
