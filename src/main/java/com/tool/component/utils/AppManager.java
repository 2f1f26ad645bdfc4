package com.tool.component.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of open activities: each adds itself when created and leaves through finishActivity.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();
    private final Stack<Activity> activities = new Stack<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /** The activity added last, or null when none is open. */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.lastElement();
    }

    /** Takes the activity off the stack and finishes it if it is still running. */
    public void finishActivity(Activity activity) {
        if (activity == null) return;
        activities.remove(activity);
        if (!activity.isFinishing()) activity.finish();
    }
}
