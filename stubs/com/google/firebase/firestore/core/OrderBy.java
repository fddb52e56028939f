// Stand-in for Firebase Firestore's OrderBy, with Firestore's ordering of values.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.model.FieldPath;

import java.util.List;
import java.util.Map;

public final class OrderBy {
    public final Direction direction;
    public final FieldPath field;

    public OrderBy(Direction direction, FieldPath field) {
        this.direction = direction;
        this.field = field;
    }

    public enum Direction {
        ASCENDING, DESCENDING
    }

    static int rank(Object v) {
        return v == null ? 0 : v instanceof Boolean ? 1 : v instanceof Number ? 2 : v instanceof String ? 3
                : v instanceof List ? 4 : v instanceof Map ? 5 : 6;
    }

    static int compare(Object x, Object y) {
        int r = Integer.compare(rank(x), rank(y));
        if (r != 0) {
            return r;
        }
        if (x instanceof Number) {
            return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
        }
        if (x instanceof Boolean || x instanceof String) {
            return ((Comparable) x).compareTo(y);
        }
        // Lists and maps are not ordered by content as they are in Firestore: unequal ones always
        // compare as 1.
        return x == null || x.equals(y) ? 0 : 1;
    }
}
