/*
 * Names the tapped button for ButtonCallback; only the positive one exists.
 */
package dialogs;

public enum DialogButton
{
    POSITIVE
}
