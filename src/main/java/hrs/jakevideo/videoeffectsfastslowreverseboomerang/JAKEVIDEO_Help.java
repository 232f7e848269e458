package hrs.jakevideo.videoeffectsfastslowreverseboomerang;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes views from a 1080x1920 design onto the screen size kept in width and height.
 */
public class JAKEVIDEO_Help {

    public static int width;
    public static int height;

    /**
     * w is scaled by the screen width; h by the screen width too when keepShape is set, else by
     * the screen height. The view must already have layout params from its parent.
     */
    public static void setSize(View view, int w, int h, boolean keepShape) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width * w / 1080;
        params.height = keepShape ? width * h / 1080 : height * h / 1920;
        view.setLayoutParams(params);
    }
}
