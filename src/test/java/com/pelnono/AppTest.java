package com.pelnono;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stub.server.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the server replacement runs, and each test drives the app from its
 * launcher the way a user would, waiting for answers on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;

    @Before
    public void startHost() throws Exception {
        // The server replacement is started for every test, since each test talks to it over HTTP.
        ShopServer.start();
        app = RuntimeEnvironment.getApplication();
        // The router and the event bus are process-wide; under Robolectric each test has a new
        // application, so point the router at it and start from an empty bus.
        setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
        // With the field null, EventBus.getDefault() builds a new bus, so no subscribers or sticky
        // events carry over from an earlier test.
        setStatic(EventBus.class, "defaultInstance", null);
        // An installed app is signed (MainActivity logs its key hash); Robolectric's package is not.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("00")};
    }

    /**
     * Sets a private static field by reflection. A renamed or missing field throws here and fails
     * the test at set-up.
     */
    public static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Starts the launcher from the manifest and returns the screen it opens. */
    public static <T extends Activity> T launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Drains the queue of started intents, so next() returns the launcher's screen and not one
        // opened earlier in the test.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens opened earlier in the test are not followed
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        startActivity(intent);
        return next();
    }

    /** Builds and shows the screen of the next started intent. */
    public static <T extends Activity> T next() {
        return startActivity(nextIntent());
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startActivity(Intent intent) {
        try {
            // The activity class comes from the intent's component. An intent without one throws a
            // NullPointerException here.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start and resume until it is visible.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static Intent nextIntent() {
        // A one-element array, because the lambda cannot assign a local variable.
        final Intent[] found = new Intent[1];
        // Each poll takes an intent off the queue, so a found intent is returned once and then
        // gone.
        waitFor(() -> (found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return found[0];
    }

    /** Runs the main looper until the condition holds, as answers arrive from other threads. */
    public static void waitFor(BooleanSupplier condition) {
        // 15 seconds in all, however many polls that takes.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Runs the tasks that other threads have posted to the main looper; the sleep gives
            // those threads time to post more.
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last idle runs the tasks posted along with the answer that made the condition true,
        // such as a toast or a list update.
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void click(View view) {
        view.performClick();
        // Runs the work the click posted, so synchronous results, such as validation toasts, can
        // be read at once.
        idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The row at the adapter position, scrolled to and waited for until the list has laid it out.
     * The scroll is repeated until then, as one made before the rows arrive is dropped.
     */
    public static View row(RecyclerView list, int position) {
        waitFor(() -> {
            // Both checks are needed: a view holder can remain from before the data changed, and
            // the count alone does not mean the row is laid out.
            if (list.findViewHolderForAdapterPosition(position) != null && list.getAdapter().getItemCount() > position) {
                return true;
            }
            list.scrollToPosition(position);
            return false;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the view with the id under the parent (null: no such view). */
    public static String text(View parent, int id) {
        TextView view = parent.findViewById(id);
        // Returns null rather than throwing, so a wait can poll before the view exists.
        return view == null ? null : view.getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
