/*
 * Checks that creating the main screen stores that instance in universalContext, and that clicking
 * my_creation starts JAKEVIDEO_MyCreation, read from Robolectric's record of started activities.
 */
package hrs.jakevideo.videoeffectsfastslowreverseboomerang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void setsContextAndOpensMyCreation() {
        Activity main = Robolectric.buildActivity(JAKEVIDEO_MainActivity.class).setup().get();
        assertSame(main, JAKEVIDEO_MainActivity.universalContext);

        // performClick runs the listener at once; getNextStartedActivity then takes the next
        // recorded intent.
        main.findViewById(R.id.my_creation).performClick();
        assertEquals(JAKEVIDEO_MyCreation.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
