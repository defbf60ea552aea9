/*
 * Builds an AlertDialog step by step. The dialog exists from the Builder's constructor, so title
 * and customView apply at once, while the positive text and callback are only kept and wired up in
 * build, letting them be set in any order before it.
 */
package dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

/** A dialog with a title, a custom view and a positive button, made by its Builder. */
public class CustomDialog extends AlertDialog
{
    public interface ButtonCallback
    {
        void onClick(CustomDialog dialog, DialogButton which);
    }

    protected CustomDialog(Context context)
    {
        super(context);
    }

    public static class Builder
    {
        private final CustomDialog dialog;
        private String positiveText;
        private ButtonCallback onPositive;

        public Builder(Context context)
        {
            dialog = new CustomDialog(context);
        }

        public Builder title(String title)
        {
            dialog.setTitle(title);
            return this;
        }

        public Builder customView(int layoutRes, boolean wrapInScrollView)
        {
            // Inflating with no parent drops the root's layout_ attributes; the ScrollView keeps
            // long content reachable on small screens.
            View view = LayoutInflater.from(dialog.getContext()).inflate(layoutRes, null);
            if (wrapInScrollView)
            {
                ScrollView scrollView = new ScrollView(dialog.getContext());
                scrollView.addView(view);
                view = scrollView;
            }
            dialog.setView(view);
            return this;
        }

        public Builder positiveText(String text)
        {
            positiveText = text;
            return this;
        }

        public Builder onPositive(ButtonCallback callback)
        {
            onPositive = callback;
            return this;
        }

        /** Creates the dialog's views, so findViewById reaches the custom view before show(). */
        public CustomDialog build()
        {
            // The listener reads onPositive when tapped, so a callback set on the Builder after
            // build still takes effect; with none, the tap only closes the dialog as AlertDialog
            // buttons do.
            dialog.setButton(BUTTON_POSITIVE, positiveText, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface d, int which)
                {
                    if (onPositive != null)
                    {
                        onPositive.onClick(dialog, DialogButton.POSITIVE);
                    }
                }
            });
            dialog.create();
            return dialog;
        }
    }
}
