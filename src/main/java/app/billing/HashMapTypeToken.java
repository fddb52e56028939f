package app.billing;

import java.util.HashMap;

/**
 * Captures the HashMap<String, Object> generic type for type token based methods.
 */
public final class HashMapTypeToken extends com.google.gson.reflect.TypeToken<HashMap<String, Object>> {}
