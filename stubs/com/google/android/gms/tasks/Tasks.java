// Stand-in for Play services Tasks' Tasks.
package com.google.android.gms.tasks;

import d.d.b.a.k.c0;

public final class Tasks {
    public static <T> Task<T> forResult(T result) {
        return new c0<>(result, null);
    }

    public static <T> Task<T> forException(Exception e) {
        return new c0<>(null, e);
    }
}
