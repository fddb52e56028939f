/*
 * Wraps view_input and keeps its cbIcon button in step with the EditText. The constructor applies
 * the XML hint and inputType first, because mode is derived from the transformation method that
 * inputType installs. It then attaches focus, text and icon listeners, each built with this view,
 * and calls updateState once to set the initial icon.
 */
package app.dorneno.vpn.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.ui.widget.ClearOrTogglePasswordListener;
import app.ui.widget.InputFocusListener;
import app.ui.widget.InputTextWatcher;

import com.guardapp.vpn.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A text input with an icon button that clears the text (mode 1) or toggles the password mask (mode 2). */
public class InputView extends FrameLayout {
    public final View itemView;
    public int mode;
    private Function1<String, Unit> onTextChanged;

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemView = LayoutInflater.from(context).inflate(R.layout.view_input, this, false);
        addView(itemView);
        EditText editText = itemView.findViewById(R.id.editText);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint, android.R.attr.inputType});
        editText.setHint(array.getText(0));
        // Without android:inputType, the field falls back to plain text (TYPE_CLASS_TEXT).
        editText.setInputType(array.getInt(1, InputType.TYPE_CLASS_TEXT));
        array.recycle();
        // For example, inputType textPassword installs PasswordTransformationMethod and gives mode
        // 2, while textEmailAddress gives mode 1.
        mode = editText.getTransformationMethod() instanceof PasswordTransformationMethod ? 2 : 1;
        editText.setOnFocusChangeListener(new InputFocusListener(this));
        editText.addTextChangedListener(new InputTextWatcher(this));
        itemView.findViewById(R.id.cbIcon).setOnClickListener(new ClearOrTogglePasswordListener(this));
        itemView.findViewById(R.id.cbIcon).setContentDescription(context.getString(mode == 2 ? R.string.show_password : R.string.clear));
        updateState(this);
    }

    public static void updateState(InputView view) {
        // Mode 2 always shows the icon. Mode 1 shows it only when there is text, so an empty field
        // hides it and "a" shows it. INVISIBLE keeps the icon's space, so the text does not shift.
        boolean visible = view.mode == 2 || view.getText().length() != 0;
        view.itemView.findViewById(R.id.cbIcon).setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public String getText() {
        return ((EditText) itemView.findViewById(R.id.editText)).getText().toString();
    }

    /**
     * An error is shown only through the view's activated state.
     */
    public void setError(boolean error) {
        setActivated(error);
    }

    public Function1<String, Unit> getOnTextChanged() {
        return onTextChanged;
    }

    public void setOnTextChanged(Function1<String, Unit> onTextChanged) {
        this.onTextChanged = onTextChanged;
    }
}
