/*
 * Represents a user with email, password and optional purchase details, built from a Firestore
 * document or restored from a JSON draft in preferences. Purchase fields sit outside the
 * constructor, so equality and copy ignore them.
 */
package app.dorneno.vpn.domain.model

import app.vpn.util.getPrefString
import app.vpn.util.putPrefString
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldPath
import com.google.gson.Gson

data class User(val email: String, val password: String) {
    companion object {
        val stub = User("stub", "stub")
        fun fromFirebase(snapshot: DocumentSnapshot): User {
            val user = User(
                snapshot.getString("email") ?: "",
                snapshot.getString("password") ?: ""
            )
            val premium =
                snapshot.get(FieldPath.of("premium"), DocumentSnapshot.ServerTimestampBehavior.NONE) as? Map<*, *>
            if (premium != null) {
                user.orderId = premium["orderId"] as? String
                user.packageName = premium["packageName"] as? String
                user.productId = premium["productId"] as? String
                // Only a stored Double is truncated to Long; any other type leaves it null.
                user.purchaseTime = (premium["purchaseTime"] as? Double)?.toLong()
                user.purchaseToken = premium["purchaseToken"] as? String
            }
            return user
        }

        fun getDraft(): User? = getPrefString("User")?.let {
            Gson()
                .fromJson(it, User::class.java)
                .run {
                    // A draft whose email fails isLogin yields null.
                    if (isLogin()) {
                        this
                    } else null
                }
        }
    }

    var orderId: String? = null
    var packageName: String? = null
    var productId: String? = null
    var purchaseTime: Long? = null
    var purchaseToken: String? = null

    fun isLogin(): Boolean {
        // Blank emails and the placeholders "stub" and "sub" count as logged out.
        return email.isNotBlank() && email != "stub" && email != "sub"
    }

    fun saveDraft() {
        // The password is replaced with an empty string, so saved and restored drafts never carry
        // it.
        val text = Gson().toJsonTree(this).asJsonObject.apply { addProperty("password", "") }.toString()
        putPrefString("User", text)
    }
}
