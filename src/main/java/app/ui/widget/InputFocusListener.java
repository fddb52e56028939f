/*
 * Reacts to focus changes of an InputView. It mirrors focus into the selected state and sets the
 * edit text color to colorTextBlack on focus or colorTextPrimary otherwise. It calls
 * InputView.updateState last, after selection, error and color are set.
 */
package app.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import app.dorneno.vpn.R$id;
import app.dorneno.vpn.common.widget.InputView;

import com.guardapp.vpn.R;

/**
 * Input element focus handler; changes display properties around the input element.
 */
public final class InputFocusListener implements View.OnFocusChangeListener {
    public final InputView inputView;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        inputView.setSelected(hasFocus);

        Context context;
        int colorRes;
        if (hasFocus) {
            // be sure to remove visual error state when the input gains focus
            inputView.setError(false);
            context = inputView.getContext();
            colorRes = R.color.colorTextBlack;
        } else {
            // Losing focus leaves the error state as it is.
            context = inputView.getContext();
            colorRes = R.color.colorTextPrimary;
        }
        int color = ContextCompat.getColor(context, colorRes);

        View itemView = inputView.itemView;
        ((EditText) itemView.findViewById(R$id.editText)).setTextColor(color);

        InputView.updateState(inputView);
    }

    public InputFocusListener(InputView inputView) {
        this.inputView = inputView;
    }
}
