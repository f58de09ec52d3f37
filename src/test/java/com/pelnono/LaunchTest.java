package com.pelnono;

import com.cunoraz.gifview.library.GifView;
import com.quadator.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

/** Job 1: the launch screen shows its GIF, then routes by the saved state. */
public class LaunchTest extends AppTest {
    @Test
    public void withoutASavedUserLoginOpens() {
        LauchActivity lauch = Robolectric.buildActivity(LauchActivity.class).setup().get();
        assertTrue(lauch.findViewById(R.id.gif) instanceof GifView);
        assertTrue(next() instanceof LoginActivity);
    }
}
