/*
 * Shows one saved image passed in through the "Vplay" intent extra and lets the user share or
 * delete it from a floating menu. onCreate reads the path, puts the bare file name into the static
 * savedFileNames list and loads the image with Glide. onClick serves both menu buttons. Delete
 * asks for confirmation, removes the file and its matching video MediaStore row, then closes the
 * screen. Share wraps the path in a FileProvider content URI and opens a chooser.
 */
package com.torvavel.whatsappstatussaver;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;

import com.torvavel.whatsappstatussaver.ads.CC;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import java.io.File;
import java.util.ArrayList;

public class Save_ImageviewActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView mImageview;
    public FloatingActionButton fDeleteV, fShareV;
    public FloatingActionMenu floatMenu;
    public int mediaType;
    /**
     * Static, so it is shared by every instance of this screen; onCreate clears it and adds one
     * name, so after onCreate it holds only the current file's name.
     */
    public static ArrayList<String> savedFileNames = new ArrayList<>();



    public int position;
    public String filePath;
    public String fileName;

    public int length;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save__imageview);
        floatMenu = findViewById(R.id.imageViwerrFlotingMenu);
        fShareV = findViewById(R.id.share);
        fDeleteV= findViewById(R.id.delete);

        fShareV.setOnClickListener(this);
        fDeleteV.setOnClickListener(this);
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            filePath = extras.getString("Vplay");
            position = extras.getInt("position");
        }
        mImageview = findViewById(R.id.myvideoview);
        savedFileNames.clear();
        // Unlike the null check above, this line needs the extras and the "Vplay" string to be
        // present. For "/a/b/x.jpg" the name is "x.jpg". A value with no '/' gives lastIndexOf -1,
        // so the whole string is kept.
        fileName = getIntent().getExtras().getString("Vplay").substring(getIntent().getExtras().getString("Vplay").lastIndexOf("/") + 1);
        savedFileNames.add(fileName);

        // Load the saved image into the view
        Glide.with(this).load(getIntent().getExtras().getString("Vplay")).into(mImageview);

        // If there is no "type" extra, Bundle.getInt gives 0.
        mediaType = getIntent().getExtras().getInt("type");
        floatMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the menu itself only closes it when it is already open; true makes the
                // close animated.
                if (Save_ImageviewActivity.this.floatMenu.isOpened()) {
                    Save_ImageviewActivity.this.floatMenu.toggle(true);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete:

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("Are you sure to delete the Video from your device's local storage?");
                    builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            floatMenu.close(true);
                            Uri uri= Uri.parse(filePath);
                            File file = new File(uri.getPath() );
                            if( file.exists() ) {

                                // The MediaStore cleanup, finish and toast run only when the
                                // delete succeeds. A failed delete only logs the path, and a
                                // missing file does nothing, so the screen stays open.
                                if(file.delete()) {
                                    removeFromMediaStore(Save_ImageviewActivity.this, new File(filePath));
                                    onFileDeleted(Save_ImageviewActivity.this);
                                    finish();
                                    Toast.makeText(Save_ImageviewActivity.this, "Video Deleted Successfully....", Toast.LENGTH_LONG).show();
                                }
                                else {
                                    System.out.println("file not Deleted :" + uri.getPath());
                                }
                            }

                        }
                    });
                    builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.cancel();
                        }
                    });

                    builder.create().show();


                break;
            case R.id.share:
                floatMenu.close(true);
                // getUriForFile throws IllegalArgumentException when the file is not under a path
                // that the provider registered for this authority allows.
                Uri imageUri = FileProvider.getUriForFile(this, "com.torvavel.whatsappstatussaver", new File(filePath));
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                shareIntent.setType("image/*");
                startActivity(Intent.createChooser(shareIntent, "Share Image"));
                CC.ThirdParty();
                break;

        }
    }

    /**
     * Queries the video collection for rows whose DATA column equals the file's absolute path.
     * Only the first match is deleted, by its _ID. With no match the store is left unchanged.
     */
    public static void removeFromMediaStore(Context context, File file) {
        String[] projection = {MediaStore.Video.Media._ID};
        String selection = MediaStore.Video.Media.DATA + " = ?";
        String[] selectionArgs = {file.getAbsolutePath()};
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = contentResolver.query(uri, projection, selection, selectionArgs, null);
        if (cursor.moveToFirst()) {
            long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
            Uri deleteUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
            contentResolver.delete(deleteUri, null, null);
        }
        cursor.close();
    }
    public static void onFileDeleted(Save_ImageviewActivity context) {

    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
