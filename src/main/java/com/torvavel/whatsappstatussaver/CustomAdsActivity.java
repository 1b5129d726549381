package com.torvavel.whatsappstatussaver;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.torvavel.whatsappstatussaver.FullAdsCustom.FullCustomAdsDailog;

/**
 * Exit screen that MainActivity starts as the root of a cleared task: it shows one house app in
 * FullCustomAdsDailog, and the dialog's Close (delete) ends it, and so leaves the app.
 */
public class CustomAdsActivity extends AppCompatActivity implements FullCustomAdsDailog.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new FullCustomAdsDailog(this).show(getSupportFragmentManager(), "FullCustomAdsDailog");
    }

    @Override
    public void delete() {
        finish();
    }
}
