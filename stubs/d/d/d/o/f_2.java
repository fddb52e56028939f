// Stand-in for Firebase Firestore's DocumentReference (reads and writes go to the in-memory store).
package d.d.d.o;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.core.EventManager;

import d.d.d.o.h0.u0;
import d.d.d.o.h0.x0;
import d.d.d.o.j0.m;
import d.d.d.o.j0.r.c_2;
import d.d.d.o.j0.r.e_2;
import d.d.d.o.j0.r.k;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Executor;

public class f_2 {
    public final d.d.d.o.j0.g_2 a;
    public final l b;

    public f_2(d.d.d.o.j0.g_2 key, l firestore) {
        this.a = key;
        this.b = firestore;
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(b.h.a(a));
    }

    public Task<Void> set(Object data) {
        return write(data, null);
    }

    public Task<Void> b(Object data, a0 options) {
        return write(data, options);
    }

    @SuppressWarnings("unchecked")
    private Task<Void> write(Object data, a0 options) {
        u0 accumulator = new u0(options == null ? x0.Set : x0.MergeSet);
        m fields = new m((Map<String, Object>) b.f.b(data, accumulator.a()).a);
        c_2 mask = options == null ? null : new c_2(accumulator.b);
        return b.h.c(Collections.<e_2>singletonList(new d.d.d.o.j0.r.j(a, fields, mask, k.b)));
    }

    public ListenerRegistration a(Executor executor, EventManager.ListenOptions options, Activity activity, EventListener<DocumentSnapshot> listener) {
        return b.h.d(a, executor, listener);
    }
}
