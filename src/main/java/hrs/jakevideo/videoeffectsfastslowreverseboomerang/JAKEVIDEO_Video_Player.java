/*
 * Full-screen player for one saved video. The path comes from the path intent extra, or from
 * JAKEVIDEO_Utils.videoPath when that is missing, and is then used for playback, the pause
 * thumbnail, sharing and deletion. Playback loops by restarting on completion. seekUpdation
 * reposts itself every 10 ms to refresh the seek bar and time labels until onDestroy removes the
 * callback. Deleting asks for confirmation and then opens JAKEVIDEO_MyCreation, and leaving
 * through back first shows an interstitial when one has loaded.
 */
package hrs.jakevideo.videoeffectsfastslowreverseboomerang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class JAKEVIDEO_Video_Player extends Activity {

    ImageView play_pause,share,delete,back;
    VideoView bg_video;
    RelativeLayout unt, center_lay;
    LinearLayout play_lay;
    SeekBar player_seek;
    TextView title, start_time,end_time;
    String new_url;
    int width, height;

    InterstitialAd interstitialAd;

    Handler seekHandler = new Handler();
    /**
     * Reschedules itself through seekUpdation every 10 ms until onDestroy removes it.
     */
    Runnable run = new Runnable() {
        @Override public void run() {
            seekUpdation();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jakevideo_activity_video__player);

        loadInterstitial();
        width = getResources().getDisplayMetrics().widthPixels;
        height = getResources().getDisplayMetrics().heightPixels;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        bg_video = findViewById(R.id.bg_video);
        share = findViewById(R.id.share);
        delete = findViewById(R.id.delete);
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        unt = findViewById(R.id.unt);
        center_lay = findViewById(R.id.center_lay);
        play_lay = findViewById(R.id.play_lay);
        start_time = findViewById(R.id.start_time);
        end_time = findViewById(R.id.end_time);
        play_pause = findViewById(R.id.play_pause);
        player_seek = findViewById(R.id.player_seek);

        new_url = getIntent().getStringExtra("path");
        if (new_url == null) {
            new_url = JAKEVIDEO_Utils.videoPath;
        }
        bg_video.setVideoPath(new_url);
        // Restarting on completion makes the video loop, and the seek bar is reset so it does not
        // sit at the end until the next tick.
        bg_video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mpp) {
                player_seek.setProgress(0);
                bg_video.start();
            }
        });
        bg_video.start();

        // Starts the refresh chain; each call posts exactly one follow-up, so only one chain runs
        // as long as nothing else calls seekUpdation.
        seekUpdation();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("video/*");
                // The authority is the package name plus .provider, so the file is shared as a
                // content URI through a FileProvider registered under that authority rather than
                // as a raw path.
                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(),
                        getPackageName() + ".provider", new File(new_url)));
                startActivity(Intent.createChooser(shareIntent, "Share Video"));
            }
        });

        play_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the thumbnail that onPause placed over the video; otherwise the frame
                // would cover playback.
                bg_video.setBackgroundDrawable(null);
                if (bg_video.isPlaying()){
                    bg_video.pause();
                    play_pause.setImageResource(R.drawable.play);
                }else {
                    bg_video.start();
                    play_pause.setImageResource(R.drawable.pause);
                }
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called directly to pause playback and show the thumbnail while the dialog is
                // open; the activity itself is not paused.
                onPause();
                final Dialog dialog = new Dialog(JAKEVIDEO_Video_Player.this, R.style.MaterialDialogSheet);
                dialog.setContentView(R.layout.jakevideo_delete_popup);
                LinearLayout mainLayout = dialog.findViewById(R.id.mainLayout);
                final ImageView yes = dialog.findViewById(R.id.yes);
                final ImageView no = dialog.findViewById(R.id.no);

                // Sizes scale from a 1080 by 1920 reference layout: on a 720 by 1280 screen the
                // box is 830*720/1080 = 553 by 682*1280/1920 = 454 pixels.
                LinearLayout.LayoutParams imglp = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 830 / 1080, getResources().getDisplayMetrics().heightPixels * 682 / 1920);
                imglp.gravity = Gravity.CENTER;
                mainLayout.setLayoutParams(imglp);

                LinearLayout.LayoutParams button_lp = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 303 / 1080, getResources().getDisplayMetrics().heightPixels * 104 / 1920);
                button_lp.gravity = Gravity.CENTER;

                yes.setLayoutParams(button_lp);
                no.setLayoutParams(button_lp);

                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The toast appears only when the delete succeeds, but either way the
                        // creation list opens and this player finishes.
                        File file = new File(new_url);
                        boolean deleted = file.delete();
                        if (deleted) {
                            Toast.makeText(JAKEVIDEO_Video_Player.this, "File Deleted", Toast.LENGTH_SHORT).show();
                        }
                        Intent intent = new Intent(JAKEVIDEO_Video_Player.this, JAKEVIDEO_MyCreation.class);
                        startActivity(intent);
                        finish();
                    }
                });
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        // The empty listener makes unt clickable, so taps on it stop there instead of reaching
        // views underneath.
        unt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // getFrameAtTime takes microseconds, so 1000 picks a frame at the very start; any failure
        // leaves bitmap null.
        try {
            MediaMetadataRetriever mdr = new MediaMetadataRetriever();
            mdr.setDataSource(new_url);
            bitmap = mdr.getFrameAtTime(1000);
            mdr.release();
        }catch (Exception e){
            e.toString();
        }

        setLayout();
    }

    Bitmap bitmap;

    /**
     * Pauses and shows the stored frame as the view background, and sets the play icon so the next
     * tap resumes.
     */
    @Override
    public void onPause() {
        bg_video.pause();
        bg_video.setBackgroundDrawable(new BitmapDrawable(bitmap));
        play_pause.setImageResource(R.drawable.play);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removing run stops the 10 ms refresh chain, which would otherwise keep touching the
        // views of a destroyed activity.
        seekHandler.removeCallbacks(run);
        super.onDestroy();
    }

    public void setLayout() {
        JAKEVIDEO_Help.setSize(back, 90, 90, true);
        JAKEVIDEO_Help.setSize(share, 90, 90, true);
        JAKEVIDEO_Help.setSize(delete, 90, 90, true);
        JAKEVIDEO_Help.setSize(play_lay, 1080, 150, true);
        JAKEVIDEO_Help.setSize(play_pause, 71, 72, true);
    }

    /**
     * Seconds are total seconds minus whole minutes: 125,400 ms gives 2 minutes and 125 - 120 = 5
     * seconds, shown as 02:05. Minutes are not wrapped at 60, so 61 minutes reads 61:00.
     */
    public void seekUpdation() {
        player_seek.setMax(bg_video.getDuration());
        start_time.setText(String.format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(bg_video.getCurrentPosition()),
                        TimeUnit.MILLISECONDS.toSeconds(bg_video.getCurrentPosition()) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(bg_video.getCurrentPosition()))
                )
        );
        end_time.setText(String.format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(bg_video.getDuration()),
                        TimeUnit.MILLISECONDS.toSeconds(bg_video.getDuration()) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(bg_video.getDuration()))
                )
        );
        player_seek.setProgress(bg_video.getCurrentPosition());
        seekHandler.postDelayed(run, 10);
    }


    @Override
    public void onBackPressed() {
        // The listener is set before show, so closing the ad stops playback and finishes; without
        // a loaded ad both happen at once.
        if (interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    bg_video.stopPlayback();
                    finish();
                }
            });
            interstitialAd.show();

        } else {
            bg_video.stopPlayback();
            finish();
        }
    }

    /**
     * Called first in onCreate so the ad can load while the video plays and be ready when back is
     * pressed.
     */
    private void loadInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.veffect_preview_intertial));
        interstitialAd.loadAd(ConsentSDK.getAdRequest(this));
    }
}
