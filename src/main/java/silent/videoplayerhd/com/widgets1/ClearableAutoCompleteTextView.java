/*
 * Draws a gray square the height of the text at the field's end and watches touches for a release
 * over that area.
 */
package silent.videoplayerhd.com.widgets1;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** An AutoCompleteTextView with a clear button at its end; a tap on it calls the OnClearListener. */
public class ClearableAutoCompleteTextView extends AppCompatAutoCompleteTextView
{
    public interface OnClearListener
    {
        void onClear();
    }

    private OnClearListener onClearListener;

    public ClearableAutoCompleteTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        int size = (int) getTextSize();
        Drawable clearButton = new ColorDrawable(Color.GRAY);
        // setCompoundDrawables uses the bounds as set, and a ColorDrawable has no size of its own,
        // so without them nothing shows.
        clearButton.setBounds(0, 0, size, size);
        setCompoundDrawables(null, null, clearButton, null);
    }

    public void setOnClearListener(OnClearListener listener)
    {
        onClearListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // The end zone is the drawable plus right padding: width 400 and total right padding 60
        // catch x from 340. Returning true keeps the release from the text field; without a
        // listener every touch goes to it.
        if (onClearListener != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getTotalPaddingRight())
        {
            onClearListener.onClear();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
