/*
 * Main screen: onCreate shows its layout, publishes this instance in universalContext and makes
 * the my_creation view start JAKEVIDEO_MyCreation.
 */
package hrs.jakevideo.videoeffectsfastslowreverseboomerang;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class JAKEVIDEO_MainActivity extends Activity {

    /**
     * Read by JAKEVIDEO_Utility.getOutputPath, so this screen must have been created first.
     */
    public static Context universalContext;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.jakevideo_activity_main);
        // The field is static, so it always refers to the most recently created main screen.
        universalContext = this;

        findViewById(R.id.my_creation).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(JAKEVIDEO_MainActivity.this, JAKEVIDEO_MyCreation.class));
            }
        });
    }
}
