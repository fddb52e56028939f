// Stand-in for Firebase Firestore's Mutation: turns a document's stored fields (null: none) into the new ones.
package d.d.d.o.j0.r;

import com.google.firebase.firestore.FirebaseFirestoreException;

import d.d.d.o.j0.g_2;

import java.util.Map;

public abstract class e_2 {
    public final g_2 a;

    protected e_2(g_2 key) {
        this.a = key;
    }

    public abstract Map<String, Object> b(Map<String, Object> stored) throws FirebaseFirestoreException;
}
