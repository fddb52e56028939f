// Stand-in for Firebase Firestore's UserData: the data source, the parse accumulator (the field mask being built)
// and the parse context.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.model.FieldPath;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class UserData {
    public enum Source {
        Set, MergeSet, Update
    }

    public static final class ParseAccumulator {
        public final Source dataSource;
        public final Set<FieldPath> fieldMask = new LinkedHashSet<>();
        public final List<Object> fieldTransforms = new ArrayList<>();

        public ParseAccumulator(Source dataSource) {
            this.dataSource = dataSource;
        }

        public ParseContext rootContext() {
            return new ParseContext(this, new FieldPath(Collections.<String>emptyList()), false);
        }
    }

    public static final class ParseContext {
        public final ParseAccumulator accumulator;
        public final FieldPath path;
        public final boolean arrayElement;

        public ParseContext(ParseAccumulator accumulator, FieldPath path, boolean arrayElement) {
            this.accumulator = accumulator;
            this.path = path;
            this.arrayElement = arrayElement;
        }

        public void addToFieldMask(FieldPath fieldPath) {
            accumulator.fieldMask.add(fieldPath);
        }

        public ParseContext childContext(String fieldName) {
            validatePathSegment(fieldName);
            return new ParseContext(accumulator, (FieldPath) path.append(new FieldPath(Collections.singletonList(fieldName))), arrayElement);
        }

        /**
         * Checks only for empty names; when writing, Firestore also rejects reserved names that
         * begin and end with two underscores.
         */
        public void validatePathSegment(String segment) {
            if (segment.isEmpty()) {
                throw new IllegalArgumentException("Invalid data. Document fields must not be empty");
            }
        }
    }
}
