// Stand-in for AndroidSwipeLayout's SwipeLayout: no registry serves it; written from this project's callers.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A row whose front (surface) view, its last child, slides left on a horizontal drag to uncover
 * the bottom view, its first child.
 */
public class SwipeLayout extends FrameLayout {
    private final int touchSlop;
    private float downX;
    private float downY;
    private float startTranslation;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The front view: the last child. */
    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    private int getDragDistance() {
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getWidth();
    }

    /**
     * Snaps the surface open at once, unlike the library's open(), which animates the slide by
     * default.
     */
    public void open() {
        View surface = getSurfaceView();
        if (surface != null) {
            surface.setTranslationX(-getDragDistance());
        }
    }

    /**
     * Snaps the surface closed at once, with none of the animation the library's close() uses by
     * default.
     */
    public void close() {
        View surface = getSurfaceView();
        if (surface != null) {
            surface.setTranslationX(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View surface = getSurfaceView();
        if (surface == null || getDragDistance() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                startTranslation = surface.getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View surface = getSurfaceView();
        if (surface == null) {
            return super.onTouchEvent(event);
        }
        int distance = getDragDistance();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                startTranslation = surface.getTranslationX();
                return distance > 0;
            case MotionEvent.ACTION_MOVE:
                // Only a leftward slide is possible here, clamped between minus the bottom view's
                // width and zero; the library also offers drag edges on the other sides.
                float translation = startTranslation + event.getX() - downX;
                surface.setTranslationX(Math.max(-distance, Math.min(0, translation)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Settles open when dragged past half of the bottom view, closed otherwise.
                if (-surface.getTranslationX() > distance / 2f) {
                    open();
                } else {
                    close();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
