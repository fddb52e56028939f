package app.billing;

import java.util.HashMap;

/**
 * Captures the HashMap<String, Object> generic type for type token based methods.
 */
public final class HashMapTypeToken extends d.d.f.b0.a_2<HashMap<String, Object>> {}
