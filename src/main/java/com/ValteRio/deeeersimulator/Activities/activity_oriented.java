/*
 * Shows a detail screen of up to three text cards, three images and a video button filled from
 * shared preferences, and switches to full screen without the app bar in landscape. onCreate reads
 * the stored values, binds the views, wires the button and hides parts whose value is empty. Only
 * when the network check passes does it set the texts, start the image loads and request
 * in-content ads. The images load one after another, each started from the listener of the one
 * before. onResume requests a banner for the active ad network, and pause, back, reload and the
 * video button all destroy the IronSource banner first.
 */
package com.ValteRio.deeeersimulator.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.ValteRio.deeeersimulator.R;
import com.ValteRio.deeeersimulator.adsfolder.ApplovinBanner;
import com.ValteRio.deeeersimulator.adsfolder.ApplovinMrec;
import com.ValteRio.deeeersimulator.adsfolder.IronBanner;
import com.ValteRio.deeeersimulator.adsfolder.adsUtils;
import com.ValteRio.deeeersimulator.others.ConstantFile;
import com.ValteRio.deeeersimulator.others.filemethod;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.appbar.AppBarLayout;
import com.ironsource.mediationsdk.IronSource;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class activity_oriented extends AppCompatActivity {

    /**
     * Read once in onCreate; a missing key gives the non-empty fallback "default", which keeps its
     * view shown, while a stored empty value hides it.
     */
    String bodyTitle, strLink, img1, img2, img3, body1, body2 , body3;
    /**
     * Bound in id__list and toggled only by onConfigurationChanged, which therefore relies on
     * onCreate having run.
     */
    AppBarLayout appBarLayout;
    TextView text1, text2, text3;
    ImageView imageview1, imageview2, imageview3;
    Button buttonvideo;
    CardView cardView1, cardView2, cardView3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_detail);



        // Bar On Top set
        Toolbar toolbar = findViewById(R.id.mtoolbar);
        setSupportActionBar(toolbar);


        // mVideoPlayer reads the video link from this same file, so the Intent that opens it
        // carries no extras.
        SharedPreferences mPrefs = getSharedPreferences(ConstantFile.shared_pref_file_name,MODE_PRIVATE);

        // Read the stored data into the STRINGs
        bodyTitle = mPrefs.getString("Var_title","default");
        body1  = mPrefs.getString("Var_text1","default");
        body2  = mPrefs.getString("Var_text2","default");
        body3  = mPrefs.getString("Var_text3","default");
        img1  = mPrefs.getString("Var_image1","default");
        img2  = mPrefs.getString("Var_image2","default");
        img3  = mPrefs.getString("Var_image3","default");
        strLink  = mPrefs.getString("Var_videoLink","default");

        // View binding comes first because button__click and if_empty use the fields it sets;
        // swapping the order would throw NullPointerException.
        id__list();
        button__click();
        if_empty();

