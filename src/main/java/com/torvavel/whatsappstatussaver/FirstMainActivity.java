/*
 * Main menu screen of the app: it requests runtime permissions, styles a collapsing app bar, and
 * sends taps on eleven tiles to other screens. A tap goes through onClick, which turns the view id
 * into an index stored in isFor. doActionFor then picks one getNextActivityN method, which builds
 * an Intent in the shared field i and starts it. Three of these methods first call
 * appInstalledOrNot for the package com.whatsapp and show a toast instead when it is absent. The
 * app bar offset is shared between a listener and onBackPressed. The options menu opens store
 * pages or a share chooser.
 */
package com.torvavel.whatsappstatussaver;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.torvavel.whatsappstatussaver.Chat_Locker.Activity.LockActivity;
import com.torvavel.whatsappstatussaver.Chat_Module.Blank_Message.BlankMessageActivity;
import com.torvavel.whatsappstatussaver.Chat_Module.Crazy_Style.FancyTextActivity;
import com.torvavel.whatsappstatussaver.Chat_Module.TextTo_Emoji.TextToEmojiActivity;
import com.torvavel.whatsappstatussaver.Chat_Module.Text_Repeater.TextRepeaterActivity;
import com.torvavel.whatsappstatussaver.Chat_Module.Tools_AsciiFaces.AsciiFacesActivity;
import com.torvavel.whatsappstatussaver.Chat_Module.Tools_CaptionStatusShare.Caption_Status_Activity;
import com.torvavel.whatsappstatussaver.Chat_Module.Tools_DirectChat.ChatDirectActivity;
import com.torvavel.whatsappstatussaver.Read_Delete_Msg.ReadDeleteChateActivity;
import com.torvavel.whatsappstatussaver.Tools_Cleaner.CleanerWhatsappActivity;
import com.torvavel.whatsappstatussaver.Wup_StatusSaver.Wup_RecentStoriesActivity;
import com.torvavel.whatsappstatussaver.ads.CC;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Registered as the single click listener for every tile, so onClick must tell the tiles apart by
 * view id.
 */
