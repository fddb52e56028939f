package app.ui.widget;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import app.dorneno.vpn.R$id;
import app.dorneno.vpn.common.widget.InputView;

/**
 * Click handler of the input's icon button; clears the text or toggles the password mask,
 * depending on the input mode.
 */
public final class ClearOrTogglePasswordListener implements View.OnClickListener {
    public final InputView inputView;

    @Override
    public final void onClick(View view) {
        // Mode 1 clears the text, mode 2 toggles the mask, and any other mode ignores the click.
        int mode = inputView.mode;
        if (mode == 1) {
            View itemView = inputView.itemView;
            ((EditText) itemView.findViewById(R$id.editText)).setText("");
        } else if (mode == 2) {
            View itemView = inputView.itemView;
            ImageButton cbIcon = (ImageButton) itemView.findViewById(R$id.cbIcon);
            // The activated state decides the mask: activated shows plain text, inactive masks it.
            cbIcon.setActivated(!cbIcon.isActivated());

            // toggle input mask
            EditText editText = (EditText) itemView.findViewById(R$id.editText);
            // Read after the flip, so the new state decides the mask.
            editText.setTransformationMethod(cbIcon.isActivated()
                    ? null
                    : new PasswordTransformationMethod());

            // bring cursor to the end of the text input
            editText.setSelection(editText.length());
        }
    }

    public ClearOrTogglePasswordListener(InputView inputView) {
        this.inputView = inputView;
    }
}
