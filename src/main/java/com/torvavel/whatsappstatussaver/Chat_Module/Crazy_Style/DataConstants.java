package com.torvavel.whatsappstatussaver.Chat_Module.Crazy_Style;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.torvavel.whatsappstatussaver.R;

import com.torvavel.whatsappstatussaver.ads.CC;

/**
 * Letter tables for the Crazy Style screen. Each entry of nameStyle holds the 26 letters a to z
 * of one Unicode style, in the order of myArray. copyText and shareWhatsapp serve Text Repeater
 * and Text to Emoji.
 */
public class DataConstants {

    public static String[] myArray = letters('a');

    public static String[][] nameStyle = {
            letters(0x1D41A), // bold
            letters(0x1D482), // bold italic
            letters(0x1D4EA), // bold script
            letters(0x1D586), // bold fraktur
            letters(0x1D552), // double-struck
            letters(0x1D5EE), // sans-serif bold
            letters(0x1D68A), // monospace
            letters(0x24D0),  // circled
            letters(0xFF41),  // fullwidth
            "\u1d00 \u0299 \u1d04 \u1d05 \u1d07 \ua730 \u0262 \u029c \u026a \u1d0a \u1d0b \u029f \u1d0d \u0274 \u1d0f \u1d18 \u01eb \u0280 s \u1d1b \u1d1c \u1d20 \u1d21 x \u028f \u1d22".split(" ") // small caps
    };

    /**
     * The 26 letters that start at the code point of 'a' in a style.
     */
    private static String[] letters(int first) {
        String[] letters = new String[26];
        for (int i = 0; i < 26; i++) {
            letters[i] = new String(Character.toChars(first + i));
        }
        return letters;
    }

    /**
     * Offers the text to any app that takes plain text.
     */
    public static void shareAll(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, "Share with"));
        CC.ThirdParty();
    }

    /**
     * Puts the text on the clipboard.
     */
    public static void copyText(Activity activity, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("Copied Text", text));
        Toast.makeText(activity, "Copied to clipboard", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the text to WhatsApp, or says that WhatsApp is not installed.
     */
    public static void shareWhatsapp(Activity activity, String text) {
        try {
            activity.getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
            Intent waIntent = new Intent(Intent.ACTION_SEND);
            waIntent.setType("text/plain");
            waIntent.setPackage("com.whatsapp");
            waIntent.putExtra(Intent.EXTRA_TEXT, text);
            activity.startActivity(Intent.createChooser(waIntent, "Share with"));
            CC.ThirdParty();
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(activity.getApplicationContext(), R.string.wupnotinstalled, Toast.LENGTH_SHORT).show();
        }
    }
}
