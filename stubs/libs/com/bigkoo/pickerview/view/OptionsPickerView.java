// Stand-in for Android-PickerView 4.x: shows the options in a single-choice dialog and reports the
// confirmed index (options2 and options3 are always 0).
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private int selected;
    private List<T> options1Items = new ArrayList<>();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int option1) {
        this.context = context;
        this.listener = listener;
        this.selected = option1;
    }

    public void setPicker(List<T> options1Items) {
        this.options1Items = options1Items == null ? new ArrayList<T>() : options1Items;
    }

    public void show() {
        String[] labels = new String[options1Items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(options1Items.get(i));
        }
        if (selected < 0 || selected >= labels.length) {
            selected = labels.length > 0 ? 0 : -1;
        }
        // This stub lists the options in a plain AlertDialog with radio choices, unlike the
        // library, which shows scrolling wheel columns.
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(labels, selected, (dialog, which) -> selected = which)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null && selected >= 0) {
                        listener.onOptionsSelect(selected, 0, 0,
                                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
                    }
                })
                .show();
    }
}
