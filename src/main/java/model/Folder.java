/*
 * Immutable pair of a folder's display name and its full path, one per distinct parent folder
 * VideoLoader finds.
 */
package model;

public class Folder
{
    private final String name, path;

    public Folder(String name, String path)
    {
        this.name = name;
        this.path = path;
    }

    public String getName()
    {
        return name;
    }

    public String getPath()
    {
        return path;
    }
}
