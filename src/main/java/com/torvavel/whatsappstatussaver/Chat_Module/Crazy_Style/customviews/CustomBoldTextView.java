/*
 * Text view styled from XML: it reads a tag string from the CustomTextView styleable, maps it to a
 * fixed text size, and applies the fonts/times.ttf asset typeface. Each constructor stores the
 * context and then calls init, but only the XML constructors pass attributes.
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
public class CustomBoldTextView extends TextView {

    public Context context;

    public CustomBoldTextView(Context context) {
        super(context);
        this.context = context;
        init(null);
    }


    public CustomBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public CustomBoldTextView(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        this.context = context;
        init(attrs);
    }

    /**
     * With null attrs (the code-only constructor), nothing is applied, not even the font. A
     * missing or unknown tag still gets the typeface but keeps the default size.
     */
    public void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            String tag = a.getString(0);
            if (tag != null) {
                if (tag.equals("TITLE_TEXT")) {
                    // setTextSize(float) uses sp units, so a TITLE_TEXT view draws at 5.8sp.
                    this.setTextSize(5.8f);
                } else if (tag.equals("DES_TEXT")) {
                    this.setTextSize(4.5f);
                } else if (tag.equals("NORMAL_TEXT")) {
                    this.setTextSize(5.0f);
                }
            }
            this.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/times.ttf"));

            // Recycle only after the reads; the TypedArray must not be used afterward.
            a.recycle();

        }
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
