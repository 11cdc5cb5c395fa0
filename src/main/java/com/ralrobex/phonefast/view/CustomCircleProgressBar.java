/*
 * Draws a progress ring sized to the view's smaller side and centred in it. setProgress stores the
 * value and asks for a redraw, and onDraw paints the faint track before the progress arc.
 */
package com.ralrobex.phonefast.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring: a faint full circle with an arc over it for the progress (0-100), starting at the top.
 */
public class CustomCircleProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Not clamped, so values outside 0-100 produce sweeps outside 0-360 degrees.
     */
    private int progress;

    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // The stroke scales with the view: a 160 px square gets a 10 px ring.
        float stroke = size / 16;
        paint.setStrokeWidth(stroke);
        // Insetting by the stroke width on each side keeps the ring inside the square: at 160 px
        // the oval spans 10 to 150.
        oval.set((getWidth() - size) / 2 + stroke, (getHeight() - size) / 2 + stroke,
                (getWidth() + size) / 2 - stroke, (getHeight() + size) / 2 - stroke);
        paint.setColor(0x4433B5E5);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xFF33B5E5);
        // -90 starts the arc at the top, and 3.6 degrees per unit maps 100 to 360, so 25 sweeps a
        // 90-degree quarter.
        canvas.drawArc(oval, -90, progress * 3.6f, false, paint);
    }
}
