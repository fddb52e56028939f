package app.billing;

import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.ktx.Firebase;
import com.google.gson.Gson;

import app.vpn.core.common.util.CountryFlags;
import app.vpn.core.common.util.SyncType;
import app.dorneno.vpn.billing.SkuQueryListener;

import d.d.b.a.f.a.tl;
import d.e.k1;

import io.reactivex.Completable;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TrafficSyncer implements SkuQueryListener {
    public Context contextApp;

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
        String clientId = (String) CountryFlags.valueLazy.getValue();
        AnonymousSync anonymousSync = new AnonymousSync(clientId);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        int ordinal = syncType.ordinal();
        if (ordinal == 0) {
            Calendar instance = Calendar.getInstance();
            linkedHashMap.put("lastLogin", k1.J(instance, null, 1));
            linkedHashMap.put("deviceInfo", CountryFlags.deviceInfo(trafficSyncer.contextApp));
        } else if (ordinal == 1) {
            Purchase purchase = list != null ? (Purchase) k1.h(list) : null;
            if (purchase == null) {
                linkedHashMap.put("purchase", FieldValue.delete());
            } else {
                Object c2 = new Gson().fromJson(purchase.getOriginalJson(), new DeviceInfoMapType().getType());
                linkedHashMap.put("purchase", (Map) c2);
            }
        } else if (ordinal == 2) {
            Completable initSyncTraffic = trafficSyncer.initSyncTraffic("anonymous", clientId, upload, download);
            SyncSuccessLogger syncSuccessLogger = SyncSuccessLogger.INSTANCE;
            ErrorLogger errorLogger = ErrorLogger.INSTANCE;
            initSyncTraffic.subscribe(syncSuccessLogger, new ErrorLoggerConsumer(errorLogger));
            return;
        } else {
            return;
        }
        anonymousSync.save(linkedHashMap);
    }

    public final Completable initSyncTraffic(String collection, String documentId, long upload, long download) {
        DocumentReference document = tl.E0(Firebase.INSTANCE).collection(collection).document(documentId);
        e.c.h_2<DocumentSnapshot> rxGet = c.v.s.g0(document);
        TrafficUpdateFunction trafficUpdateFunction = new TrafficUpdateFunction(upload, download, collection, documentId);
        e.c.s.e.b.i_2 completable = new e.c.s.e.b.i_2(rxGet, trafficUpdateFunction, false);
        return completable;
    }
}
