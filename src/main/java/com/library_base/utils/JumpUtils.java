package com.library_base.utils;

import android.app.Activity;
import android.content.Intent;

public class JumpUtils {
    /** Opens target; with finish the current screen closes. */
    public static void simpJump(Activity from, Class<?> target, boolean finish) {
        from.startActivity(new Intent(from, target));
        // Finishing after startActivity means the back key skips the closed screen.
        if (finish) {
            from.finish();
        }
    }
}
