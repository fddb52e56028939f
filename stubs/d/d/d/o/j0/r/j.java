// Stand-in for Firebase Firestore's PatchMutation (mask null: the whole document is replaced).
package d.d.d.o.j0.r;

import com.google.firebase.firestore.FirebaseFirestoreException;

import d.d.d.o.j0.g_2;
import d.d.d.o.j0.m;

import java.util.LinkedHashMap;
import java.util.Map;

public final class j extends e_2 {
    private final m data;
    private final c_2 mask;
    private final k precondition;

    public j(g_2 key, m data, c_2 mask, k precondition) {
        super(key);
        this.data = data;
        this.mask = mask;
        this.precondition = precondition;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<String, Object> b(Map<String, Object> stored) throws FirebaseFirestoreException {
        if (precondition.a != null && precondition.a != (stored != null)) {
            throw new FirebaseFirestoreException(precondition.a ? "NOT_FOUND: No document to update: " + a.a : "ALREADY_EXISTS: " + a.a);
        }
        if (mask == null) {
            return (Map<String, Object>) m.copy(data.a);
        }
        Map<String, Object> fields = stored == null ? new LinkedHashMap<>() : (Map<String, Object>) m.copy(stored);
        for (d.d.d.o.j0.j path : mask.a) {
            m.setAt(fields, path, m.valueAt(data.a, path));
        }
        return fields;
    }
}
