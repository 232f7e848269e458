/*
 * Holds ffmpeg command templates and small media helpers for the video editor. Each template is a
 * comma-separated argument list whose %s slots take paths and values. The helpers build the output
 * folder, timestamped names, clip durations and name parts from a path. Durations come from
 * opening the media with MediaPlayer and releasing it at once, and getDuration formats its result
 * through getTimeForTrackFormat. getOutputPath needs JAKEVIDEO_MainActivity.universalContext to be
 * set first.
 */
package hrs.jakevideo.videoeffectsfastslowreverseboomerang;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public class JAKEVIDEO_Utility {

    public static final String TAG = "Utility";
    /**
     * The message codes (1 to 4) and request codes (1 and 2) share values, so 1 means
     * START_PROGRESS_MSG or ON_VIDEO_REQUEST depending only on where it is used.
     */
    public static final int START_PROGRESS_MSG = 1;
    public static final int STOP_PROGRESS_MSG = 2;
    public static final int FFMPEG_SUCESS_MSG = 3;
    public static final int FFMPEG_FAILURE_MSG = 4;
    public static final int ON_VIDEO_REQUEST = 1;
    public static final int ON_AUDIO_REQUEST = 2;

    /**
     * Rebuilds each frame timestamp from its frame number at 25 frames per second, so a clip
     * recorded at another rate plays faster or slower; the slots are input then output.
     */
    public static String CHANGE_VIDEO_SPEED = "-y,-i,%s,-filter:v,setpts=N/(25*TB),%s";

    /**
     * Slots in order: input, video timestamp multiplier, audio tempo, output; for example 0.5 and
     * 2.0 halve the timestamps and double the audio tempo, giving double speed with matching
     * audio.
     */
    public static String FAST_VIDEO_SPEED = "-y,-i,%s,-filter_complex," +
            "[0:v]setpts=%s*PTS[v];[0:a]atempo=%s[a]," +
            "-map,[v],-map,[a],-b:v,2097k,-r,60,-vcodec,mpeg4,%s";

    /**
     * Fixed counterpart of FAST_VIDEO_SPEED: timestamps are doubled and audio tempo halved, so the
     * clip plays at half speed and only the input and output slots remain.
     */
    public static String SLOW_VIDEO_SPEED = "-y,-i,%s,-filter_complex," +
            "[0:v]setpts=2.0*PTS[v];[0:a]atempo=0.5[a]," +
            "-map,[v],-map,[a],-b:v,2097k,-r,60,-vcodec,mpeg4,%s";

    public static String TRIM_VIDEO = "-ss,%s,-y,-i,%s,-t,%s," +
            "-r,15,-vcodec,mpeg4,-b:v,2097152,-b:a,48000,-ac,2,-ar,22050,%s";

    public static String CLIP_VIDEO_OR_AUDIO = "-y,-ss,%s,-i,%s,-t,%s,-c,copy,%s";

    /**
     * Takes one frame 5 seconds in; .jpg is appended, so the output slot gets a path without an
     * extension.
     */
    public static String IMAGE_FROM_VIDEO = "-y,-i,%s,-ss,5,-vframes,1,%s.jpg";

    /**
     * The three reverse templates differ only in audio: reversed, kept as recorded, or dropped
     * with -an.
     */
    public static String REVERSE_VIDEO_WITH_REVERSE_AUDIO = "-i,%s,-vf,reverse,-af,areverse,%s";
    public static String REVERSE_VIDEO_WITH_ORIGINAL_AUDIO = "-i,%s,-vf,reverse,%s";
    public static String REVERSE_VIDEO_WITHOUT_AUDIO = "-i,%s,-an,-vf,reverse,%s";

    public static String FLIP_VIDEO = "-y,-i,%s,-vf,vflip,%s";
    public static String FLIP_VIDEO_H = "-y,-i,%s,-vf,hflip,%s";

    public static String CHANGE_VIDEO_AUDIO_SPEED = "-y,-i,%s,-filter:a,atempo=2.0,-vn,%s";
    public static String EXTRACT_AUDIO_VIDEO = "-y,-i,%s,-vn,%s";

    /**
     * Joins two inputs end to end; both must carry a video and an audio stream, because the first
     * of each is fed to the concat filter.
     */
    public static String CONCAT_VIDEO = "-i,%s,-i,%s,-filter_complex," +
            "[0:v:0] [0:a:0] [1:v:0] [1:a:0] concat=n=2:v=1:a=1 [v] [a],-map,[v],-map,[a],%s";

    public static String REMOVE_SOUND_VIDEO = "-y,-i,%s,-vcodec,copy,-an,%s";
    public static String CHANGE_AUDIO_SPEED = "-y,-i,%s,-filter:a,atempo=%s,%s";
    /**
     * Fade times are fixed whatever the clip length: in over the first 5 seconds, out from 12 to
     * 17 seconds; audio is copied untouched.
     */
    public static String FADE_IN_FADE_OUT = "-y,-i,%s,-acodec,copy,-vf,fade=t=in:st=0:d=5[f];[f]fade=t=out:st=12:d=5,%s";
    public static String ADD_SOUND_VIDEO = "-y,-i,%s,-i,%s,-c:v,copy,-c:a,copy,%s";
    /**
     * Takes the video from the first input and the first audio stream from the second, and
     * -shortest ends the output with the shorter of the two.
     */
    public static String REMOVE_ADD_AUDIO_TO_VIDEO = "-y,-i,%s,-i,%s,-c:v,copy," +
            "-map,0:v:0,-map,1:a:0,-c:a,copy,-shortest,%s";

    /**
     * Builds the folder path from the app name, so universalContext must be set before this is
     * called. mkdirs creates the missing levels and returns false if the folder already exists, so
     * the path is returned either way.
     */
    public static String getOutputPath() {

        String folderpath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                + JAKEVIDEO_MainActivity.universalContext.getResources().getString(R.string.app_name) + "/Video Edit/";

        File f = new File(folderpath);
        try {
            if (f.mkdirs())
                System.out.println("Directory created");
            else
                System.out.println("Directory is not created");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return folderpath;
    }

    /**
     * Appends the current time in milliseconds, so names differ only between calls made in
     * different milliseconds.
     */
    public static String generateFilename(String str) {
        return str + "_" + System.currentTimeMillis();
    }

    /**
     * Returns 00:00 both for an empty path and for media that MediaPlayer.create cannot open,
     * since both fall back to a zero duration.
     */
    public static String getDuration(String uri_path, Context context) {

        String dur = "00:00";
        if (!uri_path.isEmpty()) {
            Uri uri = Uri.parse(uri_path);
            MediaPlayer mp = MediaPlayer.create(context, uri);

            if (mp != null) {
                dur = getTimeForTrackFormat(mp.getDuration());
                mp.release();
            } else {
                dur = getTimeForTrackFormat(0);
            }
        }
        return dur;
    }

    /**
     * Whole seconds, truncated: 5,999 ms gives 5; an empty path or unopenable media gives 0.
     */
    public static int getDurationinSec(String uri_path, Context context) {

        int dur = 0;

        if (!uri_path.isEmpty()) {
            Uri uri = Uri.parse(uri_path);
            MediaPlayer mp = MediaPlayer.create(context, uri);

            if (mp != null) {
                dur = mp.getDuration();
                mp.release();
                dur = dur / 1000;
            }
        }
        return dur;
    }

    /**
     * Output is always mm:ss; hours and days are split off but never printed, so 65,000 ms gives
     * 01:05 and 3,725,000 ms (1 h 2 min 5 s) gives 02:05.
     */
    public static String getTimeForTrackFormat(int duration) {

        String textTrackFormat;

        long minutes = duration / 1000 / 60;
        long hours = minutes / 60;
        long day = hours / 24;
        long seconds = (duration / 1000) % 60;
        minutes = minutes % 60;
        hours = hours % 24;

        if (hours < 10) {

            if (minutes < 10)
                textTrackFormat = "0" + minutes + ":";
            else
                textTrackFormat = minutes + ":";

            if (seconds < 10)
                textTrackFormat = textTrackFormat + "0" + seconds;
            else
                textTrackFormat = textTrackFormat + seconds;

        } else {

            if (minutes < 10)
                textTrackFormat = "0" + minutes + ":";
            else
                textTrackFormat = minutes + ":";

            if (seconds < 10)
                textTrackFormat = textTrackFormat + "0" + seconds;
            else
                textTrackFormat = textTrackFormat + seconds;
        }

        return textTrackFormat;
    }

    /**
     * Takes the text between the last slash and the last dot and turns the remaining dots and
     * spaces into underscores: /sd/My clip.v2.mp4 gives My_clip_v2. The path needs a dot after its
     * last slash; otherwise substring gets an end before its start and throws.
     */
    public static String getValidFileNameFromPath(String path) {

        int pathStart = path.lastIndexOf("/") + 1;
        int pathEnd = path.lastIndexOf(".");

        Log.e("path", path);
        Log.e("pathStart",String.valueOf(pathStart));
        Log.e("pathEnd",String.valueOf(pathEnd));

        String name = path.substring(pathStart, pathEnd);
        String ext = path.substring(pathEnd + 1);
        Log.d(TAG, "name: " + name + " ext: " + ext);
        String Valid_name = name.replaceAll("\\Q.\\E", "_").replaceAll(" ", "_");
        Log.d(TAG, "Valid_name: " + Valid_name + " ext: " + ext);
        return Valid_name;
    }

    /**
     * Returns the text after the last dot, such as mp4 for /sd/a.mp4; the cleaned name is built
     * only for the log.
     */
    public static String getValidFileNameExth(String path) {

        int pathStart = path.lastIndexOf("/") + 1;
        int pathEnd = path.lastIndexOf(".");

        String name = path.substring(pathStart, pathEnd);
        String ext = path.substring(pathEnd + 1);
        Log.d(TAG, "name: " + name + " ext: " + ext);

        String Valid_name = name.replaceAll("\\Q.\\E", "_").replaceAll(" ", "_");
        Log.d(TAG, "Valid_name: " + Valid_name + " ext: " + ext);

        return ext;
    }
}
