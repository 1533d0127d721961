/*
 * Shows the result of a finished download for the item passed in the "buss_extra" parcelable
 * extra. It displays the item's title in the toolbar, its cover image and a success message with
 * the mods folder path, wires a click listener to the open-game card, and loads a native ad. When
 * the extra is missing, only screen setup and the back callback are applied.
 */
package com.garvozo.bussidadiputro.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FinishOnBackPressedCallback;

import com.garvozo.bussidadiputro.R;
import com.garvozo.bussidadiputro.model.AppInfo;

import java.util.Objects;

public class ResultDownloadActivity extends AppCompatActivity {
    public ResultDownloadActivity activity;
    public com.google.android.gms.internal.consent_sdk.AdsHelper adsHelper;
    public AppInfo downloadedItem = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_download);
        activity = this;

        _COROUTINE.ScreenHelpers.setUpScreen(this);
        _COROUTINE.ScreenHelpers.finishScreenSetup(activity);

        // Null when the launching intent carries no such extra, in which case every item-dependent
        // view is left as inflated.
        downloadedItem = getIntent().getParcelableExtra("buss_extra");
        if (downloadedItem != null) {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            setTitle(downloadedItem.title);

            // setSupportActionBar has just installed the toolbar, so the action bar should exist;
            // requireNonNull throws immediately if it does not.
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new com.applovin.mediation.nativeAds.CloseOrStoreClickListener(this, 7));

            ImageView image = findViewById(R.id.imgCoverDetail);
            _COROUTINE.ScreenHelpers.loadImage(this, image, downloadedItem.imageUrl);

            TextView messageText = findViewById(R.id.txtTitle);
            // Reads the static HomeV3Activity.modsDir, so HomeV3Activity.prepareStorageDirectories
            // must have run earlier in this process, or this line throws.
            messageText.setText(activity.getResources().getString(R.string.message_download_success) + " " + HomeV3Activity.modsDir.getPath());

            CardView cardOpenGame = findViewById(R.id.cardOpenGame);
            cardOpenGame.setOnClickListener(new androidx.appcompat.app.AppActionClickListener(this, 7));

            adsHelper = new com.google.android.gms.internal.consent_sdk.AdsHelper(activity);
            adsHelper.initAds();
            adsHelper.loadNativeAdInto((RelativeLayout) findViewById(R.id.lytAdsNative));
        }

        getOnBackPressedDispatcher().addCallback(new FinishOnBackPressedCallback(this, 2));
    }
}
