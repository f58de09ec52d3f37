package com.library_base;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * Loading dialog shown while a request runs.
 */
public class CustomProgress extends Dialog {
    public CustomProgress(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        // Back can't close it; only the code that showed it can.
        setCancelable(false);
    }
}
