/*
 * Maps a Firestore query result to an AdsConfig built from the first document's first "ads"
 * entry's "google" map, and posts the monthly and yearly product ids as a side effect.
 */
package app.billing

import app.dorneno.vpn.common.MyApp
import app.dorneno.vpn.domain.model.AdsConfig
import com.google.firebase.firestore.QuerySnapshot
import io.reactivex.functions.Function

object AdsConfigMapper : Function<QuerySnapshot, AdsConfig> {
    override fun apply(snapshot: QuerySnapshot): AdsConfig {
        val map = snapshot.documents.firstOrNull()?.data
        val ads = map?.get("ads") as? MutableList<*>
        val app = ads?.firstOrNull() as? MutableMap<*, *>
        // Any missing or mistyped level yields an empty map, so every AdsConfig field becomes
        // null.
        val config = app?.get("google") as? MutableMap<*, *> ?: mutableMapOf<Any, Any>()

        val products = map?.get("iap") as? MutableMap<*, *>
        val monthly = products?.get("monthly") as? String ?: "gold_monthly"
        val yearly = products?.get("yearly") as? String ?: "gold_yearly"
        MyApp.getInstance().stringListLiveData.postValue(listOf(monthly, yearly))
        return AdsConfig.fromFirebase(config)
    }
}
