package com.torvavel.whatsappstatussaver.Chat_Module.Crazy_Style;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.torvavel.whatsappstatussaver.R;
import com.torvavel.whatsappstatussaver.ads.CC;

/**
 * One row per style. Each row shows the current text in that style, with share, WhatsApp and copy
 * buttons.
 */
public class StylishTextAdapter extends RecyclerView.Adapter<StylishTextAdapter.MyViewHolder> {
    public Activity context;
    public String text;
    public String[][] font;

    /**
     * font only sets the row count, while rows render from DataConstants.nameStyle. Both arrays
     * must have the same length or binding goes out of bounds.
     */
    public StylishTextAdapter(Activity context, String[][] font, String[] myArray,String text) {
        this.context = context;
        this.font = font;
        this.text=text;

    }

    // This function is used to provide the special text format
    //  according to the position
    // provided in the font [] [] array
    private String StyleMaker(char[] text, String[] fontStyle)
    {
        // stringBuffer is  provid the sequence of characters
        StringBuffer sb = new StringBuffer();


        // for loop to detect the each character of the string
        for (int i = 0; i < text.length; i++) {
            // Only 'a' to 'z' (codes 97 to 122) are replaced, at index code minus 97; for example
            // 'c' maps to index 2. fontStyle therefore needs at least 26 entries. Every other
            // character is appended unchanged.
            if ((int) text[i] - 97 >= 0 && (int) text[i] - 97 <= 25) {
                sb.append(fontStyle[(int)text[i] - 97]);
            }
            else {
                sb.append(text[i]);
            }
        }
        return sb.toString();
    }


    // This function is used to get the number of
    // item present in the list
    @Override
    public int getItemCount()
    {
        // The row count comes from font, not from nameStyle.
        return font.length;
    }


    // This function binds the styled text to the row
    // and sets the click listeners for share, whatsapp and copy
    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int position)
    {
        //call the style Maker function that return the
        // special text format in the myViewHolder.textView
        myViewHolder.textView.setText(StyleMaker(text.toString().toLowerCase().toCharArray(), DataConstants.nameStyle[position]));
        myViewHolder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the adapter's Activity to be a FancyTextActivity; any other
                // activity throws ClassCastException.
                DataConstants.shareAll((FancyTextActivity) context,myViewHolder.textView.getText().toString());
            }
        });

        myViewHolder.whatsappshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no package check here. Any exception from starting the chooser shows
                // the not-installed toast.
                try {
                    Intent waIntent = new Intent(Intent.ACTION_SEND);
                    waIntent.setType("text/plain");
                    waIntent.setPackage("com.whatsapp");

                    waIntent.putExtra(Intent.EXTRA_TEXT, myViewHolder.textView.getText().toString());
                    context.startActivity(Intent.createChooser(waIntent, "Share with"));


                } catch (Exception e) {
                    Toast.makeText(context, R.string.wupnotinstalled, Toast.LENGTH_SHORT)
                            .show();
                }
                // Runs after the try, whether or not the share started.
                CC.ThirdParty();
            }
        });

        myViewHolder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboardManager=(ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the styled text as displayed, not the raw input.
                clipboardManager.setText(myViewHolder.textView.getText());
                Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show();

            }
        });

    }

    // This function provide the UI of the style list
    // according to the position each stylish text view is added here
    // using MyViewHolder and add this in the list using return
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fancytext_listitem, parent, false));
    }

    // This class provide the textView to display it in the recyclerView
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public ImageView share, whatsappshare,copy;
        public LinearLayout shareLayout;

        public MyViewHolder(View view)
        {
            super(view);
            textView = view.findViewById(R.id.txSender);
            whatsappshare=view.findViewById(R.id.iv_whatsapp);
            share=view.findViewById(R.id.iv_share);
            copy=view.findViewById(R.id.iv_copy);
            shareLayout=view.findViewById(R.id.sharelayout);
        }
    }

    public void setName (String message)
    {
        this.text = message;
        System.out.println("new text="+message);
        // Rebinds every row, since every style depends on the same text.
        notifyDataSetChanged();
    }
}
