package app.billing;

import app.vpn.core.common.util.RxSetWithMergeOnSubscribe;
import app.vpn.util.AppUtils;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.ktx.FirestoreKt;
import com.google.firebase.ktx.Firebase;

import app.ext.Extensions;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableCreate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Calendar;
import java.util.Map;

public final class AnonymousSync extends Lambda implements Function1 {
    public final String anonymousId;

    public AnonymousSync(String str) {
        super(1);
        this.anonymousId = str;
    }

    @Override
    public Object invoke(Object obj) {
        syncWithCreatedAt((Map) obj);
        return Unit.INSTANCE;
    }

    public final void syncWithCreatedAt(final Map<String, Object> map) {
        DocumentReference docRef = FirestoreKt.getFirestore(Firebase.INSTANCE).collection("anonymous").document(anonymousId);
        // Adds "createAt" only when the stored document has none, then merges the data
        Function func = new Function() {
            @Override
            public Object apply(Object obj) {
                DocumentSnapshot snapshot = (DocumentSnapshot) obj;
                if (snapshot.get("createAt") == null) {
                    Calendar calendar = Calendar.getInstance();
                    map.put("createAt", Extensions.formatDate(calendar, null, 1));
                }
                DocumentReference docRef2 = FirestoreKt.getFirestore(Firebase.INSTANCE).collection("anonymous").document(anonymousId);
                Map map2 = map;
                ObservableCreate observableCreate = new ObservableCreate(new RxSetWithMergeOnSubscribe(docRef2, map2));
                return observableCreate;
            }
        };
        Observable observable = AppUtils.rxGet(docRef).flatMap(func);
        observable.subscribe(ResultIgnorer.INSTANCE, new FunctionConsumer(AnonymousErrorLogger.INSTANCE));
    }
}
