/*
 * A TextView that, from each of its three constructors, applies the typeface read from the asset
 * "sserife.fon" with bold style.
 */
package hrs.jakevideo.videoeffectsfastslowreverseboomerang;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class JAKEVIDEO_RobotoRegular extends TextView {

    public JAKEVIDEO_RobotoRegular(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        init();
    }

    public JAKEVIDEO_RobotoRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JAKEVIDEO_RobotoRegular(Context context) {
        super(context);
        init();
    }

    /**
     * Every constructor calls this, so each view reads the asset again.
     */
    public void init() {
        // Typeface.createFromAsset throws a RuntimeException if the asset cannot be read as a
        // font.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "sserife.fon");
        // Bold is requested on top of this typeface, and the platform draws a synthetic bold if
        // the font has no bold form.
        setTypeface(tf, Typeface.BOLD);

    }

}
