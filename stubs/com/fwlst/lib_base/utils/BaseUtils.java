// Stand-in for the maker's UI helpers (com.fwlst.lib_base, not published).
package com.fwlst.lib_base.utils;

import android.app.Activity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BaseUtils {
    /** Paints the status bar in the given colour. */
    public static void setStatusBar(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    /** The time given in whole seconds since the epoch, in the given date pattern. */
    public static String formatTime(int seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000L));
    }
}
