// Stand-in for Firebase Firestore's DocumentReference (reads and writes go to the in-memory store).
package com.google.firebase.firestore;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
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

public class DocumentReference {
    public final d.d.d.o.j0.g_2 key;
    public final FirebaseFirestore firestore;

    public DocumentReference(d.d.d.o.j0.g_2 key, FirebaseFirestore firestore) {
        this.key = key;
        this.firestore = firestore;
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(firestore.client.a(key));
    }

    public Task<Void> set(Object data) {
        return write(data, null);
    }

    public Task<Void> set(Object data, SetOptions options) {
        return write(data, options);
    }

    @SuppressWarnings("unchecked")
    private Task<Void> write(Object data, SetOptions options) {
        u0 accumulator = new u0(options == null ? x0.Set : x0.MergeSet);
        m fields = new m((Map<String, Object>) firestore.userDataReader.parseData(data, accumulator.a()).a);
        c_2 mask = options == null ? null : new c_2(accumulator.b);
        return firestore.client.c(Collections.<e_2>singletonList(new d.d.d.o.j0.r.j(key, fields, mask, k.b)));
    }

    public ListenerRegistration addSnapshotListenerInternal(Executor executor, EventManager.ListenOptions options, Activity activity, EventListener<DocumentSnapshot> listener) {
        return firestore.client.d(key, executor, listener);
    }
}
