/*
 * Checks that a NetSubscriber given a bean with code 0 toasts its msg and skips onResultNext, and
 * that adding a third argument of 1 passes that same failed bean on instead.
 */
package com.library_netapi;

import android.app.Activity;

import com.pelnono.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A wrapped answer whose code is not 1 shows its msg and stops; type 1 hands the bean on. */
public class NetSubscriberTest extends AppTest {
    @Test
    public void aFailedAnswerShowsItsMessageUnlessHandedOn() {
        // A bare Activity serves as the context that the toast needs.
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<BaseResultBean> reached = new ArrayList<>();
        BaseResultBean failed = new BaseResultBean();
        failed.code = 0;
        failed.msg = "Unknown user";

        new NetSubscriber<BaseResultBean>(activity, true) {
            @Override
            public void onResultNext(BaseResultBean bean) {
                reached.add(bean);
            }
        }.onNext(failed);
        assertTrue(reached.isEmpty());
        assertEquals("Unknown user", ShadowToast.getTextOfLatestToast());

        // The same failed bean is reused. With the extra argument 1, onResultNext runs once and
        // nothing new is required of the toast.
        new NetSubscriber<BaseResultBean>(activity, true, 1) {
            @Override
            public void onResultNext(BaseResultBean bean) {
                reached.add(bean);
            }
        }.onNext(failed);
        assertEquals(1, reached.size());
    }
}
