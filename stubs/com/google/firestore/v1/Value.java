// Stand-in for Firestore's protobuf Value: here it holds the plain Java value.
package com.google.firestore.v1;

public final class Value {
    public final Object value;

    public Value(Object value) {
        this.value = value;
    }
}
