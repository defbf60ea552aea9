/*
 * Merges album lists into one new list; order follows the map's iteration, and an empty map gives
 * an empty list.
 */
package util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import model.VideoItem;

public class MediaUtils
{
    /** Every video of every album, in one list. */
    public static List<VideoItem> flatten(Map<String, List<VideoItem>> albums)
    {
        List<VideoItem> videos = new ArrayList<>();
        for (List<VideoItem> album : albums.values())
        {
            videos.addAll(album);
        }
        return videos;
    }
}
