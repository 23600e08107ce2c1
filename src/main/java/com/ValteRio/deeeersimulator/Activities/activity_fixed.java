/*
 * Shows a detail screen of up to three text cards, three images and a video button, all filled
 * from values in the app's shared preferences. onCreate reads the values, binds the views, wires
 * the button and hides parts whose stored value is empty. Only when the network check passes does
 * it set the texts, start the chained image loads and request in-content ads. Banner ads follow
 * the lifecycle: onResume shows one for the active ad network, and every way of leaving destroys
 * the IronSource banner first.
 */
package com.ValteRio.deeeersimulator.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.ironsource.mediationsdk.IronSource;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class activity_fixed extends AppCompatActivity{


    /**
     * Filled once in onCreate; a missing key yields the fallback "default", which is not empty, so
     * its view stays visible, while a stored empty value hides it in if_empty.
     */
    String bodyTitle, strLink, img1, img2, img3, body1, body2 , body3;
    TextView text1, text2, text3;
    ImageView imageview1, imageview2, imageview3;
    Button buttonvideo;
    CardView cardView1, cardView2, cardView3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_detail);

        Toolbar toolbar = findViewById(R.id.mtoolbar);
        setSupportActionBar(toolbar);

        // mVideoPlayer reads the video link from this same preferences file, so nothing is passed
        // to it through the Intent.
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

        // id__list must run first: button__click and if_empty dereference the view fields it
        // assigns and would throw NullPointerException on nulls.
        id__list();
        button__click();
        if_empty();

        // Hiding has already happened by this point, so an offline start still collapses empty
        // parts but sets no texts and loads no images or in-content ads.
        if(filemethod.Network_Checker(getApplicationContext()))
        {
           //  Set Data to The Views
            text1.setText(body1);
            text2.setText(body2);
            text3.setText(body3);

            // Load Image 1
            load_image_1();
            adsUtils.display_banner_normal(this);

            // The stored native ad choice picks the placement: the AppLovin MREC goes into its own
            // frame, and any other value, including the fallback for a missing key, goes to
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
                Toast.makeText(getApplicationContext(),"No Internet",Toast.LENGTH_SHORT).show();
            }
    }

    /**
     * Each check is independent, so any mix of the three cards, three images and the video button
     * can be hidden.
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


    // Click Button video
    private void button__click() {
        buttonvideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filemethod.vibrat_app(activity_fixed.this);
                // The IronSource banner is torn down before the player opens; onPause calls
                // killer_banner as well once the player covers this screen.
                killer_banner();
                startActivity(new Intent(getApplicationContext(), mVideoPlayer.class));
            }
        });
    }

    // ID list for the views
    private void id__list(){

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



// Load image 1
    private void load_image_1(){

        RequestOptions requestOptions = new RequestOptions().error(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // Image 1 starts the chain: each listener callback, on success or failure, starts the next
        // load, so image 2 begins only after image 1 has settled and image 3 only after image 2.
        Glide.with(this).asBitmap().load(img1).apply(requestOptions).addListener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                // A failed image collapses its view so the card closes the gap, and the chain
                // still moves on to image 2.
                imageview1.setVisibility(View.GONE);
                load_image_2();
                // Returning false leaves the event unconsumed, so Glide still puts the error
                // drawable or the loaded bitmap into the target view.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                // Load Image 2 :|
                load_image_2();
                return false;
            }
        }).into(imageview1);
    }

    // Load image 2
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

                // Load Image 3 :|
                load_image_3();
                return false;
            }
        }).into(imageview2);
    }

    // Load image 3
    private void load_image_3() {
        RequestOptions requestOptions = new RequestOptions().error(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // Last link of the chain: its listener starts no further load and only hides the view on
        // failure.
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

        // Reload destroys the IronSource banner, finishes this instance and starts it again with
        // the same Intent, so onCreate rereads every preference and reloads the images and ads.
        if (id == R.id.reloader){
            filemethod.vibrat_launcher(getApplicationContext());

            killer_banner();
            finish();

            startActivity(getIntent());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

// Banner Killer
    private void killer_banner() {
        // Only the IronSource banner is torn down here; for other active networks this does
        // nothing. The banner is the static one held by IronBanner.
        if (MainActivity.mActiveAds.equals(ConstantFile.mIron)){
            // banner destroy Iron
            IronSource.destroyBanner(IronBanner.banner);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Paired with onResume: the banner is destroyed on every pause and requested again on
        // every resume.
        killer_banner();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // MainActivity.mActiveAds picks the banner network each time the screen returns; for any
        // value other than AppLovin, the IronSource and StartApp helpers are both called, one
        // after the other.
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


        // super.onBackPressed is not called; finish() closes the screen instead, after the banner
        // teardown. The StartApp back hook then runs only when StartApp is the active network.
        killer_banner();

        // Finish The Activity
        finish();
        if (MainActivity.mActiveAds.equals(ConstantFile.mStartapp)){
            // show Start app
            StartAppAd.onBackPressed(getApplicationContext());
        }
    }
}
