/*
 * Performs a Firestore field update on the users document keyed by the user's email, building the
 * write mutations by hand. Each map entry is parsed into a dot-path field, a value and a field
 * mask entry through one shared parse accumulator, which also collects field transforms. The
 * result is a patch mutation that requires the document to exist, plus a transform mutation when
 * transforms were collected. Both go out in one write whose task is not awaited, and the method
 * returns an empty list.
 */
package app.billing;

import app.dorneno.vpn.domain.model.User;
import app.vpn.util.AppUtils;
import kotlin.collections.CollectionsKt;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.UserDataReader;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.UserData;
import com.google.firebase.firestore.ktx.FirestoreKt;
import com.google.firebase.firestore.model.BasePath;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.FieldPath;
import com.google.firebase.firestore.model.ObjectValue;
import com.google.firebase.firestore.model.mutation.FieldMask;
import com.google.firebase.firestore.model.mutation.Mutation;
import com.google.firebase.firestore.model.mutation.PatchMutation;
import com.google.firebase.firestore.model.mutation.Precondition;
import com.google.firebase.firestore.model.mutation.TransformMutation;
import com.google.firebase.firestore.util.Executors;
import com.google.firebase.firestore.util.Util;
import com.google.firebase.ktx.Firebase;
import com.google.firestore.v1.Value;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Updates the user's document on Firestore with the given fields.
 */
public final class UserUpdateCallable<V> implements Callable {
    public final User user;
    public final Map updates;

    @Override
    public Object call() {
        DocumentReference document = FirestoreKt.getFirestore(Firebase.INSTANCE).collection("users").document(this.user.getEmail());
        UserDataReader dataReader = document.firestore.userDataReader;
        Objects.requireNonNull(dataReader);
        AppUtils.checkNotNull(updates, "Provided update data must not be null.");
        // One accumulator is shared by every entry, so the mask and transforms of all fields end
        // up in a single write.
        UserData.ParseAccumulator accumulator = new UserData.ParseAccumulator(UserData.Source.Update);
        UserData.ParseContext rootContext = accumulator.rootContext();
        ObjectValue emptyObject = ObjectValue.emptyObject();
        Objects.requireNonNull(emptyObject);
        ObjectValue.Builder dataBuilder = new ObjectValue.Builder(emptyObject);
        // parse every update entry into the document data and its field mask
        for (Map.Entry entry : (Set<Map.Entry>) updates.entrySet()) {
            // Keys are dot-separated paths: a key "a.b" becomes the two segments a and b, and its
            // value is set nested under a.
            FieldPath fieldPath = com.google.firebase.firestore.FieldPath.fromDotSeparatedPath((String) entry.getKey()).internalPath;
            Object value = entry.getValue();
            // A delete value goes into the mask only; a masked field that is absent from the data
            // is removed by the patch.
            if (value instanceof FieldValue.DeleteFieldValue) {
                rootContext.addToFieldMask(fieldPath);
                continue;
            }
            BasePath parentPath = rootContext.path;
            FieldPath childPath;
            // Without a parent path no child path exists, and the segment checks below are
            // skipped.
            if (parentPath == null) {
                childPath = null;
            } else {
                childPath = (FieldPath) parentPath.append(fieldPath);
            }
            UserData.ParseContext childContext = new UserData.ParseContext(rootContext.accumulator, childPath, false);
            if (childPath != null) {
                for (int index = 0; index < childContext.path.length(); index++) {
                    childContext.validatePathSegment(childContext.path.getSegment(index));
                }
            }
            Value parsedValue = dataReader.parseData(value, childContext);
            // A null parse result leaves this entry out of both the data and the mask.
            if (parsedValue != null) {
                rootContext.addToFieldMask(fieldPath);
                dataBuilder.set(fieldPath, parsedValue);
            }
        }
        ObjectValue data = dataBuilder.build();
        FieldMask fieldMask = new FieldMask(accumulator.fieldMask);
        List transforms = Collections.unmodifiableList(accumulator.fieldTransforms);
        FirestoreClient client = document.firestore.client;
        DocumentKey key = document.key;
        // Requiring existence makes the write fail for a missing document instead of creating it.
        Precondition precondition = Precondition.exists(true);
        ArrayList<Mutation> mutations = new ArrayList<>();
        mutations.add(new PatchMutation(key, data, fieldMask, precondition));
        // The transform mutation is added after the patch, so it comes second in the write.
        if (!transforms.isEmpty()) {
            mutations.add(new TransformMutation(key, transforms));
        }
        // Errors are mapped by the void error transformer on the returned task, which is dropped,
        // so failures never reach this method's caller.
        client.write(mutations).continueWith(Executors.DIRECT_EXECUTOR, Util.voidErrorTransformer());
        return CollectionsKt.emptyList();
    }

    public UserUpdateCallable(User user, Map updates) {
        this.user = user;
        this.updates = updates;
    }
}
