/*
 * Sets the action bar's title from a string resource and shows or hides its up arrow; an action
 * bar must exist.
 */
package base;

import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity
{
    public void setupToolbar(int title, boolean enabled)
    {
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(enabled);
    }
}
