package com.torvavel.whatsappstatussaver.Wup_StatusSaver;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.torvavel.whatsappstatussaver.R;

/**
 * Full-screen pager over the saved images of Wup_SavedImageFragment, opened at the tapped one.
 */
public class Wup_SavedImageViewer extends AppCompatActivity {
    public int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wup_saved_image_viewer);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // "Position" indexes Wup_SavedImageFragment.savedImages, which Wup_saveImgAdapter pages
            // over in the same order.
            this.position = extras.getInt("Position");
            ViewPager pager = findViewById(R.id.view_pager);
            pager.setAdapter(new Wup_saveImgAdapter(this));
            pager.setCurrentItem(this.position);
        }
    }
}
