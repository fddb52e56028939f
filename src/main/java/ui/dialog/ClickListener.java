/*
 * Routes a click in the confirm dialog: each known control dismisses it first, and the positive
 * and other controls then run the matching dialog callback.
 */
package ui.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler of the confirm dialog; {@code index} tells the clicked control:
 * 0 close, 1 negative, 2 positive, 3 other.
 */
public final class ClickListener implements View.OnClickListener {
    public final ConfirmDialogFragment dialog;
    public final int index;

    public ClickListener(int index, ConfirmDialogFragment dialog) {
        super();
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {


        switch (this.index) {
            // Close and negative behave the same: they dismiss only and run no callback.
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2: {
                dialog.dismiss();
                // The callback is read at click time, not when the listener was made, so one set
                // after the dialog was built still runs; null means dismiss only.
                Function0<Unit> action = dialog.positiveAction;
                if (action != null) {
                    action.invoke();
                }

                return;
            }
            case 3: {


                dialog.dismiss();
                Function0<Unit> action = dialog.otherAction;
                if (action != null) {
                    action.invoke();
                }


                return;
            }
            default:
                // An index outside 0 to 3 throws NullPointerException.
                throw null;
        }
    }
}
