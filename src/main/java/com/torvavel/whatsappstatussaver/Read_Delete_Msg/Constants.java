/*
 * Shared keys and texts for the deleted-message feature. It holds the notification text markers
 * that NotificationService uses to skip summary notices and spot deletion notices, and the package
 * names it accepts. It also holds the preference file names and keys under which the captured list
 * and the switches are kept, and user-facing messages.
 */
package com.torvavel.whatsappstatussaver.Read_Delete_Msg;

public class Constants {
    //Common
    public static final String MESSAGEFROM = "messages from";
    /**
     * MESSAGEFROM and this value are matched with contains against a notification's text; a text
     * holding either, such as "3 new messages", is dropped as a summary and not stored.
     */
    public static final String NEW_MESSAGE = " new messages";
    public static final String WHATSAPP = "WhatsApp";
    /**
     * Notifications from these two packages are the only ones captured or checked for deletion
     * notices; every other package returns early.
     */
    public static final String WHATSAPP_PKG = "com.whatsapp";
    public static final String WHATSAPP_B_PKG = "com.whatsapp.w4b";
    /**
     * A posted text containing this marker is treated as a deletion notice and raises an alert;
     * such a text is never stored.
     */
    public static final String MSG_DELETED = "This message was deleted";

    //Preferences
    public static final String DATA_FILE_NAME = "Notification_DATA";
    /**
     * Key of the JSON array of Notification objects in DATA_FILE_NAME: NotificationService appends
     * to it, MessageActivity rewrites it after a removal, and PrefFragment removes it.
     */
    public static final String notification_id = "Notifications";
    /**
     * This switch and the sound switch below are read from PREF_FILE_NAME, where both default to
     * true when never written.
     */
    public static final String IS_NOTIFICATION_ON = "notification_alert";
    public static final String IS_NOTIFICATION_SOUND_ON = "notification_sound";

    public static final String text_id = "text";
    public static final String time_id = "time";
    public static final String rec_id = "recieved";
    /**
     * Boolean in DATA_FILE_NAME that gates all capturing; it reads false when unset, so nothing is
     * stored or alerted until true is written under this key.
     */
    public static final String service_status = "service_status";
    public static int i = 0;

    //Permission
    public static final String PERMISSION_REASON =
            "This app uses notification service to access messages before being" +
                    " deleted. Tap on Allow to open setting and turn on notification access for Antidelete";

    //Share
    public static final String SHARE ="This app you can read WhatsApp messages even after they" +
            " are deleted 😳😳 \n\nDownload Now 😃\n";


    //Common
    public static final String PREF_FILE_NAME = "in.exampledev.antidelete_preferences";
    public static final String GREAT = "Great! Now you will get Notification if someone deletes any message.";
    public static final String XIAOMI = "Xiaomi devices require additional auto start permission to work properly.";
    public static final String STOPPED = "Service not running...";
    public static final String RUNNING = "Service running...";
    public static final String TURNON = "turn on the service to see messages here after being deleted";
}
