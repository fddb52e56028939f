// Stand-in for Play services Tasks' Tasks.
package com.google.android.gms.tasks;

public final class Tasks {
    public static <T> Task<T> forResult(T result) {
        return new CompletedTask<>(result, null);
    }

    public static <T> Task<T> forException(Exception e) {
        return new CompletedTask<>(null, e);
    }
}
