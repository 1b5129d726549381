/*
 * Screen that opens a WhatsApp chat for a typed phone number and pre-fills a message, with a
 * native ad on top. onCreate sets up the toolbar, applies a font from the assets to the text views
 * and asks for runtime permissions. It then preselects the country from the mobile network and
 * prefills the number from the launching intent. SendClickListener checks the message and number,
 * joins the picker's dialing code to the number and fires a VIEW intent pinned to the WhatsApp
 * package. CountryChangeListener remembers the chosen country, and showNativeAd loads an ad into
 * nativeAdContainer or hands over to NativeAdvance when loading fails.
 */
package com.torvavel.whatsappstatussaver.Chat_Module.Tools_DirectChat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.torvavel.whatsappstatussaver.R;
import com.torvavel.whatsappstatussaver.ads.BannerAndFullAD;
import com.torvavel.whatsappstatussaver.ads.CC;
import com.torvavel.whatsappstatussaver.ads.NativeAdvance;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.hbb20.CountryCodePicker;

import java.util.ArrayList;

public class ChatDirectActivity extends AppCompatActivity {
    public Button btnSend;

    /**
     * Number typed without a country code; SendClickListener puts the picker's dialing code in
     * front and needs at least 7 characters here.
     */
    public EditText txtPNo;

    public TextView txtNote1;
    public TextView txtNote2;
    public EditText edtMsg;
    public CountryCodePicker contry_picker;
    /**
     * Default shared preferences; CountryChangeListener writes the chosen dialing code here under
     * "last_locale".
     */
    public SharedPreferences preferences;
    public NativeAdLayout nativeAdContainer;
    public LinearLayout adView;
    public RelativeLayout relaLay;
    /**
     * The ad that was requested; onAdLoaded compares each callback's ad against it and ignores any
     * other instance.
     */
    public NativeAd nativeAd;

