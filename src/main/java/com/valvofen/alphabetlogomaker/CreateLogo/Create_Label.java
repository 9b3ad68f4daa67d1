/*
 * Runs the logo editing screen. It sets up ads, finds the editor panels and canvas views, and
 * builds one helper object per panel (background, labels, shapes, text, save), passing this
 * activity as both constructor arguments so each helper can find its own views. The canvas views
 * are kept in static fields so that helpers such as Logo_Shadow_Layout can reach the sticker view
 * from their listeners. Choosing a bottom-bar item shows one panel, hides the others and re-runs
 * that helper's initialize method. Back opens a confirm dialog; its yes path shows an interstitial
 * ad if one has loaded, then closes the screen.
 */
package com.valvofen.alphabetlogomaker.CreateLogo;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.valvofen.alphabetlogomaker.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;

import me.ibrahimsn.lib.NiceBottomBar;
import me.ibrahimsn.lib.OnItemLongClickListener;
import me.ibrahimsn.lib.OnItemReselectedListener;
import me.ibrahimsn.lib.OnItemSelectedListener;

public class Create_Label extends AppCompatActivity{

    /**
     * Panel containers for the editor; the bottom bar toggles their visibility so that only the
     * chosen panel's container is made visible.
     */
    RelativeLayout backLayout, logoLayout, shapeLayout, textLayout, saveLayout, shadowLayout, gradTxLayout;

    /**
     * Static so that other editor classes can reach the canvas directly, as Logo_Shadow_Layout
     * does with stickerView; they are reassigned in every onCreate, so they point at the views of
     * the most recently created screen.
     */
    public static FrameLayout frameLayout;
    public static ImageView frameImage;
    public static ImageView stickerImage;
    public static StickerView stickerView;

    BottomNavigationView bottomNavigation;

