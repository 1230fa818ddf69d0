// Stand-in for the old immersion status-bar library (com.gyf.barlibrary, not served): draws the activity under a
// transparent status bar.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;

import androidx.core.view.WindowCompat;

public class ImmersionBar {
    private final Activity activity;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public void init() {
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public void destroy() {
    }
}
