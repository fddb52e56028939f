/*
 * Kotlin shortcuts over AppUtils string preferences, passing null and 0 as the other lookup
 * arguments.
 */
package app.vpn.util

fun getPrefString(key: String): String? = AppUtils.getPrefString(null, key, null, 0)

fun putPrefString(key: String, value: String) = AppUtils.putPrefString(key, value)
