/*
 * Lets subclasses react to a press on a TextView's right compound drawable; all other touches are
 * left to the view.
 */
package com.calredex.tallyapp.utils;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

// Handle Right Drawable Touch event of an EditText.
public abstract class RightDrawableOnTouchListener implements View.OnTouchListener {

    private Drawable drawable;

    /**
     * @param textView EditText which has drawableRight.
     */
    protected RightDrawableOnTouchListener(TextView textView) {
        super();
        Drawable[] drawables = textView.getCompoundDrawables();
        // Index 2 is the right drawable; it is read once here, so a drawable set after
        // construction is not seen.
        if (drawables.length == 4)
            drawable = drawables[2];
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && drawable != null) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            Rect bounds = drawable.getBounds();
            // A 10px margin widens the hit box: with view width 400, drawable width 48 and right
            // padding 16, x must lie in 342 to 394.
            if (x >= (v.getWidth() - bounds.width() - 10)
                    && x <= (v.getWidth() - v.getPaddingRight() + 10)
                    && y >= (v.getPaddingTop() - 10) && y <= (v.getHeight()
                    - v.getPaddingBottom() + 10)) {
                return onDrawableTouch(event);
            }
        }
        return false;
    }

    public abstract boolean onDrawableTouch(final MotionEvent event);
}
