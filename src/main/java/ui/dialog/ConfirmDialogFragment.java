package ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dorneno.vpn.R$id;

import c.l.a.b_2;

import com.guardapp.vpn.R;

import f.g_2;
import f.i.b.e_2;

public final class ConfirmDialogFragment extends b_2 {

    public static final Companion companion = new Companion(null);
    // Texts and callbacks are set by the caller before the dialog is shown.
    public f.i.a.a_2<g_2> otherAction;
    public String negativeText;
    public String otherText;
    public f.i.a.a_2<g_2> positiveAction;
    public String textPositive;
    public String title;
    public String message;

    public final void setMessage(final String str) {
        this.message = str;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final void setPositiveText(String str) {
        this.textPositive = str;
    }

    @Override
    public Dialog U0(final Bundle savedInstanceState) {

        View view = View.inflate(this.H(), R.layout.dialog_confirm_fragment, null);

        ((ImageView) view.findViewById(R$id.imgClose)).setOnClickListener(new ClickListener(0, this));
        ((TextView) view.findViewById(R$id.tvNegative)).setOnClickListener(new ClickListener(1, this));
        ((TextView) view.findViewById(R$id.tvPositive)).setOnClickListener(new ClickListener(2, this));
        ((TextView) view.findViewById(R$id.tvOther)).setOnClickListener(new ClickListener(3, this));

        TextView tvTitle = view.findViewById(R$id.tvTitle);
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

            view.findViewById(R$id.tvOther).setVisibility(View.VISIBLE);

            tvOther.setText(textOther);

        }


        TextView textView = view.findViewById(R$id.tvPositive);

        textView.setText(this.textPositive);

        c.b.a.g_2.a_2 builder = new c.b.a.g_2.a_2(view.getContext(), R.style.AlertDialogTheme);
        builder.a.i = view;
        Dialog dialog = builder.a();


        return (Dialog) dialog;
    }

    @Override
    public void p0() {
        super.p0();
    }

    public static final class Companion {

        public Companion(e_2 marker) {
        }
    }
}
