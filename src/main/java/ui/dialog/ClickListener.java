package ui.dialog;

import android.view.View;

import f.g_2;
import f.i.a.a_2;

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
                ((ConfirmDialogFragment) owner).T0(false, false);
                return;
            case 1:
                ((ConfirmDialogFragment) owner).T0(false, false);
                return;
            case 2: {
                ((ConfirmDialogFragment) owner).T0(false, false);
                a_2<g_2> action = ((ConfirmDialogFragment) owner).positiveAction;
                if (action != null) {
                    action.a();
                }

                return;
            }
            case 3: {


                ((ConfirmDialogFragment) owner).T0(false, false);
                a_2<g_2> action = ((ConfirmDialogFragment) owner).otherAction;
                if (action != null) {
                    action.a();
                }


                return;
            }
            default:
                throw null;
        }
    }
}
