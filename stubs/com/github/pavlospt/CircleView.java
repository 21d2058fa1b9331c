/*
 * Stand-in for the CircleView library, which no registry serves: a view that draws a filled
 * circle with its title text centred in it.
 */
package com.github.pavlospt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleView extends View {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String titleText = "";

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No XML attributes are read and the fill colour is fixed here, whereas the CircleView
        // library takes its colours, texts and sizes from its styled attributes.
        fillPaint.setColor(Color.rgb(0x0D, 0x2B, 0x5C));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTitleText(String title) {
        titleText = title;
        invalidate();
    }

    /** This stand-in draws no subtitle, so there is nothing to show or hide. */
    public void setShowSubtitle(boolean show) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        canvas.drawCircle(cx, cy, radius, fillPaint);
        textPaint.setTextSize(radius * 0.8f);
        canvas.drawText(titleText, cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
