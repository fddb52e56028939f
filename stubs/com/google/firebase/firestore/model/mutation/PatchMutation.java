// Stand-in for Firebase Firestore's PatchMutation (mask null: the whole document is replaced).
package com.google.firebase.firestore.model.mutation;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.FieldPath;
import com.google.firebase.firestore.model.ObjectValue;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PatchMutation extends Mutation {
    private final ObjectValue value;
    private final FieldMask mask;
    private final Precondition precondition;

    public PatchMutation(DocumentKey key, ObjectValue value, FieldMask mask, Precondition precondition) {
        super(key);
        this.value = value;
        this.mask = mask;
        this.precondition = precondition;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<String, Object> apply(Map<String, Object> stored) throws FirebaseFirestoreException {
        // Fails by throwing as soon as the exists precondition disagrees with the stored state,
        // whereas Firestore's local apply leaves the document unchanged.
        if (precondition.exists != null && precondition.exists != (stored != null)) {
            throw new FirebaseFirestoreException(precondition.exists ? "NOT_FOUND: No document to update: " + key.path : "ALREADY_EXISTS: " + key.path);
        }
        if (mask == null) {
            return (Map<String, Object>) ObjectValue.copy(value.fields);
        }
        Map<String, Object> fields = stored == null ? new LinkedHashMap<>() : (Map<String, Object>) ObjectValue.copy(stored);
        for (FieldPath path : mask.mask) {
            ObjectValue.setAt(fields, path, ObjectValue.valueAt(value.fields, path));
        }
        return fields;
    }
}
