/*
 * Builds a message that looks blank, made of repeated no-break spaces, either one per character or
 * one per line, and shares it to WhatsApp through a chooser. The spinner sets the repeat count,
 * the radio group flips between row and character mode, and the checkbox adds a backlink line.
 * These controls only update fields, and the message is rebuilt from those fields on each click.
 * If a network is available at creation, it also requests a native ad and binds its assets into a
 * container, handing off to NativeAdvance when that request fails.
 */
package com.torvavel.whatsappstatussaver.Chat_Module.Blank_Message;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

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

import java.util.ArrayList;

public class BlankMessageActivity extends AppCompatActivity
        implements RadioGroup.OnCheckedChangeListener, AdapterView.OnItemSelectedListener, View.OnClickListener {

    public Spinner spinner;
    public CheckBox chkAddLink;
    public String message;
    /**
     * Repeat count used by both builders. It starts at 1 and is replaced by the spinner's selected
     * item whenever a selection is reported.
     */
    public int repeatCounter =1;
    public TextView txtMsgType;
    /**
     * Starts in row mode, so the first radio change switches to character mode. onCheckedChanged
     * flips this flag and does not read the checked button.
     */
    public boolean isRowMode = true;
    public Button btn_send;


    public RadioGroup rg;
    public int clickCount;

    public NativeAd nativeAd;
    public NativeAdLayout nativeAdContainer;
    public LinearLayout adView;

    /**
     * Produces repeatCounter no-break spaces on a single line. For example, a count of 3 gives
     * three U+00A0 characters and nothing more unless the link box is checked.
     */
    private void buildCharacterMessage()
    {
        // Reset first so a second click does not append to the message built by the previous one.
        message = "";
        for (int i = 0; i < repeatCounter; i++) {
            message += "\u00A0"; //No-Break Space
        }
        if ( chkAddLink.isChecked())
        {
            // The backlink is the string resource followed by the package name, on its own line
            // after the blanks.
            message += "\n"+getString(R.string.backlink)+"com.torvavel.statussaver.downloaderapp";
        }
    }

    /**
     * Same as buildCharacterMessage except that each space is preceded by a newline. A count of 3
     * gives six characters forming three blank-looking lines.
     */
    private void buildRowMessage()
    {
        message="";
        for (int i = 0; i <repeatCounter; i++)
            message+="\n\u00A0"; //Line break followed by No-Break Space

        if (chkAddLink.isChecked())
            message += "\n"+getString(R.string.backlink)+"com.torvavel.statussaver.downloaderapp";
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The checked id i is not consulted. Each change toggles the mode and the label together,
        // so both follow the number of changes counted from the initial row mode.
        if (isRowMode)
        {
            txtMsgType.setText(getString(R.string.text_modus_characters));
            isRowMode =false;
        }
        else
        {
            txtMsgType.setText(getString(R.string.text_modus_rows));
            isRowMode =true;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Reads the selected item's text, so every entry of R.array.anzahl_array must parse as an
        // int or Integer.parseInt throws NumberFormatException.
        repeatCounter = Integer.parseInt(spinner.getSelectedItem().toString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) { }

    @Override
    public void onClick(View view) {
        clickCount++;

        Log.i("Click", "Click");
        // The message is rebuilt before the view check, so it always reflects the current mode,
        // count and checkbox at the moment of the click.
        if (isRowMode)
            buildRowMessage();
        else
            buildCharacterMessage();

        if (view == btn_send) {
            PackageManager pm = getPackageManager();
            try {
                Intent waIntent = new Intent(Intent.ACTION_SEND);
                waIntent.setType("text/plain");
                // The return value is unused. The call exists only because it throws
                // NameNotFoundException when WhatsApp is absent, which jumps to the toast below.
                pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
                //Check if package exists or not. If not then code
                //in catch block will be called
                waIntent.setPackage("com.whatsapp");

                waIntent.putExtra(Intent.EXTRA_TEXT, message);
                // The chooser wraps an intent already limited to com.whatsapp, and the message is
                // carried as plain-text EXTRA_TEXT.
                startActivity(Intent.createChooser(waIntent, "Share with"));
                CC.ThirdParty();


            } catch (PackageManager.NameNotFoundException e) {
                Toast.makeText(getApplicationContext(), R.string.wupnotinstalled, Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank_message);

        nativeAdContainer = findViewById(R.id.native_ad_container);
        // The ad is requested only when a network is available at creation. Otherwise the
        // container stays empty for the activity's lifetime.
        if (BannerAndFullAD.isNetworkAvailable(getApplicationContext())) {
            showNativeAd();
        }

        // The asset font loaded here is applied below to the mode label and the checkbox.
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/ARIAL.TTF");
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle("Blank Message");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The back arrow is tinted black before it becomes the up indicator, and the navigation
        // click below just finishes the activity.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_back);
        drawable.setTint(getResources().getColor(R.color.black));
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        spinner = findViewById(R.id.spinner);
        txtMsgType = findViewById(R.id.txtMsgType);
        rg = findViewById(R.id.radioGroup);
        rg.setOnCheckedChangeListener(this);
        chkAddLink = findViewById(R.id.checkBox);

        txtMsgType.setTypeface(custom_font);
        chkAddLink.setTypeface(custom_font);

        // Spinner entries come from anzahl_array. Registering the listener afterwards lets each
        // selection update repeatCounter.
        ArrayAdapter<CharSequence> adapter
                = ArrayAdapter.createFromResource(this, R.array.anzahl_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);

        btn_send =  findViewById(R.id.sendBtn);
        btn_send.setOnClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void showNativeAd() {
        // The placement id comes from CC.fbNative. The listener is attached before loadAd so that
        // no callback is missed.
        nativeAd = new NativeAd(getApplicationContext(), CC.fbNative);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }
            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load, fall back to the AdMob native ad
                NativeAdvance.mNativeAdmobAd(BlankMessageActivity.this);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                try {
                    // Only show the ad that belongs to the current request
                    if (nativeAd == null || nativeAd != ad) {
                        return;
                    }

                    // Unregister last ad
                    if (nativeAd != null) {
                        // Releases any views previously registered for this ad before new ones are
                        // bound.
                        nativeAd.unregisterView();
                    }

                    // Add the Ad view into the ad container.
                    LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
                    // Inflated without attaching, so it gets the container's layout params, then
                    // added explicitly on the next line.
                    adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdContainer, false);
                    nativeAdContainer.addView(adView);

                    // Add the AdOptionsView
                    LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                    AdOptionsView adOptionsView = new AdOptionsView(getApplicationContext(), nativeAd, nativeAdContainer);
                    adChoicesContainer.removeAllViews();
                    adChoicesContainer.addView(adOptionsView, 0);

                    // Create native UI using the ad metadata.
                    MediaView nativeIcon = adView.findViewById(R.id.native_ad_icon);
                    TextView nativeTitle = (TextView) adView.findViewById(R.id.native_ad_title);
                    MediaView nativeMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
                    TextView nativeSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
                    TextView nativeBody = (TextView) adView.findViewById(R.id.native_ad_body);
                    TextView nativeSponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
                    Button nativeCTA = (Button) adView.findViewById(R.id.native_ad_call_to_action);

                    // Set the Text.
                    nativeTitle.setText(nativeAd.getAdvertiserName());
                    nativeBody.setText(nativeAd.getAdBodyText());
                    nativeSocialContext.setText(nativeAd.getAdSocialContext());
                    // INVISIBLE rather than GONE, so the button keeps its space in the layout when
                    // the ad has no call to action.
                    nativeCTA.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeCTA.setText(nativeAd.getAdCallToAction());
                    nativeSponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                    // Register the Title and CTA button to listen for clicks.
                    ArrayList<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeTitle);
                    clickableViews.add(nativeCTA);
                    // The media and icon views are handed to the SDK to render. Only the title and
                    // CTA are registered as click targets.
                    nativeAd.registerViewForInteraction(
                            adView,
                            nativeMedia,
                            nativeIcon,
                            clickableViews);

                } catch (Exception ex) {
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });

        // Request an ad
        try {
            // loadAd returns immediately, and the outcome arrives later through the listener's
            // onAdLoaded or onError.
            nativeAd.loadAd();
        } catch (Exception e) {

        }
    }
}
