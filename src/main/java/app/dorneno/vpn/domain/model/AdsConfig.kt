/*
 * Holds ad identifiers read from a loosely typed map, where any absent or non-string value becomes
 * null.
 */
package app.dorneno.vpn.domain.model

data class AdsConfig(
    val appId: String?,
    val banner: String?,
    val show: String?,
) {
    companion object {
        fun fromFirebase(google: Map<*, *>): AdsConfig {
            return AdsConfig(
                google["appId"] as? String,
                google["banner"] as? String,
                google["show"] as? String,
            )
        }
    }
}
