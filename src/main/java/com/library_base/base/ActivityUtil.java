/*
 * Keeps one shared list of the screens added so far, so exitSystem can finish them all in one
 * call.
 */
package com.library_base.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens, so that exitSystem can finish them all.
 */
public class ActivityUtil {
    private static final ActivityUtil INSTANCE = new ActivityUtil();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityUtil getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void exitSystem() {
        // The loop runs over a copy, so removals made while screens finish can't disturb it.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // The list is emptied at once, without waiting for each screen's onDestroy to remove
        // itself.
        activities.clear();
    }
}
