/*
 * Stand-in for Android's media provider and media scanner, which belong to the host and are not
 * in Robolectric: a ContentProvider for the authority "media" over one SQLite table of files.
 * Register it with Robolectric.setupContentProvider(MediaStoreProvider.class, "media"); it is not
 * in the app's manifest.
 */
package media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class MediaStoreProvider extends ContentProvider
{
    private SQLiteDatabase db;

    @Override
    public boolean onCreate()
    {
        // create(null) opens an in-memory database, so the rows last only as long as this provider
        // instance.
        db = SQLiteDatabase.create(null);
        // A single table serves every URI; scan never fills width or height, unlike the system
        // scanner.
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, _size INTEGER,"
                + " date_modified INTEGER, width INTEGER, height INTEGER, bucket_display_name TEXT, media_type INTEGER)");
        return true;
    }

    /**
     * Inserts a row for each file under dir, as the media scanner does: media type 3 (video) for
     * video files, 0 for the others, and the parent folder's name as the bucket.
     */
    public static void scan(Context context, File dir)
    {
        // listFiles gives null when dir is not a directory or cannot be read, and then nothing is
        // inserted.
        File[] files = dir.listFiles();
        if (files == null)
        {
            return;
        }
        for (File file : files)
        {
            if (file.isDirectory())
            {
                scan(context, file);
                continue;
            }
            ContentValues values = new ContentValues();
            values.put("_data", file.getAbsolutePath());
            values.put("_display_name", file.getName());
            values.put("_size", file.length());
            // lastModified is in milliseconds, while date_modified is kept in seconds, as
            // MediaStore does: 5999 ms becomes 5.
            values.put("date_modified", file.lastModified() / 1000);
            values.put("bucket_display_name", dir.getName());
            // Matching is case-insensitive and by extension only: clip.MP4 gets 3 and notes.txt
            // gets 0.
            values.put("media_type", file.getName().matches("(?i).*\\.(mp4|m4v|mkv|webm|3gp|avi|mov|wmv|flv|ts)") ? 3 : 0);
            context.getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        // The uri only supplies the prefix of the returned row URI; every insert lands in the same
        // table, whatever the URI names.
        return ContentUris.withAppendedId(uri, db.insert("files", null, values));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        // The uri is ignored, so a query on a video URI also returns non-video rows unless the
        // selection filters media_type, whereas the system provider's video URIs return videos
        // only.
        return db.query("files", projection, selection, selectionArgs, null, null, sortOrder);
    }

    /** Deletes the matching rows and, as Android's provider does, their files. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        // The paths are read before the rows are removed, because afterwards the selection matches
        // nothing; a file that fails to delete is skipped, and its row is still removed.
        Cursor cursor = query(uri, new String[] {"_data"}, selection, selectionArgs, null);
        while (cursor.moveToNext())
        {
            new File(cursor.getString(0)).delete();
        }
        cursor.close();
        return db.delete("files", selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        // Changes nothing and reports 0 rows, unlike the system provider.
        return 0;
    }

    @Override
    public String getType(Uri uri)
    {
        // No MIME type is given for any URI, unlike the system provider.
        return null;
    }
}