    Background_items background_items;
    Label_items logo_items;
    AllShapes_Layout allShapes_layout;
    Text_items text_items;
    Save_items save_items;
    Dialog dialog;
    /**
     * Holds the last interstitial ad that finished loading. It is null before the first load
     * completes and after a failed load; showAd reads it.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Request code matched in onRequestPermissionsResult; results carrying any other code are
     * ignored there.
     */
    static final int STORAGE_PERMISSION_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_logo);

        // on below line we are initializing our admob.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Ad loading starts right after MobileAds.initialize is called, without waiting for its
        // completion callback, which is empty.
        loadInterstitialAd();
        loadBannerAd();

        backLayout = findViewById(R.id.bg_contain);
        logoLayout = findViewById(R.id.lg_contain);
        shapeLayout = findViewById(R.id.shape_contain);
        textLayout = findViewById(R.id.text_contain);
        saveLayout = findViewById(R.id.save_contain);
        shadowLayout = findViewById(R.id.shadow_contain);
        gradTxLayout = findViewById(R.id.grad_tx_layout);
        frameLayout = findViewById(R.id.empty_background);
        frameImage = findViewById(R.id.background_image);
        stickerImage = findViewById(R.id.sticker_image);

        // The helpers are built after setContentView and the panel lookups. Label_items, for one,
        // finds its buttons inside its constructor, so the layout must already be set.
        background_items = new Background_items(Create_Label.this, Create_Label.this);
        logo_items = new Label_items(Create_Label.this, Create_Label.this);
        allShapes_layout = new AllShapes_Layout(Create_Label.this, Create_Label.this);
        text_items = new Text_items(Create_Label.this, Create_Label.this);
        save_items = new Save_items(Create_Label.this, Create_Label.this);

        // show background layout by default
        backLayout.setVisibility(View.VISIBLE);

        // initialize StickerView by this line
        stickerView = findViewById(R.id.stickerView);
        // Every sticker callback is empty, so no sticker event changes any state in this activity.
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerTouchedDown(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
            }
        });


        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stickerView.setLocked(true);
                stickerView.setLocked(false);
            }
        });

        // on below line we are getting the reference of our nice bottom navigation bar from this activity.
        NiceBottomBar niceBottomBar = findViewById(R.id.bottom_nav);

        // on below line we are passing the on item select listener.
        niceBottomBar.setOnItemSelectedListener(new OnItemSelectedListener() {
            // Maps bar positions to panels: 0 background, 1 labels, 2 shapes, 3 text, 4 save. Each
            // branch sets visibility first and then calls the helper's initialize method. For
            // example, selecting 2 makes shapeLayout visible, hides the other six containers, then
            // calls initializeShapesItems. Positions outside 0–4 change nothing.
            @Override
            public void onItemSelect(int i) {

                if (i == 0) {
                    backLayout.setVisibility(View.VISIBLE);
                    logoLayout.setVisibility(View.GONE);
                    shapeLayout.setVisibility(View.GONE);
                    textLayout.setVisibility(View.GONE);
                    saveLayout.setVisibility(View.GONE);
                    gradTxLayout.setVisibility(View.GONE);
                    shadowLayout.setVisibility(View.GONE);

                    background_items.initializeBackItems();
                } else if (i == 1) {
                    backLayout.setVisibility(View.GONE);
                    logoLayout.setVisibility(View.VISIBLE);
                    textLayout.setVisibility(View.GONE);
                    shapeLayout.setVisibility(View.GONE);
                    saveLayout.setVisibility(View.GONE);
                    gradTxLayout.setVisibility(View.GONE);
                    shadowLayout.setVisibility(View.GONE);

                    logo_items.initializeLogoItems();
                } else if (i == 2) {
                    backLayout.setVisibility(View.GONE);
                    logoLayout.setVisibility(View.GONE);
                    shapeLayout.setVisibility(View.VISIBLE);
                    textLayout.setVisibility(View.GONE);
                    saveLayout.setVisibility(View.GONE);
                    gradTxLayout.setVisibility(View.GONE);
                    shadowLayout.setVisibility(View.GONE);

                    allShapes_layout.initializeShapesItems();
                } else if (i == 3) {
                    backLayout.setVisibility(View.GONE);
                    logoLayout.setVisibility(View.GONE);
                    shapeLayout.setVisibility(View.GONE);
                    textLayout.setVisibility(View.VISIBLE);
                    saveLayout.setVisibility(View.GONE);
                    gradTxLayout.setVisibility(View.GONE);
                    shadowLayout.setVisibility(View.GONE);

                    text_items.initializeTextItems();
                } else if (i == 4) {
                    backLayout.setVisibility(View.GONE);
                    logoLayout.setVisibility(View.GONE);
                    shapeLayout.setVisibility(View.GONE);
                    textLayout.setVisibility(View.GONE);
                    saveLayout.setVisibility(View.VISIBLE);

                    save_items.initializeSaveItems();
                }
            }
        });

        // Reselect and long-click are registered with empty handlers, so these gestures change
        // nothing here.
        niceBottomBar.setOnItemReselectedListener(new OnItemReselectedListener() {
            @Override
            public void onItemReselect(int i) {
            }
        });

        niceBottomBar.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(int i) {
            }
        });
    }


    /**
     * super is not called, so back never closes the screen directly; only the dialog's yes button
     * does.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }
    /**
     * Builds a new dialog on each call and stores it in the dialog field, which both button
     * handlers dismiss. Because it is not cancelable, back and outside touches leave it open until
     * a button is pressed. Its width matches the screen and its height wraps the content.
     */
    public void showExitDialog() {
        dialog = new Dialog(Create_Label.this);
        dialog.setContentView(R.layout.exit_from_project_dialog);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView yesButton = dialog.findViewById(R.id.btn_yes1);
        TextView noButton = dialog.findViewById(R.id.btn_no1);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // showAd runs before finish(), and it also starts loading a fresh ad.
                dialog.dismiss();
                showAd();
                finish();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }


    // our banner ad.
    private void loadBannerAd() {
        // on below line we are loading a banner ad.
        AdView adView = findViewById(R.id.adView1);

        // on below line we are creating a variable for ad request
        // and we are building it.
        AdRequest adRequest = new AdRequest.Builder().build();

        // on below line we are displaying the ad.
        adView.loadAd(adRequest);
    }

    /**
     * Loading is asynchronous: mInterstitialAd keeps its old value until a callback runs, then
     * holds the new ad, or null on failure. The method is called from onCreate and again on every
     * showAd, so a failed load is retried on the next exit attempt.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i("ContentValues", "onAdLoaded");
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.d("ContentValues", loadAdError.toString());
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Either branch requests a new ad, so the field is refilled for the next call. With no ad
     * ready, nothing is shown.
     */
    private void showAd(){
        if (mInterstitialAd != null) {
            mInterstitialAd.show(Create_Label.this);
            loadInterstitialAd();
        } else {
            loadInterstitialAd();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // after picking an image, clear the color filter of the background image
        frameImage.setColorFilter(null);

        // nothing was picked, or the pick failed
        if (data == null || resultCode != RESULT_OK) {
            return;
        }

        Uri imageUri = data.getData();
        frameImage.setImageURI(imageUri);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == STORAGE_PERMISSION_CODE) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(Create_Label.this, "Storage permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
