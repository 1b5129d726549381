/*
 * Static helpers used across the app: a test for null-like strings, a click debounce that keeps
 * one shared timestamp, logging overloads and short toasts.
 */
package com.torvavel.whatsappstatussaver;

import android.content.Context;
import android.widget.Toast;

public class Global {
    public static long lastClickTime;

    public static boolean isEmptyStr(String value) {
        return value == null || value.isEmpty() || value.equalsIgnoreCase("null");
    }

    public static boolean isFastClick() {
        return isFastClick(1000L);
    }

    /**
     * Returns true while less than interval ms have passed since the last accepted click, and only
     * accepted clicks update lastClickTime. With interval 1000 and clicks at 0, 500 and 1200 ms,
     * only the 500 ms click is rejected.
     */
    public static boolean isFastClick(long interval) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < interval) {
            return true;
        } else {
            lastClickTime = currentTime;
            return false;
        }
    }

    public static void printLog(String title, int msg) {
        printLog(title + "==", ">" + msg);
    }

    public static void printLog(String title, String msg) {
    }

    public static void showToast(Context context, String txt) {
        Toast.makeText(context, txt, Toast.LENGTH_SHORT).show();
    }
}
