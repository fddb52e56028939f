// Stand-in for Firebase Firestore's DocumentReference (reads and writes go to the in-memory store).
package com.google.firebase.firestore;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.core.EventManager;
import com.google.firebase.firestore.core.UserData;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.ObjectValue;
import com.google.firebase.firestore.model.mutation.FieldMask;
import com.google.firebase.firestore.model.mutation.Mutation;
import com.google.firebase.firestore.model.mutation.PatchMutation;
import com.google.firebase.firestore.model.mutation.Precondition;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Executor;

public class DocumentReference {
    public final DocumentKey key;
    public final FirebaseFirestore firestore;

    public DocumentReference(DocumentKey key, FirebaseFirestore firestore) {
        this.key = key;
        this.firestore = firestore;
    }

    /**
     * Reads the in-memory store at once, with no cache or server source.
     */
    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(firestore.client.getDocument(key));
    }

    public Task<Void> set(Object data) {
        return write(data, null);
    }

    public Task<Void> set(Object data, SetOptions options) {
        return write(data, options);
    }

    @SuppressWarnings("unchecked")
    private Task<Void> write(Object data, SetOptions options) {
        UserData.ParseAccumulator accumulator = new UserData.ParseAccumulator(options == null ? UserData.Source.Set : UserData.Source.MergeSet);
        ObjectValue fields = new ObjectValue((Map<String, Object>) firestore.userDataReader.parseData(data, accumulator.rootContext()).value);
        FieldMask mask = options == null ? null : new FieldMask(accumulator.fieldMask);
        return firestore.client.write(Collections.<Mutation>singletonList(new PatchMutation(key, fields, mask, Precondition.NONE)));
    }

    /**
     * The options and the activity are ignored, so the listener is not removed when the activity
     * stops, as it is in Firestore.
     */
    public ListenerRegistration addSnapshotListenerInternal(Executor executor, EventManager.ListenOptions options, Activity activity, EventListener<DocumentSnapshot> listener) {
        return firestore.client.listen(key, executor, listener);
    }
}
