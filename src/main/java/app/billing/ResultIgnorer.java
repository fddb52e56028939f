/*
 * RxJava consumer that casts each value to Boolean and discards it. A non-Boolean value throws
 * ClassCastException.
 */
package app.billing;

import io.reactivex.functions.Consumer;

public final class ResultIgnorer<T> implements Consumer {
    public static final ResultIgnorer INSTANCE = new ResultIgnorer<>();

    @Override
    public void accept(Object obj) {
        Boolean bool = (Boolean) obj;
    }
}
