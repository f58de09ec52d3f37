/*
 * Builds an AlertDialog with OK and Cancel buttons and shows it, then routes each button's click
 * to a ChoseClickLisener. The last dialog built is kept in a field, so dismissDialog closes that
 * one dialog.
 */
package com.library_base.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * A message with confirm and cancel buttons; the listener decides what each does and when the
 * dialog closes.
 */
public class DialogUtils {
    private final Context context;
    private AlertDialog dialog;

    public interface ChoseClickLisener {
        void onConfirmClick(View view);

        void onCancelClick(View view);
    }

    public DialogUtils(Context context) {
        this.context = context;
    }

    /**
     * Both buttons start with null listeners and are rebound after show(), because getButton
     * returns the buttons only once the dialog is shown. The rebound handlers skip the dialog's
     * own dismiss step, so the listener has to call dismissDialog itself.
     */
    public void twoBtnDialog(String text, final ChoseClickLisener lisener, boolean cancelable) {
        dialog = new AlertDialog.Builder(context)
                .setMessage(text)
                .setPositiveButton("OK", null)
                .setNegativeButton("Cancel", null)
                .setCancelable(cancelable)
                .create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lisener.onConfirmClick(v);
            }
        });
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lisener.onCancelClick(v);
            }
        });
    }

    /**
     * Does nothing before the first twoBtnDialog call. Each call replaces dialog, so only the
     * latest one is closed.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
