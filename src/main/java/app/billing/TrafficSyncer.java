/*
 * Writes login, purchase and traffic data to Firestore, and wraps Firebase Auth sign-in, sign-up,
 * password change and sign-out. syncData dispatches on the SyncType ordinal: login info and
 * purchase data go to AnonymousSync keyed by the anonymous client id. Traffic instead goes through
 * initSyncTraffic, which reads the document and lets TrafficUpdateFunction write summed counters.
 * fromTask turns a Firebase Task into an Observable for sign-in, sign-up and password change.
 */
package app.billing;

import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.ktx.FirestoreKt;
import com.google.firebase.ktx.Firebase;
import com.google.gson.Gson;

import app.vpn.core.common.util.CountryFlags;
import app.vpn.core.common.util.SyncType;
import app.dorneno.vpn.billing.SkuQueryListener;
import app.dorneno.vpn.domain.model.User;
import app.vpn.util.AppUtils;

import app.ext.Extensions;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.collections.CollectionsKt;

public final class TrafficSyncer implements SkuQueryListener {
    /**
     * Read only by the ordinal-0 branch of syncData$default, to collect device info, so it must be
     * set before that sync runs.
     */
    public Context contextApp;

    /**
     * Bits in the mask reset optional arguments to their defaults: 2 drops the list, 4 zeroes
     * upload, 8 zeroes download. For example, mask 6 ignores the list and upload but keeps
     * download; syncData passes 0, so every given value is kept.
     */
    public static void syncData$default(TrafficSyncer trafficSyncer, SyncType syncType, List list, long upload, long download, int mask) {
        if ((mask & 2) != 0) {
            list = null;
        }
        if ((mask & 4) != 0) {
            upload = 0;
        }
        if ((mask & 8) != 0) {
            download = 0;
        }
        String clientId = CountryFlags.anonymousId.getValue();
        AnonymousSync anonymousSync = new AnonymousSync(clientId);
        LinkedHashMap data = new LinkedHashMap();
        // Ordinal 0 records the last login time and device info, 1 records the first purchase, and
        // 2 records traffic. Any other ordinal returns without writing anything.
        int ordinal = syncType.ordinal();
        if (ordinal == 0) {
            data.put("lastLogin", Extensions.formatDate(Calendar.getInstance(), null, 1));
            data.put("deviceInfo", CountryFlags.deviceInfo(trafficSyncer.contextApp));
        } else if (ordinal == 1) {
            Purchase purchase = list != null ? (Purchase) CollectionsKt.firstOrNull(list) : null;
            // With a null or empty list, firstOrNull gives null and the stored purchase field is
            // removed with FieldValue.delete() rather than written as null.
            if (purchase == null) {
                data.put("purchase", FieldValue.delete());
            } else {
                // Gson parses the purchase's original JSON into the type that DeviceInfoMapType
                // describes, and the result is stored as a nested value.
                data.put("purchase", new Gson().fromJson(purchase.getOriginalJson(), new DeviceInfoMapType().getType()));
            }
        } else if (ordinal == 2) {
            // Traffic targets the "anonymous" collection under the same client id and is
            // subscribed at once, logging success or error. It returns early, so syncWithCreatedAt
            // is not called for traffic.
            trafficSyncer.initSyncTraffic("anonymous", clientId, upload, download).subscribe(SyncSuccessLogger.INSTANCE, new FunctionConsumer(ErrorLogger.INSTANCE));
            return;
        } else {
            return;
        }
        anonymousSync.syncWithCreatedAt(data);
    }

    public final Completable initSyncTraffic(String collection, String documentId, long upload, long download) {
        DocumentReference document = FirestoreKt.getFirestore(Firebase.INSTANCE).collection(collection).document(documentId);
        // The document is read first so TrafficUpdateFunction can add the new counts to the stored
        // ones; the Completable comes from flatMapCompletable over that read.
        return AppUtils.rxGet(document).flatMapCompletable(new TrafficUpdateFunction(upload, download, collection, documentId));
    }

    @Override
    public void syncData(SyncType type, List<Purchase> purchases, long upload, long download) {
        syncData$default(this, type, purchases, upload, download, 0);
    }

    @Override
    public Observable<User> signIn(String email, String password) {
        // After sign-in succeeds, the result passes through UserDocumentFetch and UserMapper, and
        // each emitted User is saved with saveDraft.
        Observable users = fromTask(() -> FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password))
                .flatMap(new UserDocumentFetch(email)).map(UserMapper.INSTANCE);
        return users.doOnNext(user -> ((User) user).saveDraft());
    }

    @Override
    public Completable signUp(String email, String password) {
        // The VerificationEmailSender step runs only after UserCreator completes without error.
        return fromTask(() -> FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password))
                .flatMapCompletable(new UserCreator(this, email)).doOnComplete(new VerificationEmailSender(this));
    }

    @Override
    public Completable changePassword(String newPassword) {
        // Needs a signed-in user, since getCurrentUser() is dereferenced inside the callable.
        return fromTask(() -> FirebaseAuth.getInstance().getCurrentUser().updatePassword(newPassword)).ignoreElements();
    }

    @Override
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
        // After signing out, the stub user is saved as the draft in place of the previous one.
        User.Companion.getStub().saveDraft();
    }

    @Override
    public Observable<User> observeUser(User user) {
        return Observable.create(new UserFetcher<>(user));
    }

    /**
     * The callable runs on subscribe. A failed task ends the stream with its exception; a
     * successful one emits its result only if non-null and then completes, so a null result gives
     * an empty stream.
     */
    private static <T> Observable<T> fromTask(Callable<Task<T>> call) {
        return Observable.create(emitter -> call.call().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                emitter.onError(task.getException());
                return;
            }
            if (task.getResult() != null) {
                emitter.onNext(task.getResult());
            }
            emitter.onComplete();
        }));
    }
}
