/*
 * Shows msg as a short toast in the given context.
 */
package com.library_base.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void toast(String msg, Context context) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
