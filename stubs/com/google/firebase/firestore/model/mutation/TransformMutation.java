// Stand-in for Firebase Firestore's TransformMutation (no server-side transforms here: the fields stay).
package com.google.firebase.firestore.model.mutation;

import com.google.firebase.firestore.model.DocumentKey;

import java.util.List;
import java.util.Map;

public final class TransformMutation extends Mutation {
    public TransformMutation(DocumentKey key, List fieldTransforms) {
        super(key);
    }

    @Override
    public Map<String, Object> apply(Map<String, Object> stored) {
        return stored;
    }
}
