/*
 * Builds the rows of the caption list, one row per string in the array it is given. Each row shows
 * the caption and three buttons. Copy puts the caption on the clipboard. The second button sends
 * it as plain text to one fixed app package. Share offers it to any app that accepts a text SEND
 * intent. Each handler reads its caption from strArray by the captured position when tapped.
 */
package com.torvavel.whatsappstatussaver.Chat_Module.Tools_CaptionStatusShare;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torvavel.whatsappstatussaver.R;
import com.torvavel.whatsappstatussaver.ads.CC;

import java.util.Objects;

public final class Tools_CaptionAdapter extends BaseAdapter {
    public Context context;
    public String[] strArray;
    public LayoutInflater layInflater;

    /**
     * The context supplies the inflater, fonts, clipboard service and startActivity calls.
     * startActivity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, which both send
     * intents set.
     */
    public Tools_CaptionAdapter(Context context, String[] strArray) {
        this.context = context;
        this.strArray = strArray;
        this.layInflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return this.strArray.length;
    }

    /**
     * Returns the position itself rather than the caption string; getItemId below is 0 for every
     * row.
     */
    @Override
    public final Object getItem(int i) {
        return i;
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View rowView = this.layInflater.inflate(R.layout.caption_listview_item_, null);
        final String caption = this.strArray[i];
        Typeface typeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/ARIAL.TTF");
        TextView textView = rowView.findViewById(R.id.txSender);
        textView.setText(caption);
        textView.setTypeface(typeface);
        ImageView wupButton = rowView.findViewById(R.id.wup_button);
        ImageView shareButton = rowView.findViewById(R.id.share_button);
        ((ImageView) rowView.findViewById(R.id.copy_button)).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public final void onClick(View view) {
                // The clip label is only the clip's description; the text placed on the clipboard
                // is the caption at this row's position.
                String caption = Tools_CaptionAdapter.this.strArray[i];
                ((ClipboardManager) Objects.requireNonNull(Tools_CaptionAdapter.this.context.getSystemService(Context.CLIPBOARD_SERVICE))).setPrimaryClip(ClipData.newPlainText("Copied Text", caption));
                Toast.makeText(Tools_CaptionAdapter.this.context, "Copied To Clipboard", Toast.LENGTH_SHORT).show();
            }
        });
        wupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                String caption = Tools_CaptionAdapter.this.strArray[i];
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setType("text/plain");
                // setPackage limits delivery to that one app; if it is not installed,
                // startActivity throws ActivityNotFoundException and the wupnotinstalled message
                // is shown.
                intent.setPackage("com.whatsapp");
                intent.putExtra("android.intent.extra.TEXT", caption);
                try {
                    Tools_CaptionAdapter.this.context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(Tools_CaptionAdapter.this.context, R.string.wupnotinstalled, Toast.LENGTH_SHORT).show();
                }

                // Runs after the send attempt whether or not it succeeded.
                CC.ThirdParty();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String caption = Tools_CaptionAdapter.this.strArray[i];
                // With no package set, the system chooses among all apps that accept plain text;
                // if none exists, the catch shows a toast instead.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", caption);
                try {
                    Tools_CaptionAdapter.this.context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(Tools_CaptionAdapter.this.context, "Some problems", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return rowView;
    }
}
