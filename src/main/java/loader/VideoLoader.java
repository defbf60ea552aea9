/*
 * Queries Android's media store on the calling thread, turns each row into a VideoItem, and groups
 * the items by bucket and by parent folder. The result goes to the Callback through a post to the
 * main looper, so it never runs inside load itself.
 */
package loader;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import model.Folder;
import model.VideoItem;

public class VideoLoader extends BaseLoader
{
    /**
     * Column order matters: load reads these by index 0 to 6.
     */
    private static final String[] PROJECTION = {"_data", "_display_name", "_size", "date_modified", "width", "height", "bucket_display_name"};

    public VideoLoader(Context context, int mediaType)
    {
        super(context, mediaType);
    }

    /**
     * Reads the media store's files of this loader's media type into the loaded lists of a new
     * MediaData: every video, one album per bucket and one folder per parent folder. A null cursor
     * gives empty data. The callback runs on the main thread.
     */
    @Override
    public void load(final Callback callback)
    {
        final MediaData data = new MediaData();
        // Only files whose MEDIA_TYPE equals this loader's type come back, in the provider's
        // default order since no sort is given.
        Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), PROJECTION,
                MediaStore.Files.FileColumns.MEDIA_TYPE + "=?", new String[] {String.valueOf(mediaType)}, null);
        if (cursor != null)
        {
            Set<String> folderPaths = new HashSet<>();
            while (cursor.moveToNext())
            {
                VideoItem video = new VideoItem();
                video.path = cursor.getString(0);
                video.name = cursor.getString(1);
                video.size = cursor.getString(2);
                video.date = cursor.getString(3);
                video.width = cursor.getInt(4);
                video.height = cursor.getInt(5);
                video.bucket = cursor.getString(6);
                File folder = new File(video.path).getParentFile();
                video.folderPath = folder.getPath();
                // The same VideoItem object goes into the video list and its album list, so edits
                // show in both.
                data.getLoadedVideos().add(video);
                List<VideoItem> album = data.getLoadedAlbums().get(video.bucket);
                if (album == null)
                {
                    album = new ArrayList<>();
                    data.getLoadedAlbums().put(video.bucket, album);
                }
                album.add(video);
                // HashSet.add is false for a folder already seen, so each folder appears once, in
                // order of its first video: Movies/a, Movies/b, Camera/c gives Movies then Camera.
                if (folderPaths.add(video.folderPath))
                {
                    data.getLoadedFolders().add(new Folder(folder.getName(), video.folderPath));
                }
            }
            cursor.close();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                callback.onLoaded(data);
            }
        });
    }
}
