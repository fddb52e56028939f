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
    public final String $collection;
    public final long $download;
    public final String $documentId;
    public final long $upload;

    public TrafficUpdateFunction(long upload, long download, String collection, String documentId) {
        this.$upload = upload;
        this.$download = download;
        this.$collection = collection;
        this.$documentId = documentId;
    }

    @Override // Function
    public final Object apply(DocumentSnapshot snapshot) {
        Object traffic = snapshot.get(FieldPath.of("traffic"), DocumentSnapshot.ServerTimestampBehavior.NONE);
        Map map = traffic instanceof Map ? (Map) traffic : null;
        Object uploadValue = map != null ? map.get("upload") : null;
        Long storedUpload = uploadValue instanceof Long ? (Long) uploadValue : null;
        long longValue = storedUpload != null ? storedUpload.longValue() : 0L;
        Object downloadValue = map != null ? map.get("download") : null;
        Long storedDownload = downloadValue instanceof Long ? (Long) downloadValue : null;
        long longValue2 = storedDownload != null ? storedDownload.longValue() : 0L;
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair("upload", Long.valueOf(longValue + this.$upload));
        pairs[1] = new Pair("download", Long.valueOf(longValue2 + this.$download));
        pairs[2] = new Pair("updateAt", Extensions.formatDate(Calendar.getInstance(), null, 1));
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(3));
        MapsKt.putAll(linkedHashMap, pairs);
        Map trafficUpdate = MapsKt.mapOf(new Pair("traffic", linkedHashMap));
        Timber.d("syncTraffic: " + trafficUpdate);
        DocumentReference document = FirestoreKt.getFirestore(Firebase.INSTANCE).collection(this.$collection).document(this.$documentId);
        return AppUtils.rxSetWithMerge(document, trafficUpdate);
    }
}
