// Stand-in for Firebase Firestore's Query.
package d.d.d.o;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.QuerySnapshot;

import d.d.d.o.h0.m0;

public class w {
    public final m0 a;
    public final l b;

    public w(m0 query, l firestore) {
        this.a = query;
        this.b = firestore;
    }

    public d.d.e.a.s b(Object documentId) {
        return new d.d.e.a.s(documentId);
    }

    public void d(d.d.d.o.j0.j orderBy, d.d.d.o.j0.j inequality) {
        if (!orderBy.equals(inequality)) {
            throw new IllegalArgumentException(String.format("Invalid query. You have a where filter with an inequality on field '%s' and so you must also use '%s' as your first orderBy(), but your first orderBy() is on field '%s' instead.",
                    inequality.j(), inequality.j(), orderBy.j()));
        }
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(b.h.b(a));
    }
}
