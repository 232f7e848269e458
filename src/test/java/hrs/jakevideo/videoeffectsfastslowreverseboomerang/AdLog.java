package hrs.jakevideo.videoeffectsfastslowreverseboomerang;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Whether an ad unit was asked for: the ads stand-in logs every load under the tag "Ads". */
final class AdLog {

    static boolean askedFor(int adUnit) {
        String unit = RuntimeEnvironment.getApplication().getString(adUnit);
        return ShadowLog.getLogsForTag("Ads").stream().anyMatch(item -> item.msg.contains(unit));
    }
}