// Network Check
        if(filemethod.Network_Checker(getApplicationContext()))
        {
            // Set Data to The Views

            text1.setText(body1);
            // Runs only when the network check passed; offline, this code sets no texts, but
            // if_empty has already hidden the empty parts.
            text2.setText(body2);
            text3.setText(body3);

            // Load Image 1
            load_image_1();

            adsUtils.display_banner_normal(this);

            // The stored native ad choice selects the slot: AppLovin gets the MREC frame, and
            // every other value, including the fallback for a missing key, goes to
            // adsUtils.display_native.
            String all_keys = mPrefs.getString(ConstantFile.string_X_Native, "0000");

            if (all_keys.equals(ConstantFile.mApplovin)){
                ApplovinMrec.showApplovinMrecAd(this,findViewById(R.id.AdFramebannerMrec));
            } else{

                adsUtils.display_native(this);
            }




        }
        else
        {
            // Toast The Error
            Toast.makeText(getApplicationContext(),"No Internet",Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The seven checks are independent, so any combination of cards, images and the video button
     * can be collapsed.
     */
    private void if_empty(){
        if (body1.equals("")){
            cardView1.setVisibility(View.GONE);
        }
        if (body2.equals("")){
            cardView2.setVisibility(View.GONE);
        }
        if (body3.equals("")){
            cardView3.setVisibility(View.GONE);
        }
        if (img1.equals("")){
            imageview1.setVisibility(View.GONE);
        }
        if (img2.equals("")){
            imageview2.setVisibility(View.GONE);
        }
        if (img3.equals("")){
            imageview3.setVisibility(View.GONE);
        }
        if (strLink.equals("")){
            buttonvideo.setVisibility(View.GONE);
        }

    }


    // Start Next Activity
    private void button__click() {
        buttonvideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filemethod.vibrat_app(activity_oriented.this);
                // The IronSource banner goes away before the player starts; onPause calls
                // killer_banner again when the player covers this screen.
                killer_banner();
                startActivity(new Intent(getApplicationContext(), mVideoPlayer.class));
            }
        });
    }


    private void id__list(){

        appBarLayout = findViewById(R.id.appbar);

        text1 = findViewById(R.id.txt1);
        text2 = findViewById(R.id.txt2);
        text3 = findViewById(R.id.txt3);
        imageview1 = findViewById(R.id.img1);
        imageview2 = findViewById(R.id.img2);
        imageview3 = findViewById(R.id.img3);

        cardView1 = findViewById(R.id.card_1);
        cardView2 = findViewById(R.id.card_2);
        cardView3 = findViewById(R.id.card_3);

        buttonvideo = findViewById(R.id.btnvideo);
    }

        // image 1
    private void load_image_1(){

        RequestOptions requestOptions = new RequestOptions().error(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // Starts the chain: whichever callback fires, success or failure, it launches image 2, and
        // image 2 in turn launches image 3, so the three requests never overlap.
        Glide.with(this).asBitmap().load(img1).apply(requestOptions).addListener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
               // A failed image is collapsed so the card has no empty slot, and the chain still
               // continues.
               imageview1.setVisibility(View.GONE);
               load_image_2();
               // Returning false leaves the event unconsumed, so Glide still sets the error
               // drawable or the bitmap on the target.
               return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
               load_image_2();
                return false;
            }
        }).into(imageview1);
    }

    // Image 2
    private void load_image_2() {
        RequestOptions requestOptions = new RequestOptions().error(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(this).asBitmap().load(img2).apply(requestOptions).addListener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                imageview2.setVisibility(View.GONE);
                load_image_3();
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                load_image_3();
                return false;
            }
        }).into(imageview2);
    }

    // Image 3
    private void load_image_3() {
        RequestOptions requestOptions = new RequestOptions().error(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // Final step: no further load follows, and the listener only hides the view on failure.
        Glide.with(this).asBitmap().load(img3).apply(requestOptions).addListener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                imageview3.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                return false;
            }
        }).into(imageview3);
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Only the two named orientations are handled; any other value leaves the flags and the
        // app bar as they are. Android delivers this callback only for changes the activity
        // handles itself; otherwise it recreates the activity.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Together with FLAG_FULLSCREEN, hiding the app bar gives the content the whole screen
            // in landscape.
            appBarLayout.setVisibility(View.GONE);

        }

        else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait undoes both landscape steps, clearing the flag and showing the bar again.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            appBarLayout.setVisibility(View.VISIBLE);

        }
    }


    // Menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.detail_menu, menu);
        return true;
    }

    // Reloader Button
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Reload tears down the IronSource banner, finishes and restarts with the same Intent, so
        // a fresh onCreate rereads the preferences and reloads the images and ads.
        if (id == R.id.reloader){
            filemethod.vibrat_launcher(getApplicationContext());

            // destroy banner Iron
            killer_banner();
            finish();
            startActivity(getIntent());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Banner Killer
    private void killer_banner() {
        // Does nothing unless IronSource is the active network; it destroys the static banner held
        // by IronBanner.
        if (MainActivity.mActiveAds.equals(ConstantFile.mIron)){
            // banner destroy Iron
            IronSource.destroyBanner(IronBanner.banner);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pairs with onResume, so the IronSource banner is destroyed on each pause and requested
        // again on each resume.
        killer_banner();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The banner network is chosen again on every resume from MainActivity.mActiveAds;
        // anything but AppLovin calls both the IronSource and the StartApp helpers.
        if(MainActivity.mActiveAds.equals(ConstantFile.mApplovin)){
            ApplovinBanner.showApplovinBanner(this,findViewById(R.id.AdFramebanner));
        }else {
            // Show Banner iron and startapp
            adsUtils.display_banner_iron(this);
            adsUtils.display_banner_startapp(this);
        }
    }

    @Override
    public void onBackPressed() {


        // super.onBackPressed is skipped; the banner is torn down and finish() ends the screen
        // directly.
        killer_banner();

        // Finish The Activity
        finish();
        // The StartApp back hook runs only when StartApp is the active network, after finish has
        // been requested.
        if (MainActivity.mActiveAds.equals(ConstantFile.mStartapp)){
            // show Start app
            StartAppAd.onBackPressed(getApplicationContext());
        }
    }
}
