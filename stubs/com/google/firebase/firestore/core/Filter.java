// Stand-in for Firebase Firestore's Filter, with its operators in Firestore's order.
package com.google.firebase.firestore.core;

import java.util.Map;

public abstract class Filter {
    public abstract boolean matches(Map<String, Object> fields);

    public enum Operator {
        LESS_THAN("<"), LESS_THAN_OR_EQUAL("<="), EQUAL("=="), NOT_EQUAL("!="), GREATER_THAN(">"),
        GREATER_THAN_OR_EQUAL(">="), ARRAY_CONTAINS("array_contains"), ARRAY_CONTAINS_ANY("array_contains_any"),
        IN("in"), NOT_IN("not_in");

        public final String text;

        Operator(String text) {
            this.text = text;
        }
    }
}
