// Stand-in for Firebase Firestore's FieldFilter, evaluated on the stored fields.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.model.FieldPath;
import com.google.firebase.firestore.model.ObjectValue;
import com.google.firestore.v1.Value;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public final class FieldFilter extends Filter {
    public final Filter.Operator operator;
    private final FieldPath field;
    private final Object value;

    private FieldFilter(FieldPath field, Filter.Operator operator, Object value) {
        this.field = field;
        this.operator = operator;
        this.value = value;
    }

    public static FieldFilter create(FieldPath path, Filter.Operator operator, Value value) {
        return new FieldFilter(path, operator, value.value);
    }

    public FieldPath getField() {
        return field;
    }

    public boolean isInequality() {
        return operator == Filter.Operator.LESS_THAN || operator == Filter.Operator.LESS_THAN_OR_EQUAL
                || operator == Filter.Operator.GREATER_THAN || operator == Filter.Operator.GREATER_THAN_OR_EQUAL
                || operator == Filter.Operator.NOT_EQUAL || operator == Filter.Operator.NOT_IN;
    }

    @Override
    public boolean matches(Map<String, Object> fields) {
        Object stored = ObjectValue.valueAt(fields, field);
        Collection<?> values = value instanceof Collection ? (Collection<?>) value : Collections.emptyList();
        Collection<?> array = stored instanceof Collection ? (Collection<?>) stored : Collections.emptyList();
        if (stored == null) {
            return false;
        }
        switch (operator) {
            case EQUAL: return OrderBy.compare(stored, value) == 0;
            case NOT_EQUAL: return OrderBy.compare(stored, value) != 0;
            // Matching uses equals, so a stored 1 (Long) and 1.0 (Double) differ here, though
            // Firestore counts them as equal; the same holds for IN and NOT_IN.
            case ARRAY_CONTAINS: return array.contains(value);
            case ARRAY_CONTAINS_ANY: return !Collections.disjoint(array, values);
            case IN: return values.contains(stored);
            case NOT_IN: return !values.contains(stored);
        }
        if (OrderBy.rank(stored) != OrderBy.rank(value)) {
            return false;
        }
        int c = OrderBy.compare(stored, value);
        return operator == Filter.Operator.LESS_THAN ? c < 0 : operator == Filter.Operator.LESS_THAN_OR_EQUAL ? c <= 0
                : operator == Filter.Operator.GREATER_THAN ? c > 0 : c >= 0;
    }
}
