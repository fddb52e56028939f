// Stand-in for Firebase Firestore's CollectionReference.
package com.google.firebase.firestore;

import d.d.d.o.h0.m0;
import d.d.d.o.j0.g_2;

import java.util.Collections;

public class CollectionReference extends Query {
    public CollectionReference(String path, FirebaseFirestore firestore) {
        super(new m0(path, null, Collections.emptyList(), Collections.emptyList(), -1L, null, null, null), firestore);
    }

    public DocumentReference document(String id) {
        return new DocumentReference(new g_2(query.e + "/" + id), firestore);
    }
}
