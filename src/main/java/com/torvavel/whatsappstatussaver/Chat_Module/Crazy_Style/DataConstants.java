package com.torvavel.whatsappstatussaver.Chat_Module.Crazy_Style;

import android.app.Activity;
import android.content.Intent;

import com.torvavel.whatsappstatussaver.ads.CC;

/**
 * Letter tables for the Crazy Style screen. Each entry of nameStyle holds the 26 letters a to z
 * of one Unicode style, in the order of myArray.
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
}
