/*
 * Base for media loaders: each holds a context and one media type, and load reports its result
 * through Callback rather than returning it.
 */
package loader;

import android.content.Context;

public abstract class BaseLoader
{
    public interface Callback
    {
        void onLoaded(MediaData data);
    }

    protected final Context context;
    /** One of MediaStore.Files.FileColumns' MEDIA_TYPE values. */
    protected final int mediaType;

    public BaseLoader(Context context, int mediaType)
    {
        this.context = context;
        this.mediaType = mediaType;
    }

    public abstract void load(Callback callback);
}
