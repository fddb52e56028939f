// Stand-in for Firebase Firestore's DocumentReference (the members live in d.d.d.o.f_2).
package com.google.firebase.firestore;

import d.d.d.o.f_2;
import d.d.d.o.j0.g_2;
import d.d.d.o.l;

public class DocumentReference extends f_2 {
    public DocumentReference(g_2 key, l firestore) {
        super(key, firestore);
    }
}
