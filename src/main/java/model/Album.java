/*
 * Plain data for one album: a name, its videos, and a count kept as text, which AlbumAdapter shows
 * with " videos" appended.
 */
package model;

import java.util.ArrayList;

public class Album
{
    private String name, bucketId, bucketName, count, videoName;
    private ArrayList<VideoItem> videos;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public ArrayList<VideoItem> getVideos()
    {
        return videos;
    }

    public void setVideos(ArrayList<VideoItem> videos)
    {
        this.videos = videos;
    }

    public void setBucketId(String bucketId)
    {
        this.bucketId = bucketId;
    }

    public void setBucketName(String bucketName)
    {
        this.bucketName = bucketName;
    }

    /**
     * Text, not a number, so "2" becomes the row "2 videos" without formatting.
     */
    public String getCount()
    {
        return count;
    }

    public void setCount(String count)
    {
        this.count = count;
    }

    public void setVideoName(String videoName)
    {
        this.videoName = videoName;
    }
}
