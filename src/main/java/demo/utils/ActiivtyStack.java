/*
 * Holds the open activities in one static instance that every caller reaches through
 * getScreenManager. Pushing adds on top, while popping removes the given activity wherever it
 * sits.
 */
package demo.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * The activities that are open, the most recently pushed on top. Each activity pushes itself when
 * created and pops itself when destroyed.
 */
public class ActiivtyStack {

    private static final ActiivtyStack screenManager = new ActiivtyStack();
    private final Stack<Activity> activityStack = new Stack<>();

    public static ActiivtyStack getScreenManager() {
        return screenManager;
    }

    public void pushActivity(Activity activity) {
        activityStack.push(activity);
    }

    public void popActivity(Activity activity) {
        // Removes the first matching entry, even one below the top, and does nothing if the
        // activity is absent.
        activityStack.remove(activity);
    }
}
