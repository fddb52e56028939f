/*
 * Static helpers. addTo is the one the presenters and BillingManager use to tie subscriptions to a
 * CompositeDisposable.
 */
package app.ext;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class Extensions {

    public static void addTo(Disposable disposable, CompositeDisposable compositeDisposable) {
        compositeDisposable.add(disposable);
    }

    public static String formatDate(Calendar calendar, String pattern, int mask) {
        // Bit 1 of mask replaces pattern with the full date-time form: mask 1 or 3 ignores the
        // given pattern, while mask 0 or 2 keeps it. Locale.US makes the output independent of the
        // device locale.
        if ((mask & 1) != 0) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        return new SimpleDateFormat(pattern, Locale.US).format(calendar.getTime());
    }

    public static View inflate(ViewGroup parent, int layoutRes) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    public static boolean orFalse(Boolean value) {
        return value != null && value;
    }

    public static <T> ObservableEmitter<T> ifNotDisposed(ObservableEmitter<T> emitter) {
        // A disposed emitter comes back as null.
        return emitter.isDisposed() ? null : emitter;
    }
}
