// Stand-in for the maker's UI helpers (com.fwlst.lib_base, not published).
package com.fwlst.lib_base.utils;

import android.app.Activity;

public class BaseUtils {
    /** Paints the status bar in the given colour. */
    public static void setStatusBar(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
