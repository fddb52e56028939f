package ui.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler of the confirm dialog; {@code index} tells the clicked control:
 * 0 close, 1 negative, 2 positive, 3 other.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object owner;
    public final int index;

    public ClickListener(int index, Object owner) {
        super();
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {


        switch (this.index) {
            case 0:
                ((ConfirmDialogFragment) owner).dismiss();
                return;
            case 1:
                ((ConfirmDialogFragment) owner).dismiss();
                return;
            case 2: {
                ((ConfirmDialogFragment) owner).dismiss();
                Function0<Unit> action = ((ConfirmDialogFragment) owner).positiveAction;
                if (action != null) {
                    action.invoke();
                }

                return;
            }
            case 3: {


                ((ConfirmDialogFragment) owner).dismiss();
                Function0<Unit> action = ((ConfirmDialogFragment) owner).otherAction;
                if (action != null) {
                    action.invoke();
                }


                return;
            }
            default:
                throw null;
        }
    }
}
