/*
 * Adds the given upload and download counts to the traffic totals stored in a document snapshot.
 * It then writes the new totals, with an update time, back to the same document through
 * rxSetWithMerge. A new instance is created for each traffic sync and applied to the snapshot that
 * initSyncTraffic reads.
 */
package app.billing;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.ktx.FirestoreKt;
import com.google.firebase.ktx.Firebase;

import app.ext.Extensions;

import io.reactivex.functions.Function;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import app.vpn.util.AppUtils;
import kotlin.collections.MapsKt;
import timber.log.Timber;

public final class TrafficUpdateFunction<T, R> implements Function<DocumentSnapshot, Object> {
    public final String collection;
    public final long download;
    public final String documentId;
    public final long upload;

    public TrafficUpdateFunction(long upload, long download, String collection, String documentId) {
        this.upload = upload;
        this.download = download;
        this.collection = collection;
        this.documentId = documentId;
    }

    @Override // Function
    public final Object apply(DocumentSnapshot snapshot) {
        // A missing or non-map traffic field, or non-Long counters, count as 0, so the first sync
        // stores just the new values. For example, a stored upload of 500 plus 200 gives 700.
        Object trafficValue = snapshot.get(FieldPath.of("traffic"), DocumentSnapshot.ServerTimestampBehavior.NONE);
        Map traffic = trafficValue instanceof Map ? (Map) trafficValue : null;
        Object uploadValue = traffic != null ? traffic.get("upload") : null;
        Long storedUpload = uploadValue instanceof Long ? (Long) uploadValue : null;
        long previousUpload = storedUpload != null ? storedUpload.longValue() : 0L;
        Object downloadValue = traffic != null ? traffic.get("download") : null;
        Long storedDownload = downloadValue instanceof Long ? (Long) downloadValue : null;
        long previousDownload = storedDownload != null ? storedDownload.longValue() : 0L;
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair("upload", Long.valueOf(previousUpload + this.upload));
        pairs[1] = new Pair("download", Long.valueOf(previousDownload + this.download));
        pairs[2] = new Pair("updateAt", Extensions.formatDate(Calendar.getInstance(), null, 1));
        LinkedHashMap newTraffic = new LinkedHashMap(MapsKt.mapCapacity(3));
        MapsKt.putAll(newTraffic, pairs);
        // Nested under "traffic", the same field the old totals were read from, so the next sync
        // finds these sums.
        Map trafficUpdate = MapsKt.mapOf(new Pair("traffic", newTraffic));
        Timber.d("syncTraffic: " + trafficUpdate);
        DocumentReference document = FirestoreKt.getFirestore(Firebase.INSTANCE).collection(this.collection).document(this.documentId);
        // Returns the write's result, which flatMapCompletable in initSyncTraffic consumes.
        return AppUtils.rxSetWithMerge(document, trafficUpdate);
    }
}
