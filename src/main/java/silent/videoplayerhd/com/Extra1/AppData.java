/*
 * Static state shared between screens: AlbumAdapter's row index and VideoPlayActivity1's group
 * extra both index albums.
 */
package silent.videoplayerhd.com.Extra1;

import java.util.ArrayList;
import java.util.List;

import model.Album;

public class AppData
{
    /** The albums MainActivity1 shows, in the order of its list. */
    public static List<Album> albums = new ArrayList<>();
    /** Set when the player is started from search. */
    public static boolean fromSearch;
}
