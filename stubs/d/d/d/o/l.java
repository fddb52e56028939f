// Stand-in for Firebase Firestore's FirebaseFirestore internals (data reader and client of the in-memory store).
package d.d.d.o;

import com.google.firebase.firestore.CollectionReference;

public class l {
    public final e0 f = new e0();
    public final d.d.d.o.h0.a0 h = new d.d.d.o.h0.a0();

    public CollectionReference a(String path) {
        return new CollectionReference(path, this);
    }

    public CollectionReference collection(String path) {
        return a(path);
    }
}
