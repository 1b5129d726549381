/*
 * Immutable record of one captured message that Gson stores in the JSON list; time already holds
 * formatted display text.
 */
package com.torvavel.whatsappstatussaver.Read_Delete_Msg;

public class Notification {
    public final String pkg;
    public final String title;
    public final String message;
    public final String time;

    public Notification(String pkg, String title, String message, String time) {
        this.pkg = pkg;
        this.title = title;
        this.message = message;
        this.time = time;
    }
}
