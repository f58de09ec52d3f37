/*
 * Splash screen that shows a GIF and, after a one-second delay, opens the next screen through
 * ARouter based on values saved in SPUtils. init builds a single timer task and schedules it, and
 * onDestroy cancels the timer and the task so that no navigation fires after the activity is gone.
 */
package com.pelnono;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cunoraz.gifview.library.GifView;
import com.library_base.base.BaseActivity;
import com.library_base.constans.Constans;
import com.library_base.utils.SPUtils;
import com.library_base.utils.StrUtils;

import java.util.Timer;
import java.util.TimerTask;

public class LauchActivity extends BaseActivity {
    GifView gifView;
    Timer timer;
    TimerTask timerTask;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activiti_lauch_layout);
    }

    @Override
    protected void init() {
        gifView = findView(R.id.gif);
        // java.util.Timer runs its task on the Timer's own background thread, so navigation is
        // started from that thread.
        timer = new Timer();
        // After a short delay, route to login, the setup steps or the main screen depending on saved state
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // A non-empty saved user id counts as logged in. The country flag is checked
                // before the freight flag, so a user missing both goes to ChonseOne first.
                if (!StrUtils.isEmpty(SPUtils.getInstance(LauchActivity.this).getString(Constans.USER_ID))) {
                    if (!SPUtils.getInstance(LauchActivity.this).getBoolean(Constans.IS_CHOSE_COUNTRY)) {
                        ARouter.getInstance().build("/loginActivity/ChonseOne").navigation();
                    } else if (!SPUtils.getInstance(LauchActivity.this).getBoolean(Constans.IS_CHOSE_FREIGHT)) {
                        ARouter.getInstance().build("/loginActivity/ChoseTwo").navigation();
                    } else {
                        ARouter.getInstance().build("/mainActivity/Main1").navigation();
                    }
                } else {
                    ARouter.getInstance().build("/loginActivity/Login").navigation();
                }
            }
        };
        // This is a one-shot schedule with no period, so the task runs once after 1000 ms.
        timer.schedule(timerTask, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops a pending navigation if the activity is destroyed within the
        // one-second delay.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }
}
