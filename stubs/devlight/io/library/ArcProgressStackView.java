/*
 * Stand-in for the ArcProgressStackView library, which no registry serves: a view that draws one
 * arc per model, each as long as its progress out of 100, in its colour, nested inside the one
 * before; a() animates the arcs from 0 to their progress.
 */
package devlight.io.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ArcProgressStackView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private List<Model> models = new ArrayList<>();
    private float shown = 1f;

    public ArcProgressStackView(Context context) {
        this(context, null);
    }

    /**
     * No XML attributes are read, so widths come only from the view's size, unlike the library,
     * which takes its draw width, sweep and colours from styled attributes.
     */
    public ArcProgressStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setModels(List<Model> models) {
        this.models = models;
        invalidate();
    }

    /** Animates every arc from 0 to its progress. */
    public void a() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                shown = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / (4f * Math.max(models.size(), 1));
        paint.setStrokeWidth(stroke * 0.8f);
        bounds.set((getWidth() - size) / 2f, (getHeight() - size) / 2f,
                (getWidth() + size) / 2f, (getHeight() + size) / 2f);
        bounds.inset(stroke / 2f, stroke / 2f);
        for (Model model : models) {
            if (model.bgColor != 0) {
                paint.setColor(model.bgColor);
                canvas.drawArc(bounds, 0, 360, false, paint);
            }
            paint.setColor(model.color);
            canvas.drawArc(bounds, -90, 360 * model.progress / 100f * shown, false, paint);
            bounds.inset(stroke, stroke);
        }
    }

    /** The title is not drawn by this stand-in. */
    public static class Model {
        private final float progress;
        private final int color;
        private final int bgColor;

        public Model(String title, float progress, int color) {
            this(title, progress, color, 0);
        }

        public Model(String title, float progress, int color, int bgColor) {
            this.progress = progress;
            this.color = color;
            this.bgColor = bgColor;
        }
    }
}
