// Stand-in for Firebase Firestore's Query.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import d.d.d.o.h0.m0;

public class Query {
    public final m0 query;
    public final FirebaseFirestore firestore;

    public Query(m0 query, FirebaseFirestore firestore) {
        this.query = query;
        this.firestore = firestore;
    }

    public d.d.e.a.s parseDocumentIdValue(Object documentId) {
        return new d.d.e.a.s(documentId);
    }

    public void validateOrderByFieldMatchesInequality(d.d.d.o.j0.j orderBy, d.d.d.o.j0.j inequality) {
        if (!orderBy.equals(inequality)) {
            throw new IllegalArgumentException(String.format("Invalid query. You have a where filter with an inequality on field '%s' and so you must also use '%s' as your first orderBy(), but your first orderBy() is on field '%s' instead.",
                    inequality.j(), inequality.j(), orderBy.j()));
        }
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(firestore.client.b(query));
    }
}
