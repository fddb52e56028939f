// Stand-in for Firebase Firestore's Query.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.model.FieldPath;
import com.google.firestore.v1.Value;

public class Query {
    public final com.google.firebase.firestore.core.Query query;
    public final FirebaseFirestore firestore;

    public Query(com.google.firebase.firestore.core.Query query, FirebaseFirestore firestore) {
        this.query = query;
        this.firestore = firestore;
    }

    /**
     * Wraps the id as given; Firestore turns it into a checked document reference.
     */
    public Value parseDocumentIdValue(Object documentId) {
        return new Value(documentId);
    }

    public void validateOrderByFieldMatchesInequality(FieldPath orderBy, FieldPath inequality) {
        if (!orderBy.equals(inequality)) {
            throw new IllegalArgumentException(String.format("Invalid query. You have a where filter with an inequality on field '%s' and so you must also use '%s' as your first orderBy(), but your first orderBy() is on field '%s' instead.",
                    inequality.canonicalString(), inequality.canonicalString(), orderBy.canonicalString()));
        }
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(firestore.client.getDocuments(query));
    }
}
