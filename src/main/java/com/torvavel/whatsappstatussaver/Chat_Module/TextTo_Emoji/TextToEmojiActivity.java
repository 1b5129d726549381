package com.torvavel.whatsappstatussaver.Chat_Module.TextTo_Emoji;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.torvavel.whatsappstatussaver.Chat_Module.Crazy_Style.DataConstants;
import com.torvavel.whatsappstatussaver.R;

/**
 * Screen that draws each letter and digit of the typed text as a big block letter made of the
 * chosen emoji, one letter under the other, and copies the result or sends it to WhatsApp.
 */
public class TextToEmojiActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Five rows of five cells for a to z, then 0 to 9; '#' is drawn with the emoji.
     */
    public static final String[] GLYPHS = {
            ".###. #...# ##### #...# #...#", "####. #...# ####. #...# ####.", ".#### #.... #.... #.... .####",
            "####. #...# #...# #...# ####.", "##### #.... ####. #.... #####", "##### #.... ####. #.... #....",
            ".#### #.... #..## #...# .###.", "#...# #...# ##### #...# #...#", "##### ..#.. ..#.. ..#.. #####",
            "##### ...#. ...#. #..#. .##..", "#...# #..#. ###.. #..#. #...#", "#.... #.... #.... #.... #####",
            "#...# ##.## #.#.# #...# #...#", "#...# ##..# #.#.# #..## #...#", ".###. #...# #...# #...# .###.",
            "####. #...# ####. #.... #....", ".###. #...# #.#.# #..#. .##.#", "####. #...# ####. #..#. #...#",
            ".#### #.... .###. ....# ####.", "##### ..#.. ..#.. ..#.. ..#..", "#...# #...# #...# #...# .###.",
            "#...# #...# #...# .#.#. ..#..", "#...# #...# #.#.# ##.## #...#", "#...# .#.#. ..#.. .#.#. #...#",
            "#...# .#.#. ..#.. ..#.. ..#..", "##### ...#. ..#.. .#... #####",
            ".###. #..## #.#.# ##..# .###.", "..#.. .##.. ..#.. ..#.. .###.", ".###. #...# ..##. .#... #####",
            "####. ....# .###. ....# ####.", "#..#. #..#. ##### ...#. ...#.", "##### #.... ####. ....# ####.",
            ".###. #.... ####. #...# .###.", "##### ...#. ..#.. .#... #....", ".###. #...# .###. #...# .###.",
            ".###. #...# .#### ....# .###."};
    /**
     * Ideographic space, about as wide as an emoji, for the empty cells.
     */
    public static final String BLANK = "\u3000";

    public EditText edtText;
    public EditText edtEmoji;
    public TextView txtResult;
    public Button btnConvert;
    public Button btnCopy;
    public Button btnWhatsapp;
    public String message = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_to_emoji);

        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/ARIAL.TTF");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Text to Emoji");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Drawable drawable = getResources().getDrawable(R.drawable.ic_back);
        drawable.setTint(getResources().getColor(R.color.black));
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        edtText = findViewById(R.id.edtText);
        edtEmoji = findViewById(R.id.edtEmoji);
        txtResult = findViewById(R.id.txtResult);
        btnConvert = findViewById(R.id.btnConvert);
        btnCopy = findViewById(R.id.btnCopy);
        btnWhatsapp = findViewById(R.id.btnWhatsapp);

        edtText.setTypeface(custom_font);

        btnConvert.setOnClickListener(this);
        btnCopy.setOnClickListener(this);
        btnWhatsapp.setOnClickListener(this);
    }

    /**
     * Builds the message from the current inputs and shows it. Characters other than letters and
     * digits are skipped; a text without any, or an empty emoji, is refused with a toast.
     */
    private boolean convertText() {
        String emoji = edtEmoji.getText().toString().trim();
        StringBuilder sb = new StringBuilder();
        for (char c : edtText.getText().toString().toLowerCase().toCharArray()) {
            int index = c >= 'a' && c <= 'z' ? c - 'a' : c >= '0' && c <= '9' ? 26 + c - '0' : -1;
            if (index < 0)
                continue;
            for (String row : GLYPHS[index].split(" ")) {
                for (char cell : row.toCharArray())
                    sb.append(cell == '#' ? emoji : BLANK);
                sb.append("\n");
            }
            sb.append("\n");
        }
        if (sb.length() == 0) {
            Toast.makeText(this, "Please enter letters or numbers", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (emoji.length() == 0) {
            Toast.makeText(this, "Please enter an emoji", Toast.LENGTH_SHORT).show();
            return false;
        }
        message = sb.toString();
        txtResult.setText(message);
        return true;
    }

    @Override
    public void onClick(View view) {
        // Copy and send rebuild the message first, so they always carry what the inputs say.
        if (!convertText())
            return;

        if (view == btnCopy) {
            DataConstants.copyText(this, message);
        } else if (view == btnWhatsapp) {
            DataConstants.shareWhatsapp(this, message);
        }
    }
}
