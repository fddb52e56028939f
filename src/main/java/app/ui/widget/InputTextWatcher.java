/*
 * Watches the InputView's edit text; only onTextChanged acts, and the two other callbacks are
 * empty.
 */
package app.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.dorneno.vpn.R$id;
import app.dorneno.vpn.common.widget.InputView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Input element text watcher; fires text modification event.
 */
public final class InputTextWatcher implements TextWatcher {
    public final InputView inputView;

    @Override
    public void afterTextChanged(Editable editable) {}

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // The callback is optional. When set, it receives the whole current text of the edit text
        // as a String, not the changed range passed in the arguments.
        Function1<String, Unit> onTextChanged = inputView.getOnTextChanged();
        if (onTextChanged != null) {
            View itemView = inputView.itemView;
            EditText editText = (EditText) itemView.findViewById(R$id.editText);
            onTextChanged.invoke(editText.getText().toString());
        }
        // updateState runs on every change, whether or not a callback is set.
        InputView.updateState(inputView);
    }

    public InputTextWatcher(InputView inputView) {
        this.inputView = inputView;
    }
}
