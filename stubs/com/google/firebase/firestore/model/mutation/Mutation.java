// Stand-in for Firebase Firestore's Mutation: turns a document's stored fields (null: none) into the new ones.
package com.google.firebase.firestore.model.mutation;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.model.DocumentKey;

import java.util.Map;

public abstract class Mutation {
    public final DocumentKey key;

    protected Mutation(DocumentKey key) {
        this.key = key;
    }

    public abstract Map<String, Object> apply(Map<String, Object> stored) throws FirebaseFirestoreException;
}
