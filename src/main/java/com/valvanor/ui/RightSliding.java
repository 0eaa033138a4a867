/*
 * A ViewPager that lets drags through only when the finger moves left of where it went down. A
 * rightward move returns false and skips the pager's handling, so the pager cannot be swiped back
 * toward earlier pages.
 */
package com.valvanor.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class RightSliding extends ViewPager {

    public enum Direction {LEFT, RIGHT}

    /**
     * Set to RIGHT and never read by the shown methods.
     */
    Direction mDirection = Direction.RIGHT;

    public RightSliding(Context context) {
        super(context);
    }

    public RightSliding(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * X of the last ACTION_DOWN, the reference point for every later move.
     */
    private float initialXValue;

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Records the start and claims the gesture by returning true, without passing the down
            // event to ViewPager.
            this.initialXValue = event.getX();

            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            try {
                float diffX = event.getX() - this.initialXValue;

                // Example: down at 300, move to 350 gives +50, a rightward drag, so the event is
                // refused.
                if (diffX > 0) {
                    return false;
                }

                //move left
                if (diffX < 0) {
                    return super.onTouchEvent(event);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return super.onTouchEvent(event);

    }
}
