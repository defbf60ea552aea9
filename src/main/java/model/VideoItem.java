/*
 * One video's fields. Two items are equal when their paths match, with a null path treated as the
 * text "null"; Serializable lets lists travel as Intent extras.
 */
package model;

import java.io.Serializable;

public class VideoItem implements Serializable
{
    public String name, path, folderPath, bucket, date;
    /** Decimal bytes. */
    public String size;
    public int width, height, count, order;

    @Override
    public boolean equals(Object o)
    {
        return o instanceof VideoItem && String.valueOf(path).equals(String.valueOf(((VideoItem) o).path));
    }

    @Override
    public int hashCode()
    {
        return String.valueOf(path).hashCode();
    }
}