public class FirstMainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Last vertical offset reported by the app bar. It is 0 when the bar is fully expanded and
     * negative while it is scrolled up, and onBackPressed reads it to decide between expanding and
     * finishing.
     */
    public int offset;
    public LinearLayout lin_Status_Saver, lin_Cleaner, lin_ReadDel, lin_AsciiFace, lin_TextRepeat, lin_TextToEmoji, lin_CrazyStyle, lin_caption, lin_BlankMsg, lin_QuickRpy, lin_ChatLocker;
    public TextView txtStatus, txtCleaner, txtReadDelete, txtChatLocker, txtAsciiFace, txtRepeater, txtEmoji, txtCaption, txtStyle, txtBlankMsg, txtQuickRpy, subTitle;
    public CollapsingToolbarLayout colToolBar;
    public AppBarLayout appbar;
    /**
     * Index of the last tapped tile, from 0 to 10. It stays -1 until the first recognised tap, and
     * onClick only dispatches after setting it.
     */
    public int isFor = -1;
    /**
     * Shared Intent slot that each getNextActivity method overwrites before starting it, so it
     * holds only the most recent launch.
     */
    public Intent i;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.torvavel.whatsappstatussaver.R.layout.activity_first_main);
        // Must follow setContentView, because the toolbar is looked up in the layout that was just
        // inflated.
        setSupportActionBar((Toolbar) findViewById(com.torvavel.whatsappstatussaver.R.id.toolbar));


        // If any single permission is missing, the whole list is requested again with request code
        // 0. SYSTEM_ALERT_WINDOW is not checked: only the overlay settings grant it. The API-level
        // check keeps requestPermissions, an API 23 method, from being called on older devices.
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != android.content.pm.PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.SET_WALLPAPER) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED
        ) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The request does not block: onCreate goes on building the screen whether the user
            // grants, denies or has not yet answered.
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.SET_WALLPAPER, Manifest.permission.INTERNET, Manifest.permission.SYSTEM_ALERT_WINDOW}, 0);
        }

        // createFromAsset throws if the asset path does not exist, so both files must ship under
        // assets/fonts. regularFont is used only for the subtitle.
        Typeface regularFont = Typeface.createFromAsset(getAssets(), "fonts/ARIAL.TTF");
        Typeface bold = Typeface.createFromAsset(getAssets(), "fonts/ARIALBD.TTF");
        colToolBar = findViewById(com.torvavel.whatsappstatussaver.R.id.colToolBar);
        appbar = findViewById(com.torvavel.whatsappstatussaver.R.id.app_bar);


        // Both title states use opaque black, so the title colour does not change as the bar
        // collapses.
        colToolBar.setExpandedTitleColor(Color.parseColor("#000000"));
        colToolBar.setCollapsedTitleTextColor(Color.parseColor("#000000"));
        colToolBar.setCollapsedTitleTypeface(bold);
        colToolBar.setExpandedTitleTypeface(bold);

        // Remember the current offset so that back can expand the app bar first
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout
                                                appBarLayout, int verticalOffset) {
                // verticalOffset runs from 0 (expanded) down to minus the scroll range
                // (collapsed), for example -150 when the bar is scrolled up by 150 pixels.
                offset = verticalOffset;
            }
        });

        // Each id must exist in activity_first_main, otherwise findViewById returns null and the
        // setOnClickListener calls below throw.
        lin_Status_Saver = (LinearLayout) findViewById(com.torvavel.whatsappstatussaver.R.id.lin_Status_Saver);
        lin_Cleaner = (LinearLayout) findViewById(com.torvavel.whatsappstatussaver.R.id.lin_Cleaner);
        lin_ReadDel = (LinearLayout) findViewById(com.torvavel.whatsappstatussaver.R.id.lin_ReadDel);
        lin_AsciiFace = (LinearLayout) findViewById(com.torvavel.whatsappstatussaver.R.id.lin_AsciiFace);
        lin_TextRepeat = (LinearLayout) findViewById(com.torvavel.whatsappstatussaver.R.id.lin_TextRepeat);
        lin_TextToEmoji = (LinearLayout) findViewById(com.torvavel.whatsappstatussaver.R.id.lin_TextToEmoji);
        lin_CrazyStyle = (LinearLayout) findViewById(com.torvavel.whatsappstatussaver.R.id.lin_CrazyStyle);
        lin_caption = (LinearLayout) findViewById(com.torvavel.whatsappstatussaver.R.id.lin_caption);
        lin_BlankMsg = (LinearLayout) findViewById(com.torvavel.whatsappstatussaver.R.id.lin_BlankMsg);
        lin_QuickRpy = (LinearLayout) findViewById(com.torvavel.whatsappstatussaver.R.id.lin_QuickRpy);
        lin_ChatLocker = (LinearLayout) findViewById(com.torvavel.whatsappstatussaver.R.id.lin_ChatLocker);

        txtStatus = (TextView) findViewById(com.torvavel.whatsappstatussaver.R.id.txtStatus);
        txtCleaner = (TextView) findViewById(com.torvavel.whatsappstatussaver.R.id.txtCleaner);
        txtReadDelete = (TextView) findViewById(com.torvavel.whatsappstatussaver.R.id.txtReadDelete);
        txtChatLocker = (TextView) findViewById(com.torvavel.whatsappstatussaver.R.id.txtChatLocker);
        txtAsciiFace = (TextView) findViewById(com.torvavel.whatsappstatussaver.R.id.txtAsciiFace);
        txtRepeater = (TextView) findViewById(com.torvavel.whatsappstatussaver.R.id.txtRepeater);
        txtEmoji = (TextView) findViewById(com.torvavel.whatsappstatussaver.R.id.txtEmoji);
        txtCaption = (TextView) findViewById(com.torvavel.whatsappstatussaver.R.id.txtCaption);
        txtStyle = (TextView) findViewById(com.torvavel.whatsappstatussaver.R.id.txtStyle);
        txtBlankMsg = (TextView) findViewById(com.torvavel.whatsappstatussaver.R.id.txtBlankMsg);
        txtQuickRpy = (TextView) findViewById(com.torvavel.whatsappstatussaver.R.id.txtQuickRpy);

        // Every one of the eleven tile labels uses the bold face; only the subtitle gets the
        // regular one.
        txtStatus.setTypeface(bold);
        txtCleaner.setTypeface(bold);
        txtReadDelete.setTypeface(bold);
        txtChatLocker.setTypeface(bold);
        txtAsciiFace.setTypeface(bold);
        txtRepeater.setTypeface(bold);
        txtEmoji.setTypeface(bold);
        txtCaption.setTypeface(bold);
        txtStyle.setTypeface(bold);
        txtBlankMsg.setTypeface(bold);
        txtQuickRpy.setTypeface(bold);

        subTitle = (TextView) findViewById(com.torvavel.whatsappstatussaver.R.id.subTitle);

        // Starts hidden; the second offset listener below is the only thing that makes it visible.
        subTitle.setVisibility(View.GONE);
        subTitle.setTypeface(regularFont);
        // Show the subtitle only while the app bar is fully expanded
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Any offset other than exactly 0 hides it, so scrolling the bar up by a single
                // pixel (offset -1) already removes the subtitle.
                subTitle.setVisibility(verticalOffset == 0 ? View.VISIBLE : View.GONE);
            }
        });

        // Every tile shares the same listener; the id-to-index mapping in onClick decides which
        // screen opens.
        lin_Status_Saver.setOnClickListener(this);
        lin_Cleaner.setOnClickListener(this);
        lin_ReadDel.setOnClickListener(this);
        lin_AsciiFace.setOnClickListener(this);
        lin_TextRepeat.setOnClickListener(this);
        lin_TextToEmoji.setOnClickListener(this);
        lin_CrazyStyle.setOnClickListener(this);
        lin_caption.setOnClickListener(this);
        lin_BlankMsg.setOnClickListener(this);
        lin_QuickRpy.setOnClickListener(this);
        lin_ChatLocker.setOnClickListener(this);

    }

    /**
     * Maps a tile index to its launcher method. There is no default branch, so an index outside
     * 0..10, such as the initial -1, does nothing.
     */
    private void doActionFor(int i) {
        switch (i) {
            case 0: {
                getNextActivity0();
                break;
            }
            case 1: {
                getNextActivity1();
                break;
            }
            case 2: {
                getNextActivity2();
                break;
            }
            case 3: {
                getNextActivity3();
                break;
            }
            case 4: {
                getNextActivity4();
                break;
            }
            case 5: {
                getNextActivity5();
                break;
            }
            case 6: {
                getNextActivity6();
                break;
            }
            case 7: {
                getNextActivity7();
                break;
            }
            case 8: {
                getNextActivity8();
                break;
            }
            case 9: {
                getNextActivity9();
                break;
            }
            case 10: {
                getNextActivity10();
                break;
            }
        }
    }

    /**
     * Opens the recent stories screen only if appInstalledOrNot finds com.whatsapp. Otherwise it
     * shows the wupnotinstalled toast and stays on this screen.
     */
    private void getNextActivity0() {
        if (appInstalledOrNot("com.whatsapp")) {
            i = new Intent(this, Wup_RecentStoriesActivity.class);
            startActivity(i);
        } else {
            Toast.makeText(this, com.torvavel.whatsappstatussaver.R.string.wupnotinstalled, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same installed-package guard as index 0, but it leads to the read-delete chat screen.
     */
    private void getNextActivity1() {
        if (appInstalledOrNot("com.whatsapp")) {
            i = new Intent(FirstMainActivity.this, ReadDeleteChateActivity.class);
            startActivity(i);
        } else {
            Toast.makeText(FirstMainActivity.this, com.torvavel.whatsappstatussaver.R.string.wupnotinstalled, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Unlike indexes 0, 1 and 3, the cleaner opens without checking whether com.whatsapp is
     * installed.
     */
    private void getNextActivity2() {
        i = new Intent(FirstMainActivity.this, CleanerWhatsappActivity.class);
        startActivity(i);
    }

    /**
     * Guarded by the same package check as indexes 0 and 1.
     */
    private void getNextActivity3() {
        if (appInstalledOrNot("com.whatsapp")) {
            i = new Intent(this, LockActivity.class);
            // This is the only launch from this screen that carries an extra: key fromService with
            // the string value myApp.
            i.putExtra("fromService", "myApp");
            startActivity(i);

        } else {
            Toast.makeText(FirstMainActivity.this, com.torvavel.whatsappstatussaver.R.string.wupnotinstalled, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Indexes 4 to 10 all start their screen directly, with no package check and no extras.
     */
    private void getNextActivity4() {
        i = new Intent(FirstMainActivity.this, AsciiFacesActivity.class);
        startActivity(i);
    }

    private void getNextActivity5() {
        i = new Intent(FirstMainActivity.this, TextRepeaterActivity.class);
        startActivity(i);
    }

    private void getNextActivity6() {
        i = new Intent(FirstMainActivity.this, TextToEmojiActivity.class);
        startActivity(i);
    }

    private void getNextActivity7() {
        i = new Intent(FirstMainActivity.this, FancyTextActivity.class);
        startActivity(i);
    }

    private void getNextActivity8() {
        i = new Intent(FirstMainActivity.this, Caption_Status_Activity.class);
        startActivity(i);
    }

    private void getNextActivity9() {
        i = new Intent(FirstMainActivity.this, BlankMessageActivity.class);
        startActivity(i);
    }

    /**
     * The lin_QuickRpy tile (index 10) opens ChatDirectActivity.
     */
    private void getNextActivity10() {
        i = new Intent(FirstMainActivity.this, ChatDirectActivity.class);
        startActivity(i);
    }

    /**
     * Takes a package name, such as "com.whatsapp". Only NameNotFoundException
     * is treated as "not installed"; any other exception propagates to the caller.
     */
    public boolean appInstalledOrNot(String packageName) {
        // The PackageInfo returned is discarded. Only whether getPackageInfo throws
        // NameNotFoundException decides the result.
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    @Override
    public void onBackPressed() {

        // A non-zero offset means the bar is partly or fully collapsed, so the first back press
        // expands it. For example, at offset -120 the bar is expanded; once it reports 0, the next
        // press calls finish() rather than the superclass back handling.
        if (offset != 0) {
            appbar.setExpanded(true);
        } else {
            finish();
        }
    }


    @Override
    public void onClick(View v) {
        // The mapping order is not the field order: lin_ReadDel is 1 and lin_Cleaner is 2, and
        // lin_QuickRpy is 10. Changing an index here means changing the matching case in
        // doActionFor.
        switch (v.getId()) {
            case com.torvavel.whatsappstatussaver.R.id.lin_Status_Saver: {
                isFor = 0;
                break;
            }
            case com.torvavel.whatsappstatussaver.R.id.lin_ReadDel: {
                isFor = 1;
                break;
            }
            case com.torvavel.whatsappstatussaver.R.id.lin_Cleaner: {
                isFor = 2;
                break;
            }
            case com.torvavel.whatsappstatussaver.R.id.lin_ChatLocker: {
                isFor = 3;
                break;
            }
            case com.torvavel.whatsappstatussaver.R.id.lin_AsciiFace: {
                isFor = 4;
                break;
            }
            case com.torvavel.whatsappstatussaver.R.id.lin_TextRepeat: {
                isFor = 5;
                break;
            }
            case com.torvavel.whatsappstatussaver.R.id.lin_TextToEmoji: {
                isFor = 6;
                break;
            }
            case com.torvavel.whatsappstatussaver.R.id.lin_CrazyStyle: {
                isFor = 7;
                break;
            }
            case com.torvavel.whatsappstatussaver.R.id.lin_caption: {
                isFor = 8;
                break;
            }
            case com.torvavel.whatsappstatussaver.R.id.lin_BlankMsg: {
                isFor = 9;
                break;
            }
            case com.torvavel.whatsappstatussaver.R.id.lin_QuickRpy: {
                isFor = 10;
                break;
            }
            // Clicks from views not listed above return here, so isFor keeps its previous value
            // and nothing is launched.
            default:
                return;
        }
        doActionFor(isFor);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true tells the framework to show the inflated menu.
        getMenuInflater().inflate(com.torvavel.whatsappstatussaver.R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // Rate uses this app's own package name. It first tries the market: scheme, and if no app
        // handles it, the ActivityNotFoundException leads to the web store URL. That fallback
        // launch is not wrapped in a try, so a failure there propagates.
        if (id == com.torvavel.whatsappstatussaver.R.id.action_rateus) {
            String packageName = getApplicationContext().getPackageName();
            Log.e("app", packageName);
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
            }
            // Runs after whichever of the two store launches succeeded.
            CC.ThirdParty();
            return true;
        } else if (id == com.torvavel.whatsappstatussaver.R.id.action_share) {
            // Any exception thrown while building or starting the share is caught and dropped, so
            // a failed share leaves the screen as it was.
            try {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(com.torvavel.whatsappstatussaver.R.string.app_name));
                // The message is a newline, one recommendation sentence and two newlines, followed
                // by a store URL with its own fixed id and two more newlines.
                String shareMessage = ("\n" + "Let me recommend you this application" + "\n\n");
                shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + "com.example.app" + "\n\n";
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                // createChooser always shows a picker titled "choose one", even when a default app
                // is set. CC.ThirdParty below runs only if this call did not throw.
                startActivity(Intent.createChooser(sendIntent, "choose one"));
                CC.ThirdParty();
            } catch (Exception e) {
                e.toString();
            }
            return true;
        } else if (id == com.torvavel.whatsappstatussaver.R.id.action_more) {
            try {
                // Opens the developer page through an https URL. Exceptions are swallowed, so if
                // nothing can open it the menu tap silently does nothing.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + "Sample Studio")));
                CC.ThirdParty();
            } catch (Exception e) {

            }
            return true;
        }
        // Item ids not matched above go to the default handling in the superclass.
        return super.onOptionsItemSelected(item);
    }
}
