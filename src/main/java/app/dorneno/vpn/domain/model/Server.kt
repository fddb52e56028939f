/*
 * Value holder filled by fromFirebase from a Firestore query result. country, state and
 * countryCode fall back to empty text when missing. premium and recommended become null unless
 * stored as Booleans, and host stays null when absent.
 */
package app.dorneno.vpn.domain.model

import com.google.firebase.firestore.QueryDocumentSnapshot

data class Server(
    val country: String,
    val state: String,
    val countryCode: String,
    val premium: Boolean?,
    val recommended: Boolean?,
    val host: String?,
) {
    companion object {
        fun fromFirebase(snapshot: QueryDocumentSnapshot): Server {
            val data = snapshot.data
            return Server(
                snapshot.getString("country") ?: "",
                snapshot.getString("state") ?: "",
                snapshot.getString("countryCode") ?: "",
                data?.get("premium") as? Boolean,
                data?.get("recommended") as? Boolean,
                snapshot.getString("host"),
            )
        }
    }
}
