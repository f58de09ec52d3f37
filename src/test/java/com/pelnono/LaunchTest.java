/*
 * Checks the launch screen's GIF and its routing: with no saved user it opens login, and each
 * saved onboarding flag moves the launch one screen further, until Main1.
 */
package com.pelnono;

import com.cunoraz.gifview.library.GifView;
import com.dordevia.ui.activity.Main1Activity;
import com.library_base.constans.Constans;
import com.library_base.utils.SPUtils;
import com.quadator.activity.ChoseOneActivity;
import com.quadator.activity.ChoseTwoActivity;
import com.quadator.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

/** The launch screen shows its GIF, then routes by the saved state. */
public class LaunchTest extends AppTest {
    @Test
    public void withoutASavedUserLoginOpens() {
        // The screen is built directly rather than through launch(), so its GIF view can be
        // checked before next() follows the screen it starts.
        LauchActivity lauch = Robolectric.buildActivity(LauchActivity.class).setup().get();
        assertTrue(lauch.findViewById(R.id.gif) instanceof GifView);
        assertTrue(next() instanceof LoginActivity);
    }

    @Test
    public void aSavedUserIsOnboardedThenOpensHome() {
        // A saved user alone opens ChoseOne; with the country flag added it opens ChoseTwo; with
        // the freight flag too it opens Main1. launch() drops earlier started intents each time.
        SPUtils.getInstance(app).saveString(Constans.USER_ID, "1").commit();
        assertTrue(launch() instanceof ChoseOneActivity);
        SPUtils.getInstance(app).savaBoolean(Constans.IS_CHOSE_COUNTRY, true).commit();
        assertTrue(launch() instanceof ChoseTwoActivity);
        SPUtils.getInstance(app).savaBoolean(Constans.IS_CHOSE_FREIGHT, true).commit();
        assertTrue(launch() instanceof Main1Activity);
    }
}
