// Stand-in for Play services Tasks' task implementation (a completed task).
package d.d.b.a.k;

import com.google.android.gms.tasks.Task;

public final class c0<TResult> extends Task<TResult> {
    private final TResult result;
    private final Exception exception;

    public c0(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    @Override
    public boolean isSuccessful() {
        return exception == null;
    }

    @Override
    public TResult getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    @Override
    public Exception getException() {
        return exception;
    }
}
