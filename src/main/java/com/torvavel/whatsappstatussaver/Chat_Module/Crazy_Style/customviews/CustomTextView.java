/*
 * Text view styled from XML with the same tag-to-size mapping as CustomBoldTextView, but with the
 * fonts/Courgette-Regular.ttf asset typeface. The constructors save the context and call init, and
 * only those given an AttributeSet change size or font.
 */
package com.torvavel.whatsappstatussaver.Chat_Module.Crazy_Style.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.torvavel.whatsappstatussaver.R;

@SuppressLint("AppCompatCustomView")
public class CustomTextView extends TextView {

    public Context context;

    public CustomTextView(Context context) {
        super(context);
        this.context = context;
        init(null);
    }


    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        this.context = context;
        init(attrs);
    }

    /**
     * Index 0 is the first attribute of the CustomTextView styleable, read as a string. The three
     * accepted tags set sizes of 5.8, 4.5 and 5.0 sp.
     */
    public void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            String tag = a.getString(0);
            if (tag != null) {
                if (tag.equals("TITLE_TEXT")) {
                    this.setTextSize(5.8f);
                } else if (tag.equals("DES_TEXT")) {
                    this.setTextSize(4.5f);
                } else if (tag.equals("NORMAL_TEXT")) {
                    this.setTextSize(5.0f);
                }
            }
            // The typeface is created from assets once for each view that is inflated with
            // attributes, and it is applied whatever the tag is.
            this.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Courgette-Regular.ttf"));

            a.recycle();

        }
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
