/*
 * Gson type token that keeps the HashMap<String, Object> type for deserialization.
 */
package app.billing;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class DeviceInfoMapType extends TypeToken<HashMap<String, Object>> {
}
