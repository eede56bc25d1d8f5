/*
 * Reads typed values out of maps parsed from JSON objects, where numbers arrive untyped and may be
 * stored as Double. Both readers accept a null map and treat it like a missing key.
 */
package com.alvavia.unifihome.util;

import java.util.Map;

/**
 * Typed reads from the untyped maps that arrive as JSON objects.
 */
public class ObjectMapHelper {

    private ObjectMapHelper() {
    }

    /**
     * The value as text (numbers in their plain form, e.g. 15 not 15.0), or null when absent.
     */
    public static String getString(Map<String, Object> map, String key) {
        Object value = map != null ? map.get(key) : null;
        if (value == null) {
            return null;
        }
        // A whole Double prints without fraction: 15.0 gives "15" and 15.5 stays "15.5";
        // infinities are excluded because longValue cannot hold them, and NaN fails the equality
        // and prints as "NaN".
        if (value instanceof Double && ((Double) value) == Math.rint((Double) value) && !((Double) value).isInfinite()) {
            return String.valueOf(((Double) value).longValue());
        }
        return value.toString();
    }

    /**
     * The value as a number; the default when absent or not a number.
     */
    public static double getDouble(Map<String, Object> map, String key, double defaultValue) {
        Object value = map != null ? map.get(key) : null;
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        // Text such as "3.5" is parsed as well; "abc", booleans and other types give the default.
        if (value instanceof String) {
            try {
                return Double.parseDouble((String) value);
            } catch (NumberFormatException ignore) {
            }
        }
        return defaultValue;
    }
}
