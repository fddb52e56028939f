/*
 * Merges a map of fields into the Firestore document anonymous/<anonymousId>, and adds a creation
 * date first when the stored document has none. invoke receives the map and hands it to
 * syncWithCreatedAt. That method reads the document and then chains a merge write built from the
 * read result. The write's result is discarded, and any error goes to the Timber error logger.
 */
package app.billing;

import app.vpn.core.common.util.RxSetWithMergeOnSubscribe;
import app.vpn.util.AppUtils;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.ktx.FirestoreKt;
import com.google.firebase.ktx.Firebase;

import app.ext.Extensions;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableCreate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Calendar;
import java.util.Map;

public final class AnonymousSync extends Lambda implements Function1 {
    public final String anonymousId;

    public AnonymousSync(String anonymousId) {
        super(1);
        this.anonymousId = anonymousId;
    }

    @Override
    public Object invoke(Object obj) {
        syncWithCreatedAt((Map) obj);
        return Unit.INSTANCE;
    }

    public final void syncWithCreatedAt(final Map<String, Object> map) {
        DocumentReference docRef = FirestoreKt.getFirestore(Firebase.INSTANCE).collection("anonymous").document(anonymousId);
        // Adds "createAt" only when the stored document has none, then merges the data
        Function mergeData = new Function() {
            @Override
            public Object apply(Object obj) {
                DocumentSnapshot snapshot = (DocumentSnapshot) obj;
                // A missing field and one stored as null both read as null, so either case gets
                // the current date. An existing stored value is kept unless the caller's map
                // already holds createAt. The caller's map is changed in place.
                if (snapshot.get("createAt") == null) {
                    map.put("createAt", Extensions.formatDate(Calendar.getInstance(), null, 1));
                }
                DocumentReference document = FirestoreKt.getFirestore(Firebase.INSTANCE).collection("anonymous").document(anonymousId);
                return new ObservableCreate(new RxSetWithMergeOnSubscribe(document, map));
            }
        };
        // The merge runs only after the read succeeds. A failed read skips the write, and its
        // error reaches AnonymousErrorLogger through FunctionConsumer.
        AppUtils.rxGet(docRef).flatMap(mergeData).subscribe(ResultIgnorer.INSTANCE, new FunctionConsumer(AnonymousErrorLogger.INSTANCE));
    }
}
