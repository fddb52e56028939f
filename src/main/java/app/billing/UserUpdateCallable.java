package app.billing;

import app.dorneno.vpn.domain.model.User;
import app.vpn.util.AppUtils;
import kotlin.collections.CollectionsKt;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.UserDataReader;
import com.google.firebase.firestore.ktx.FirestoreKt;
import com.google.firebase.ktx.Firebase;

import d.d.d.o.h0.u0;
import d.d.d.o.h0.v0;
import d.d.d.o.h0.x0;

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
        Map updates = this.updates;
        UserDataReader dataReader = document.firestore.userDataReader;
        Objects.requireNonNull(dataReader);
        AppUtils.checkNotNull(updates, "Provided update data must not be null.");
        u0 accumulator = new u0(x0.Update);
        v0 rootContext = accumulator.a();
        d.d.d.o.j0.m emptyObject = d.d.d.o.j0.m.b;
        Objects.requireNonNull(emptyObject);
        d.d.d.o.j0.m.a_2 dataBuilder = new d.d.d.o.j0.m.a_2(emptyObject);
        // parse every update entry into the document data and its field mask
        for (Map.Entry entry : (Set<Map.Entry>) updates.entrySet()) {
            d.d.d.o.j0.j fieldPath = FieldPath.fromDotSeparatedPath((String) entry.getKey()).internalPath;
            Object value = entry.getValue();
            if (value instanceof FieldValue.DeleteFieldValue) {
                rootContext.a(fieldPath);
                continue;
            }
            d.d.d.o.j0.a_2 parentPath = rootContext.b;
            d.d.d.o.j0.j childPath;
            if (parentPath == null) {
                childPath = null;
            } else {
                childPath = (d.d.d.o.j0.j) parentPath.c(fieldPath);
            }
            int index = 0;
            v0 childContext = new v0(rootContext.a, childPath, false);
            if (childPath != null) {
                for (; index < childContext.b.w(); index++) {
                    childContext.e(childContext.b.t(index));
                }
            }
            d.d.e.a.s parsedValue = dataReader.parseData(value, childContext);
            if (parsedValue != null) {
                rootContext.a(fieldPath);
                dataBuilder.c(fieldPath, parsedValue);
            }
        }
        d.d.d.o.j0.m data = dataBuilder.b();
        Set<d.d.d.o.j0.j> maskPaths = accumulator.b;
        d.d.d.o.j0.r.c_2 fieldMask = new d.d.d.o.j0.r.c_2(maskPaths);
        List transforms = Collections.unmodifiableList(accumulator.c);
        d.d.d.o.h0.a0 client = document.firestore.client;
        d.d.d.o.j0.g_2 key = document.key;
        d.d.d.o.j0.r.k precondition = d.d.d.o.j0.r.k.a(true);
        ArrayList<d.d.d.o.j0.r.e_2> mutations = new ArrayList<>();
        mutations.add(new d.d.d.o.j0.r.j(key, data, fieldMask, precondition));
        if (!transforms.isEmpty()) {
            mutations.add(new d.d.d.o.j0.r.n(key, transforms));
        }
        client.c(mutations).continueWith(d.d.d.o.m0.m.b, d.d.d.o.m0.u.b);
        return CollectionsKt.emptyList();
    }

    public UserUpdateCallable(User user, Map updates) {
        this.user = user;
        this.updates = updates;
    }
}
