package com.ValteRio.deeeersimulator.Activities;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;

import com.ValteRio.deeeersimulator.R;
import com.ValteRio.deeeersimulator.others.ConstantFile;
import com.ValteRio.deeeersimulator.others.filemethod;
import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * Plays the address stored under "Var_videoLink", the same key the guide screens check before they
 * show their video button.
 */
public class mVideoPlayer extends Activity{

    VideoView mVideoView;
    ProgressBar progressB;
    String v_link;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_player);

        // Keep Screen always On to see the video
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        SharedPreferences mPrefs = getSharedPreferences(ConstantFile.shared_pref_file_name,MODE_PRIVATE);
        // Video link from the stored data
        v_link = mPrefs.getString("Var_videoLink","default");

        mVideoView = findViewById(R.id.vid_video);
        progressB = findViewById(R.id.vid_prog);

    }

    /**
     * VideoView accepts start() before it is prepared and begins playing once ready. The listeners
     * below are set before the asynchronous prepare reports back.
     */
    private void playDefault() {

        // set the vid link
       Uri uri = Uri.parse(v_link);
       // Setting the URI again resets the position, so each resume restarts the video from the
       // beginning.
       mVideoView.setVideoURI(uri);

        // Control for Pause and .....
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(mVideoView);
        mVideoView.setMediaController(mediaController);

        // start the video player
        mVideoView.start();

        // display a Message when the video is Finished
        mVideoView.setOnCompletionListener(mediaPlayer -> Toast.makeText(mVideoPlayer.this, "Video Is Finished", Toast.LENGTH_SHORT).show());

        // display a Message when the video is Playing and kill the Progress Bar
        mVideoView.setOnPreparedListener(mediaPlayer -> {
            Toast.makeText(mVideoPlayer.this, "Video is Playing....", Toast.LENGTH_SHORT).show();
            progressB.setVisibility(View.GONE);
        });

        //display a Message when the video have an Error and kill the Progress Bar
        mVideoView.setOnErrorListener((mediaPlayer,what, extra) -> {
            Toast.makeText(mVideoPlayer.this, "Error", Toast.LENGTH_SHORT).show();
            progressB.setVisibility(View.GONE);
            // Returning false hands the error to VideoView's own handling, which may show its
            // dialog and then call the completion listener.
            return false;
        });

    }

    /**
     * Playback starts here, not in onCreate, so it is retried on every return to the foreground,
     * and only when the network check passes.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();

        // Net check
        if(filemethod.Network_Checker(getApplicationContext()))
        {
            playDefault();
        }
        else
            {
            // When offline, the progress bar stays visible.
            Toast.makeText(this, "No Internet", Toast.LENGTH_LONG).show();
        }

    }

    // Full Screen Landscape :|
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);


        }

        else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        }
    }

    @Override
    public void onBackPressed() {

        // Finish The Activity
            finish();
            if (MainActivity.mActiveAds.equals(ConstantFile.mStartapp)){

                StartAppAd.onBackPressed(getApplicationContext());

            }
    }
}
