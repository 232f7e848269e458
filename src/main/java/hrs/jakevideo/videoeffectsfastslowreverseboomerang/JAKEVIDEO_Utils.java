/*
 * Holds static fields that screens share without passing them along; the video player falls back
 * to videoPath when no path extra arrives.
 */
package hrs.jakevideo.videoeffectsfastslowreverseboomerang;

public class JAKEVIDEO_Utils {

    public static String video_path;
    public static String path;
    public static int type;
    public static String video_json;
    public static String full_folder_path;
    public static int duration;
    public static String videoPath;
    public static String preview_path;
    public static String image_path;

}
