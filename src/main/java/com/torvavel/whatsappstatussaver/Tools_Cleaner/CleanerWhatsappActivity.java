/*
 * Builds one row per media folder, each with a Clean button, then walks every folder on each
 * resume to show its file count and total size. One recursive walk serves both counting and
 * deleting: askClean's YES runs it with deletion on, then recounts all rows and reports how many
 * files went. Rows are matched to folders by position, so folderList must hold exactly the rows
 * added in onCreate, in FOLDERS order. mediaPath must be set in onCreate before any walk.
 */
package com.torvavel.whatsappstatussaver.Tools_Cleaner;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.torvavel.whatsappstatussaver.R;

import java.io.File;

/**
 * WhatsApp Cleaner: each media folder under the WhatsApp folder with its file count and size; its
 * Clean button deletes the folder's files after a YES/NO question. A missing folder shows as empty.
 */
public class CleanerWhatsappActivity extends AppCompatActivity {
    /**
     * Folder names under the media path. FOLDERS[i] is labelled by TITLES[i] and also picks row i
     * of folderList, so both arrays must keep the same length and order.
     */
    public static final String[] FOLDERS = {"WhatsApp Images", "WhatsApp Video", "WhatsApp Audio",
            "WhatsApp Voice Notes", "WhatsApp Documents", "WhatsApp Animated Gifs", "WhatsApp Stickers"};
    public static final String[] TITLES = {"Images", "Videos", "Audio", "Voice Notes", "Documents",
            "Animated Gifs", "Stickers"};

    public LinearLayout folderList;
    public String mediaPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cleaner_whatsapp);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("WhatsApp Cleaner");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The same API-level rule as MainActivity.wupPath, one level up from .Statuses.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            // Example: for Images on this branch, getFolder gives the external storage root
            // followed by /Android/media/com.whatsapp/Whatsapp/Media/WhatsApp Images.
            mediaPath = "/Android/media/com.whatsapp/Whatsapp/Media/";
        } else {
            mediaPath = "/Whatsapp/Media/";
        }

        Typeface tp = Typeface.createFromAsset(getAssets(), "fonts/ARIAL.TTF");
        Typeface bold = Typeface.createFromAsset(getAssets(), "fonts/ARIALBD.TTF");
        folderList = findViewById(R.id.folderList);
        // Rows are added in index order, which showSizes relies on when it looks up row i with
        // getChildAt(i).
        for (int i = 0; i < FOLDERS.length; i++) {
            View row = getLayoutInflater().inflate(R.layout.cleaner_item, folderList, false);
            TextView name = row.findViewById(R.id.txtFolderName);
            TextView size = row.findViewById(R.id.txtFolderSize);
            Button clean = row.findViewById(R.id.btnClean);
            name.setText(TITLES[i]);
            name.setTypeface(bold);
            size.setTypeface(tp);
            clean.setTypeface(bold);
            // A final copy of i, so each button's listener keeps its own folder index.
            final int index = i;
            clean.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    askClean(index);
                }
            });
            folderList.addView(row);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, after onCreate has added the rows, so the sizes
        // reflect files changed elsewhere.
        showSizes();
    }

    public File getFolder(int index) {
        return new File(Environment.getExternalStorageDirectory() + mediaPath + FOLDERS[index]);
    }

    public void showSizes() {
        for (int i = 0; i < FOLDERS.length; i++) {
            // Fresh counters for each folder: index 0 is the file count and index 1 the byte
            // total. A missing folder leaves both at zero, shown as "0 files" with a zero size.
            long[] countAndSize = new long[2];
            walk(getFolder(i), countAndSize, false);
            TextView size = folderList.getChildAt(i).findViewById(R.id.txtFolderSize);
            size.setText(countAndSize[0] + " files, " + Formatter.formatFileSize(this, countAndSize[1]));
        }
    }

    /**
     * Counts the files under dir (sub-folders included) into countAndSize, deleting each one when
     * delete is set. A missing folder adds nothing.
     */
    private void walk(File dir, long[] countAndSize, boolean delete) {
        File[] files = dir.listFiles();
        if (files == null)
            return;
        for (File file : files) {
            if (file.isDirectory()) {
                walk(file, countAndSize, delete);
            } else {
                // The length is read before deleting, since a deleted file reports zero. A file
                // whose delete fails is not counted, so in delete mode the totals cover only
                // removed files. Sub-folders are walked but never removed.
                long length = file.length();
                if (!delete || file.delete()) {
                    countAndSize[0]++;
                    countAndSize[1] += length;
                }
            }
        }
    }

    public void askClean(final int index) {
        new AlertDialog.Builder(this)
                .setMessage("Are you sure to delete all " + TITLES[index] + " of WhatsApp from your device?")
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        long[] countAndSize = new long[2];
                        // Deletes only under this folder. showSizes then recounts every row, and
                        // the toast reports the number of files actually deleted.
                        walk(getFolder(index), countAndSize, true);
                        showSizes();
                        Toast.makeText(CleanerWhatsappActivity.this, countAndSize[0] + " files deleted", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // NO only closes the dialog; no file is touched.
                        dialogInterface.cancel();
                    }
                })
                .show();
    }
}
