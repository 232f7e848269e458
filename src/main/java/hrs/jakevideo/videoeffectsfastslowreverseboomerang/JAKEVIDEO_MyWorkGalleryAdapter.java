/*
 * Adapts a list of file paths into grid cells, each holding one thumbnail. It keeps a reference to
 * the caller's list, so changes the activity makes appear after notifyDataSetChanged. getView
 * reuses recycled cells, sizes each cell and its two images through JAKEVIDEO_Help.setSize, and
 * loads the file with Glide, falling back to a bundled drawable on error. A tap calls preview on
 * the context, which must therefore be a JAKEVIDEO_MyCreation.
 */
package hrs.jakevideo.videoeffectsfastslowreverseboomerang;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class JAKEVIDEO_MyWorkGalleryAdapter extends BaseAdapter {

    public Context mContext;
    DisplayMetrics metrics;
    int screenheight;
    int screenwidth;
    LayoutInflater inflater = null;
    private ArrayList<String> image;

    public JAKEVIDEO_MyWorkGalleryAdapter(Context ctx, ArrayList<String> files) {
        mContext = ctx;
        image = files;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        image = files;
        this.metrics = ctx.getResources().getDisplayMetrics();
        this.screenheight = this.metrics.heightPixels;
        this.screenwidth = this.metrics.widthPixels;

        // Every path is logged at error level once, when the adapter is created; later refills of
        // the list are not logged.
        for (int i = 0; i < image.size(); i++) {
            Log.e("IMAGES", image.get(i));
        }
    }

    public int getCount() {
        return image.size();
    }

    /**
     * This returns the position itself rather than the path at that position.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new cell is inflated only when the grid has no recycled one to reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.jakevideo_mywork_adapter, null);
        }
        RelativeLayout mainLay = convertView.findViewById(R.id.mainLay);

        ImageView image1 = convertView.findViewById(R.id.image);
        ImageView imageBack = convertView.findViewById(R.id.imageBack);
        image1.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int dpVal = mContext.getResources().getDisplayMetrics().widthPixels;

        JAKEVIDEO_Help.setSize(mainLay, 506, 806, true);
        JAKEVIDEO_Help.setSize(image1, 506, 806, true);
        JAKEVIDEO_Help.setSize(imageBack, 506, 806, true);
        // If Glide cannot load the path, theme_thumb is shown in its place.
        Glide.with(mContext)
                .load(image.get(position))
                .error(R.drawable.theme_thumb)
                .into(image1);


        // A fresh listener is set on every bind, so a recycled cell opens its current row, not the
        // row it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ((JAKEVIDEO_MyCreation) mContext).preview(position);
            }
        });
        return convertView;
    }
}
