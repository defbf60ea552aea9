/*
 * Plain holder of video lists, albums and folders. The getters return the live collections, so
 * callers fill and clear them in place, as VideoLoader does with the loaded ones.
 */
package loader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import model.Folder;
import model.VideoItem;

/**
 * What a loader found (the loaded lists) and what the screen shows (the others), which
 * MainActivity1.onLoaded refills from the loaded ones.
 */
public class MediaData
{
    private final List<Folder> folders = new ArrayList<>(), loadedFolders = new ArrayList<>();
    private final HashMap<String, List<VideoItem>> albums = new HashMap<>(), loadedAlbums = new HashMap<>();
    private final List<VideoItem> videos = new ArrayList<>(), loadedVideos = new ArrayList<>();
    /**
     * Not final, unlike the others: setAllVideos replaces the list object itself, keeping no copy.
     */
    private List<VideoItem> allVideos = new ArrayList<>();

    public List<Folder> getFolders()
    {
        return folders;
    }

    public List<Folder> getLoadedFolders()
    {
        return loadedFolders;
    }

    /** Keyed by bucket name. */
    public HashMap<String, List<VideoItem>> getAlbums()
    {
        return albums;
    }

    /**
     * Same key as albums; VideoLoader adds each video to the list under its bucket.
     */
    public HashMap<String, List<VideoItem>> getLoadedAlbums()
    {
        return loadedAlbums;
    }

    public List<VideoItem> getVideos()
    {
        return videos;
    }

    public List<VideoItem> getLoadedVideos()
    {
        return loadedVideos;
    }

    public void setAllVideos(List<VideoItem> allVideos)
    {
        this.allVideos = allVideos;
    }
}
