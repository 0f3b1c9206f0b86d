/*
 * Stand-in for the ProProgressViews library's DottedArcProgress (no registry serves it), written
 * from this project's only caller, the generated TempLayoutBindingImpl: a view that the layout
 * inflates and the binding shows or hides. It draws a ring of dots.
 */
package com.singh.daman.proprogressviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DottedArcProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DottedArcProgress(Context context) {
        this(context, null);
    }

    public DottedArcProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DottedArcProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(0xFFF28C28);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float dot = Math.min(cx, cy) / 6f, radius = Math.min(cx, cy) - dot;
        for (int i = 0; i < 8; i++) {
            double angle = Math.PI * 2 * i / 8;
            canvas.drawCircle(cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)), dot, paint);
        }
    }
}
