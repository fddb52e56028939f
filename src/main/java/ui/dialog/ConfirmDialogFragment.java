/*
 * Builds a confirmation dialog from texts and callbacks placed in its public fields before it is
 * shown. onCreateDialog inflates the layout, attaches a ClickListener to each of the four controls
 * and fills in the title, message and positive text. It shows the negative and other buttons only
 * when they have text, then wraps the view in an AlertDialog with the dialog theme. Clicks go
 * through ClickListener, which dismisses the dialog and then reads positiveAction or otherAction.
 */
package ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dorneno.vpn.R$id;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.guardapp.vpn.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConfirmDialogFragment extends DialogFragment {

    public static final Companion companion = new Companion(null);
    // Texts and callbacks are set by the caller before the dialog is shown.
    public Function0<Unit> otherAction;
    public String negativeText;
    public String otherText;
    /**
     * Runs after dismissal when the positive button is clicked; it may stay null.
     */
    public Function0<Unit> positiveAction;
    public String textPositive;
    public String title;
    public String message;

    public final void setMessage(final String message) {
        this.message = message;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setPositiveText(String text) {
        this.textPositive = text;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {

        // Inflated without a parent because AlertDialog receives the view through setView.
        View view = View.inflate(this.getContext(), R.layout.dialog_confirm_fragment, null);

        ((ImageView) view.findViewById(R$id.imgClose)).setOnClickListener(new ClickListener(0, this));
        ((TextView) view.findViewById(R$id.tvNegative)).setOnClickListener(new ClickListener(1, this));
        ((TextView) view.findViewById(R$id.tvPositive)).setOnClickListener(new ClickListener(2, this));
        ((TextView) view.findViewById(R$id.tvOther)).setOnClickListener(new ClickListener(3, this));

        TextView tvTitle = view.findViewById(R$id.tvTitle);
        // The fields are read only here, so changing the title or message after the dialog is
        // created has no effect until it is built again; a null text shows an empty view.
        tvTitle.setText(this.title);

        TextView tvMessage = view.findViewById(R$id.tvMessage);
        tvMessage.setText(this.message);

        String text = this.negativeText;

        // The negative and the other button are only shown when they have a text.
        if (text != null) {
            TextView tvNegative = view.findViewById(R$id.tvNegative);
            tvNegative.setVisibility(View.VISIBLE);
            tvNegative.setText(text);

        }

        String textOther = this.otherText;

        if (textOther != null) {

            TextView tvOther = view.findViewById(R$id.tvOther);

            tvOther.setVisibility(View.VISIBLE);

            tvOther.setText(textOther);

        }


        TextView tvPositive = view.findViewById(R$id.tvPositive);

        // The positive button is always visible; a null textPositive leaves it with empty text.
        tvPositive.setText(this.textPositive);

        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext(), R.style.AlertDialogTheme);
        builder.setView(view);
        // create builds the dialog without showing it; DialogFragment shows whatever this method
        // returns.
        Dialog dialog = builder.create();


        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
