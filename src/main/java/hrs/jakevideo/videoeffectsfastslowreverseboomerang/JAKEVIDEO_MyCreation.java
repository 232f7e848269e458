/*
 * Lists the files in the app's "Video Edit" folder on external storage as a grid and opens a
 * tapped file in the video player. onCreate prepares a full-screen window, an optional banner and
 * screen sizes, then fills the static photo list and hands that same list to the adapter. onResume
 * rescans the folder and notifies the adapter. This works only because getFromSdcard clears and
 * refills the list in place rather than replacing it. preview passes the chosen path to the
 * player, and back always returns to the main activity.
 */
package hrs.jakevideo.videoeffectsfastslowreverseboomerang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class JAKEVIDEO_MyCreation extends Activity {
    private AdView adView1;
    FrameLayout adContainerView;
    JAKEVIDEO_MyWorkGalleryAdapter adapter;
    ImageView back;
    GridView gridview;
    String folder_name;
    Typeface font;
    /**
     * This list is shared by reference with the adapter and with preview. Its positions are the
     * grid's positions, so it must stay the same object.
     */
    public static ArrayList<String> photo = new ArrayList<>();
    int w, h;
    Dialog progressDialog;
    File[] listFile = null;
    TextView title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.jakevideo_activity_my_creation);

        if (JAKEVIDEO_SplashActivity.isFromPlayStore) {
            loadAdaptiveBanner();
        }

        // The screen size in pixels is stored in JAKEVIDEO_Help before the JAKEVIDEO_Help.setSize
        // calls below and in the adapter.
        JAKEVIDEO_Help.width = this.getResources().getDisplayMetrics().widthPixels;

        JAKEVIDEO_Help.height = this.getResources().getDisplayMetrics().heightPixels;

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The folder name is the app_name string resource, so changing that string changes which
        // folder is scanned.
        folder_name = getResources().getString(R.string.app_name);
        w = getResources().getDisplayMetrics().widthPixels;
        h = getResources().getDisplayMetrics().heightPixels;
        gridview = findViewById(R.id.gridview);


        back = findViewById(R.id.back);

        title = findViewById(R.id.title);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        photo.clear();

        getFromSdcard();


        // The adapter keeps this list object itself, so later refills show up after
        // notifyDataSetChanged.
        adapter = new JAKEVIDEO_MyWorkGalleryAdapter(this, photo);
        gridview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        try {
            title.setTypeface(font);
        } catch (Exception e) {
            e.toString();
        }

        setLayout();

        ImageView btn_back = findViewById(R.id.back);
        btn_back.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                onBackPressed();
            }
        });
        JAKEVIDEO_Help.setSize(btn_back, 90, 90, true);
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume also runs right after onCreate, so the folder is scanned twice on first start.
        // Rescanning here picks up files saved while another screen was in front.
        getFromSdcard();
        adapter.notifyDataSetChanged();
    }

    /**
     * If the folder does not exist or cannot be listed, the list ends up empty. Any file whose
     * name contains "temp" (case-sensitive, anywhere in the name) is deleted and not listed.
     */
    public void getFromSdcard() {
        photo.clear();

        // For example, if app_name resolves to a name N, the folder scanned is N/Video Edit under
        // the external storage root.
        File file = new File(Environment.getExternalStorageDirectory(),
                folder_name + "/Video Edit/");
        if (file.isDirectory()) {
            listFile = file.listFiles();

            // listFiles returns null when the directory cannot be read, and the null check then
            // leaves the list empty.
            for (int i = 0; listFile != null && i < listFile.length; i++) {
                if (listFile[i].getName().contains("temp")) {
                    listFile[i].delete();
                } else {
                    photo.add(listFile[i].getAbsolutePath());
                }
            }

        }

        // The sort orders the full paths in descending order, ignoring case, and the comparison is
        // by characters, not numbers. Because every path shares the folder prefix, only the file
        // names decide. For example, clip_2.mp4 sorts before clip_10.mp4 because '2' is greater
        // than '1'.
        Collections.sort(photo, new Comparator<String>() {
            public int compare(String s1, String s2) {
                return s2.compareToIgnoreCase(s1);
            }

        });

    }

    /**
     * position must be a valid index into photo. The path goes both into the static
     * JAKEVIDEO_Utils.videoPath and into the intent's "path" extra.
     */
    public void preview(int position) {
        JAKEVIDEO_Utils.videoPath = photo.get(position);
        Intent intent = new Intent(getApplicationContext(), JAKEVIDEO_Video_Player.class);
        intent.putExtra("path", photo.get(position));
        startActivity(intent);
    }

    public void setLayout() {

    }

    /**
     * Adds a new banner view to the container and sets its size before loadAd, since a banner must
     * have a size before it loads.
     */
    private void loadAdaptiveBanner() {
        adContainerView = this.findViewById(R.id.ad_view_container);
        adView1 = new AdView(this);
        adView1.setAdUnitId(getString(R.string.veffect_creation_banner));
        adContainerView.addView(adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView1.setAdSize(adSize);
        adView1.loadAd(ConsentSDK.getAdRequest(this));
    }

    /**
     * Converts the display width from pixels to density-independent units, truncating the result.
     * For example, 1080 px at density 3.0 gives 360, and 1080 px at density 2.75 gives 392.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Back does not return to the previous screen. It opens the main activity and closes this one.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, JAKEVIDEO_MainActivity.class));
        finish();
    }
}
