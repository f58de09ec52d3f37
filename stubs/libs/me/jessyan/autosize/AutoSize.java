// Stand-in for AndroidAutoSize: scales display density so the screen is 360dp wide.
package me.jessyan.autosize;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Uses a fixed 360dp width, where AndroidAutoSize reads the design width from the manifest.
 */
public final class AutoSize {
    private static final float DESIGN_WIDTH_DP = 360f;

    private AutoSize() {
    }

    public static void autoConvertDensityOfGlobal(Activity activity) {
        DisplayMetrics appMetrics = activity.getApplication().getResources().getDisplayMetrics();
        float density = appMetrics.widthPixels / DESIGN_WIDTH_DP;
        float scaledDensity = density * (appMetrics.scaledDensity / appMetrics.density);
        for (DisplayMetrics metrics : new DisplayMetrics[] {appMetrics, activity.getResources().getDisplayMetrics()}) {
            metrics.density = density;
            metrics.scaledDensity = scaledDensity;
            metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        }
    }
}
