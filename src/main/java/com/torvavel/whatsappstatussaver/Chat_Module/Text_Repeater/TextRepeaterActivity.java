/*
 * Builds a repeated text from three inputs (the text, a count and the new-line box) whenever any
 * of its three buttons is pressed. onClick calls repeatText for each button, so Repeat only shows
 * the result. Copy and WhatsApp first rebuild message and then hand it to DataConstants; message
 * is the only state shared between the two methods.
 */
package com.torvavel.whatsappstatussaver.Chat_Module.Text_Repeater;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.torvavel.whatsappstatussaver.Chat_Module.Crazy_Style.DataConstants;
import com.torvavel.whatsappstatussaver.R;

/**
 * Screen that repeats a text a given number of times, each repeat on a new line or after a space,
 * and copies the result or sends it to WhatsApp.
 */
public class TextRepeaterActivity extends AppCompatActivity implements View.OnClickListener {
    public EditText edtText;
    public EditText edtCount;
    public CheckBox chkNewLine;
    public TextView txtResult;
    public Button btnRepeat;
    public Button btnCopy;
    public Button btnWhatsapp;
    /**
     * Last built result; starts empty and changes only when repeatText succeeds.
     */
    public String message = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_repeater);

        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/ARIAL.TTF");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Text Repeater");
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
        edtCount = findViewById(R.id.edtCount);
        chkNewLine = findViewById(R.id.chkNewLine);
        txtResult = findViewById(R.id.txtResult);
        btnRepeat = findViewById(R.id.btnRepeat);
        btnCopy = findViewById(R.id.btnCopy);
        btnWhatsapp = findViewById(R.id.btnWhatsapp);

        edtText.setTypeface(custom_font);
        edtCount.setTypeface(custom_font);
        chkNewLine.setTypeface(custom_font);
        txtResult.setTypeface(custom_font);

        btnRepeat.setOnClickListener(this);
        btnCopy.setOnClickListener(this);
        btnWhatsapp.setOnClickListener(this);
    }

    /**
     * Builds the message from the current inputs and shows it. An empty text, or a count that is
     * empty or 0, is refused with a toast and gives false.
     */
    private boolean repeatText() {
        // Taken as typed, without trimming, so a text of only spaces still counts as text.
        String text = edtText.getText().toString();
        String count = edtCount.getText().toString();
        if (text.length() == 0) {
            Toast.makeText(this, "Please enter text", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The length test comes first, so an empty count never reaches Integer.parseInt.
        if (count.length() == 0 || Integer.parseInt(count) == 0) {
            Toast.makeText(this, "Please enter number of repeats", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Example: text hi with count 3 and the box unchecked gives hi hi hi. With the box checked
        // it gives three lines, with no newline after the last.
        String separator = chkNewLine.isChecked() ? "\n" : " ";
        StringBuilder sb = new StringBuilder();
        // The count is parsed again on each pass; its value does not change inside the loop.
        for (int i = 0; i < Integer.parseInt(count); i++) {
            // Putting the separator before every repeat but the first leaves no trailing space or
            // newline.
            if (i > 0)
                sb.append(separator);
            sb.append(text);
        }
        // Kept in the field so the copy and share calls send exactly what is shown.
        message = sb.toString();
        txtResult.setText(message);
        return true;
    }

    @Override
    public void onClick(View view) {
        // Copy and send rebuild the message first, so they always carry what the inputs say.
        if (!repeatText())
            return;

        // Repeat needs no branch of its own, because repeatText has already shown the result.
        if (view == btnCopy) {
            DataConstants.copyText(this, message);
        } else if (view == btnWhatsapp) {
            // DataConstants.shareWhatsapp shows its own toast when WhatsApp is missing, so nothing
            // is checked here.
            DataConstants.shareWhatsapp(this, message);
        }
    }
}
