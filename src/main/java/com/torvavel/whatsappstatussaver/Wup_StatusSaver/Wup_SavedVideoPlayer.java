/*
 * Plays the file named by the "Vplay" extra as soon as the screen is created, with the platform
 * media controller for pausing and seeking. Both floating buttons share one click handler, which
 * closes the menu first. Delete asks for confirmation, removes the file and its media index entry,
 * and leaves. Share hands the file to a chooser through a content URI.
 */
package com.torvavel.whatsappstatussaver.Wup_StatusSaver;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.torvavel.whatsappstatussaver.R;
import com.torvavel.whatsappstatussaver.Save_ImageviewActivity;
import com.torvavel.whatsappstatussaver.ads.CC;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import java.io.File;

/**
 * Plays a saved video ("Vplay" is its path) and offers share and delete from a floating menu, as
 * Save_ImageviewActivity does for saved images.
 */
public class Wup_SavedVideoPlayer extends AppCompatActivity implements View.OnClickListener {
    public VideoView videoView;
    public FloatingActionMenu floatMenu;
    /**
     * Set once in onCreate; the share and delete paths both build their File from it.
     */
    public String filePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wup_saved_video_player);
        floatMenu = findViewById(R.id.imageViwerrFlotingMenu);
        FloatingActionButton shareButton = findViewById(R.id.share);
        FloatingActionButton deleteButton = findViewById(R.id.delete);
        shareButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        // getExtras() is dereferenced directly, so the screen must be started with the "Vplay"
        // extra.
        filePath = getIntent().getExtras().getString("Vplay");
        videoView = findViewById(R.id.myvideoview);
        videoView.setVideoPath(filePath);
        videoView.setMediaController(new MediaController(this));
        videoView.requestFocus();
        videoView.start();
    }

    @Override
    public void onClick(View v) {
        // Closing first folds the menu away whichever button was tapped.
        floatMenu.close(true);
        if (v.getId() == R.id.delete) {
            new AlertDialog.Builder(this)
                    .setMessage("Are you sure to delete the Video from your device's local storage?")
                    .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // As in Save_ImageviewActivity, a failed delete leaves the screen open.
                            File file = new File(filePath);
                            if (file.exists() && file.delete()) {
                                // Runs only after a successful delete, so the media store entry is
                                // dropped only for a file that is really gone. finish then returns
                                // to the caller.
                                Save_ImageviewActivity.removeFromMediaStore(Wup_SavedVideoPlayer.this, file);
                                finish();
                                Toast.makeText(Wup_SavedVideoPlayer.this, "Video Deleted Successfully....", Toast.LENGTH_LONG).show();
                            }
                        }
                    })
                    .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.cancel();
                        }
                    })
                    .show();
        } else if (v.getId() == R.id.share) {
            // FileProvider turns the path into a content URI that the receiving app can read. The
            // authority must match a provider declared for this app, and the file must lie under
            // one of its configured paths, or the call throws IllegalArgumentException.
            Uri videoUri = FileProvider.getUriForFile(this, "com.torvavel.whatsappstatussaver", new File(filePath));
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
            // A wildcard video type lets any app that accepts video appear in the chooser.
            shareIntent.setType("video/*");
            startActivity(Intent.createChooser(shareIntent, "Share Video"));
            CC.ThirdParty();
        }
    }
}