    /**
     * True when the package manager knows the package; NameNotFoundException means it is not
     * installed.
     */
    public boolean appInstalledOrNot(String packageName) {
        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView (R.layout.activity_chat_direct);

        nativeAdContainer = findViewById(R.id.native_ad_container);
        // The ad is requested only when a network is available; offline the container stays empty
        // and the NativeAdvance fallback in onError never runs.
        if (BannerAndFullAD.isNetworkAvailable(getApplicationContext()))
        showNativeAd();


        // createFromAsset throws if fonts/ARIAL.TTF is missing from the assets, which would abort
        // onCreate.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/ARIAL.TTF");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle ("Direct Chat");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Drawable drawable = getResources().getDrawable(R.drawable.ic_back);
        // Tints the back arrow black before it becomes the up indicator.
        drawable.setTint(getResources().getColor(R.color.black));

        getSupportActionBar().setHomeAsUpIndicator(drawable);
        // The toolbar's up arrow closes the screen directly, the same result as
        // onOptionsItemSelected.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Any of these six not granted triggers one request for all seven, including those
        // already granted. SYSTEM_ALERT_WINDOW is left out: only the overlay settings grant it.
        int cameraPermission = ContextCompat.checkSelfPermission(this, "android.permission.CAMERA");
        int writePermission = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        int readPermission = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
        int networkStatePermission = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_NETWORK_STATE");
        int wallpaperPermission = ContextCompat.checkSelfPermission(this, "android.permission.SET_WALLPAPER");
        int internetPermission = ContextCompat.checkSelfPermission(this, "android.permission.INTERNET");
        if (cameraPermission != PackageManager.PERMISSION_GRANTED || writePermission != PackageManager.PERMISSION_GRANTED || readPermission != PackageManager.PERMISSION_GRANTED || networkStatePermission != PackageManager.PERMISSION_GRANTED || wallpaperPermission != PackageManager.PERMISSION_GRANTED || internetPermission != PackageManager.PERMISSION_GRANTED) {
            // Runtime requests exist only from API 23; on older versions the manifest permissions
            // are granted at install time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                String[] permissions = new String[7];
                permissions[0] = "android.permission.CAMERA";
                permissions[1] = "android.permission.WRITE_EXTERNAL_STORAGE";
                permissions[2] = "android.permission.READ_EXTERNAL_STORAGE";
                permissions[3] = "android.permission.ACCESS_NETWORK_STATE";
                permissions[4] = "android.permission.SET_WALLPAPER";
                permissions[5] = "android.permission.INTERNET";
                permissions[6] = "android.permission.SYSTEM_ALERT_WINDOW";
                requestPermissions(permissions, 0);
            }
        }
        this.relaLay = (RelativeLayout) findViewById(R.id.go);
        this.edtMsg = (EditText) findViewById(R.id.msg);
        this.txtNote1 = (TextView) findViewById(R.id.txtNote1);
        this.txtNote2 = (TextView) findViewById(R.id.txtNote2);
        this.btnSend = findViewById(R.id.txtSend);
        this.txtNote1.setTypeface(typeface);
        this.txtNote2.setTypeface(typeface);
        this.txtPNo = (EditText) findViewById(R.id.input_text);
        this.edtMsg.setTypeface(typeface);
        this.txtPNo.setTypeface(typeface);
       this. contry_picker = (CountryCodePicker) findViewById(R.id.ccp);
        this.btnSend.setOnClickListener(new SendClickListener());
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Preselects the country from the mobile network's ISO code, such as "in", so the user
        // usually need not pick it.
        contry_picker.setCountryForNameCode(telephonyManager != null ? telephonyManager.getNetworkCountryIso():null);
        this.contry_picker.setOnCountryChangeListener(new CountryChangeListener());
        // A caller can pass a number in the "number" extra to prefill the field; without it the
        // field stays empty.
        if (getIntent().getStringExtra("number")!=null)
        txtPNo.setText(getIntent().getStringExtra("number"));



    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Every menu item, the toolbar's home/up included, goes back; returning true marks the
        // selection as handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();


    }

    private void showNativeAd() {

        // Placement id comes from CC.fbNative; the listener below has to be attached before loadAd
        // is called.
        nativeAd = new NativeAd(getApplicationContext(), CC.fbNative);

        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {


                try {

                    // Drops callbacks for any ad other than the one stored in nativeAd.
                    if (nativeAd == null || nativeAd != ad) {
                        return;
                    }
                    if (nativeAd != null) {
                        // Clears an earlier registration before the views are bound again.
                        nativeAd.unregisterView();
                    }
                    LayoutInflater inflater = LayoutInflater.from(getApplicationContext());

                    // Add the Ad view into the ad container.

                    adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdContainer, false);
                    nativeAdContainer.addView(adView);


                    // Looked up through the activity's view tree, which already contains adView
                    // after the addView above.
                    LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                    AdOptionsView adOptionsView = new AdOptionsView(getApplicationContext(), nativeAd, nativeAdContainer);
                    adChoicesContainer.removeAllViews();
                    adChoicesContainer.addView(adOptionsView, 0);

                    // Create native UI using the ad metadata.
                    MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                    TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                    MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                    TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                    TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                    TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                    Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                    // Set the Text.
                    nativeAdTitle.setText(nativeAd.getAdvertiserName());
                    nativeAdBody.setText(nativeAd.getAdBodyText());
                    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                    // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                    // shift when there is no call to action.
                    nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                    sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                    // Register the Title and CTA button to listen for clicks.
                    ArrayList<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);
                    // Only the title and the call-to-action button are passed as clickable views,
                    // so taps on them count as ad clicks.
                    nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);

                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {


                // On load failure the activity is passed to NativeAdvance.mNativeAdmobAd as a
                // second ad source.
                NativeAdvance.mNativeAdmobAd(ChatDirectActivity.this);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });


        // A load exception is swallowed; the screen works on without an ad.
        try {
            nativeAd.loadAd();
        } catch (Exception e) {

        }

    }


    public class CountryChangeListener implements CountryCodePicker.OnCountryChangeListener {

        @Override
        public void onCountrySelected() {
            // Moves the chosen country into the picker's preferred list, using its two-letter name
            // code.
            contry_picker.setCountryPreference(contry_picker.getSelectedCountryNameCode());
            // Stores the dialing code, e.g. "91" for India, not the two-letter name code.
            preferences.edit().putString("last_locale", contry_picker.getSelectedCountryCode()).apply();
        }
    }


    class SendClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View view) {

            // WhatsApp is checked first, so nothing else is validated while it is missing.
            if (!ChatDirectActivity.this.appInstalledOrNot("com.whatsapp")) {
                Toast.makeText(ChatDirectActivity.this.getApplicationContext(), R.string.wupnotinstalled, Toast.LENGTH_SHORT).show();
                return;
            }
            // Stays null unless one of the two number-error branches sets it for the toast at the
            // end.
            Context context = null;
            int messageRes;
            String text = edtMsg.getText().toString();
            String phone = txtPNo.getText().toString();
            // Dialing code and number are joined as plain digits with no "+": picker "91" and
            // number "9876543210" give "919876543210".
            String fullNumber = contry_picker.getSelectedCountryCode() + phone;
            // An empty message is rejected first, so an empty number is only reported once a
            // message has been typed.
            if (text.length() == 0) {
                Toast.makeText(ChatDirectActivity.this, "Please enter message", Toast.LENGTH_SHORT).show();
            } else {
                if (phone.length() == 0) {
                    context = ChatDirectActivity.this;
                    messageRes = R.string.message_number_empty;
                } else if (phone.length() >= 7 && text.length() > 0) {
                    try {
                        PackageManager packageManager = ChatDirectActivity.this.getPackageManager();
                        Intent intent = new Intent("android.intent.action.VIEW");
                        try {
                            // Opens the chat in WhatsApp with the number and message pre-filled
                            String url = "https://api.whatsapp.com/send?phone=" + fullNumber + "&text=" + Uri.encode(text);
                            // Pinning the package keeps the link from opening in a browser or an
                            // app chooser.
                            intent.setPackage("com.whatsapp");
                            // The text was escaped with Uri.encode, so spaces and '&' stay inside
                            // one query value: "hi & bye" becomes "hi%20%26%20bye".
                            intent.setData(Uri.parse(url));
                            // If WhatsApp has no activity for the link, nothing starts, but
                            // CC.ThirdParty still runs and the click ends without a message.
                            if (intent.resolveActivity(packageManager) != null) {
                                ChatDirectActivity.this.startActivity(intent);
                            }
                            CC.ThirdParty();
                            return;
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            return;
                        }
                    } catch (Exception e3) {
                        Toast.makeText(ChatDirectActivity.this, "Error/n" + e3.toString(), Toast.LENGTH_SHORT);
                        messageRes = 0;
                    }
                } else {
                    context = ChatDirectActivity.this;
                    messageRes = R.string.message_number_error;
                }
                // Shows the error picked above: message_number_empty for an empty number,
                // message_number_error for one shorter than 7 characters.
                Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show();
            }
        }
    }

}
