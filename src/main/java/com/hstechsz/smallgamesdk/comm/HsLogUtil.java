/*
 * Writes debug messages to Android's log, all under one fixed tag.
 */
package com.hstechsz.smallgamesdk.comm;

import android.util.Log;

public final class HsLogUtil {

    private static final String TAG = "HsLogUtil";

    private HsLogUtil() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
