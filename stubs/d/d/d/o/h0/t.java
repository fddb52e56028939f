// Stand-in for Firebase Firestore's Filter, with its operators in Firestore's order.
package d.d.d.o.h0;

import java.util.Map;

public abstract class t {
    public abstract boolean b(Map<String, Object> fields);

    public enum a_2 {
        LESS_THAN("<"), LESS_THAN_OR_EQUAL("<="), EQUAL("=="), NOT_EQUAL("!="), GREATER_THAN(">"),
        GREATER_THAN_OR_EQUAL(">="), ARRAY_CONTAINS("array_contains"), ARRAY_CONTAINS_ANY("array_contains_any"),
        IN("in"), NOT_IN("not_in");

        public final String b;

        a_2(String text) {
            this.b = text;
        }
    }
}
