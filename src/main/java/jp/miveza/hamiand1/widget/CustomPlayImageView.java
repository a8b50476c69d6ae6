/*
 * An ImageView that draws a circular progress ring over its image, sized from the width recorded
 * in onMeasure. The progress field holds a sweep angle in degrees. setProgress takes a percentage
 * and converts it, while dodo animates from 0 to a target through an ObjectAnimator that calls
 * setProgress on each frame. Each change invalidates the view, so onDraw redraws the circle and
 * the arc.
 */
package jp.miveza.hamiand1.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.Scroller;

import jp.miveza.hamiand1.R;

public class CustomPlayImageView extends ImageView {
    /**
     * ObjectAnimator finds setProgress(float) by this name, so animated values also go through the
     * percent-to-degrees conversion.
     */
    public static final String PROGRESS_PROPERTY = "progress";

    private int roundProgressColor;
    private int roundColor;
    private int imageWidth;
    private int imageHeight;
    private float roundWidth;
    protected float progress;
    protected float progressText;

    private Paint[] paints = new Paint[4];
    RectF oval;

    Scroller scroller;

    public CustomPlayImageView(Context context) {
        this(context, null);
    }

    public CustomPlayImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomPlayImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        for(int i=0; i<paints.length; i++) {
            paints[i] = new Paint();
        }

        oval = new RectF();
        // Stroke width in pixels; onDraw shrinks the radius by half of it so the stroke stays
        // inside the view.
        roundWidth = 5;
        roundProgressColor = getResources().getColor(R.color.player_proccess_bar_color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Only the width is used, for both center coordinates, so the ring assumes a square view.
        // Example: a width of 100 gives a center of 50, a radius of 47.5 and an oval from 2.5 to
        // 97.5.
        float centerX = imageWidth / 2;
        float radius = centerX - roundWidth / 2;
        paints[0].setColor(roundColor);
        paints[0].setStyle(Paint.Style.STROKE);
        paints[0].setStrokeWidth(roundWidth);
        paints[0].setAntiAlias(true);
        paints[0].setStrokeCap(Paint.Cap.ROUND);

        canvas.drawCircle(centerX, centerX, radius, paints[0]);
        paints[0].setColor(roundProgressColor);
        float left = centerX - radius;
        float top = left;
        float right = centerX + radius;
        float bottom = right;
        oval.set(left, top, right, bottom);
        // progress is a sweep angle in degrees, starting at 12 o'clock
        canvas.drawArc(oval, -90, progress , false, paints[0]);

    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float _progress) {
        // Percent to degrees: 25 becomes 90 and 100 becomes 360; values above 100 give a sweep
        // over 360, which draws the full circle.
        _progress = _progress * 360/100;
        this.progress = _progress;
        invalidate();

    }

    /**
     * Takes a percentage: dodo(50) animates setProgress from 0 to 50 over 700 ms, ending at a
     * 180-degree sweep.
     */
    public void dodo(float progress) {
        this.progress = progress;

        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator animator

                = ObjectAnimator.ofFloat(this, PROGRESS_PROPERTY, 0, progress );
        animator.setDuration(700);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());

        animatorSet.playTogether(animator);

        animatorSet.start();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // These are the sizes offered by the parent's specs, not the final measured dimensions.
        imageHeight = MeasureSpec.getSize(heightMeasureSpec);
        imageWidth = MeasureSpec.getSize(widthMeasureSpec);
    }
}
