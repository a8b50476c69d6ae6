/*
 * A text view that draws a whole column of programs itself, with a rounded, filled and stroked
 * rectangle and a prebuilt StaticLayout of text for each program. Each program is drawn only when
 * its pixel span overlaps the window set by changeShowAndDisMiss. setPrograms must run before the
 * first draw because onDraw reads the program list. The layouts are cached on the TVerBean and
 * guarded by its inited flag, so each bean's layouts are built once and reused by any view bound
 * to it. A quick tap is mapped to the program containing the touch-down y, and that program is
 * passed to the listener.
 */
package jp.miveza.hamiand1.tver.ui.tvprogram.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.tvprogram.TVerBean;
import jp.miveza.hamiand1.tver.ui.tvprogram.convertmodel.ProgramBean;
import jp.miveza.hamiand1.tver.ui.tvprogram.values.TVerItemColor;

public class TVerTextView extends AppCompatTextView {

    /**
     * paint_ fills each item's background, and paint strokes its border.
     */
    private Paint paint_;
    private Paint paint;

    /**
     * Shared by every StaticLayout. Its size is copied once in the constructor, so later text size
     * changes do not reach it.
     */
    private TextPaint textPaint;

    /**
     * Index-aligned with programs; onDraw pairs programs.get(i) with staticLayouts.get(i).
     */
    private List<StaticLayout> staticLayouts;

    private List<ProgramBean> programs;

    /**
     * Visible window in this view's coordinates. Until changeShowAndDisMiss runs, both are 0, so
     * only items spanning y 0 are drawn.
     */
    private int topPixel;

    private int bottomPixel;

    private float touchDownX;
    private float touchDownY;
    //touchDownTはタッチイベント時間計算用
    private long touchDownT;

    public TextPaint getTextPaint() {
        return textPaint;
    }

    public void setPrograms(TVerBean programsMapModle) {
        programs = programsMapModle.getProgramBeen();
        if( !programsMapModle.isInited() ) {

            float fontSize = this.getTextSize();
            // The text width is the column width minus the horizontal padding; for example, a 240
            // px column with 20 px on each side leaves 200 px.
            int maxWidth = (int)(getResources().getDimension(R.dimen.tableColumnWidth) - getPaddingLeft() - getPaddingRight());

            staticLayouts = new ArrayList<>();
            for (int i = 0, size = programs.size(); i < size; i++) {
                ProgramBean programBean = programs.get(i);
                CharSequence spannableString = programBean.getSpannableString();
                int topPixel = programBean.getTopPixel();
                int bottomPixel = programBean.getBottomPixel();
                StaticLayout staticLayout = null;
                // Lines that fit the item height, never fewer than 2. With the multiplier of 1.0,
                // a 30 px line counts as 30 px, so a 130 px item gives 4.
                int maxLine = Math.max((int) ((bottomPixel - topPixel) / (getLineHeight() * this.getLineSpacingMultiplier() + getLineSpacingExtra())), 2);
                // Characters per line are estimated by treating each character as one font size
                // wide, so 200 px at a 20 px font gives 10.
                int endWordWindth = (int)(maxWidth / fontSize);

                // The character budget is lines times characters per line, capped at the text
                // length; for example, 4 lines × 10 characters = 40.
                int maxCounts = Math.min(maxLine * endWordWindth, spannableString.length());
                //开始一些特别处理
                if (spannableString.length() > maxCounts && !programBean.getIsSimul()) {
                    CharSequence newWords = spannableString.subSequence(0, maxCounts);
                    staticLayout = new StaticLayout(newWords, 0, newWords.length(), textPaint, maxWidth, Layout.Alignment.ALIGN_NORMAL, space_multip, space_add, false, TextUtils.TruncateAt.END, maxWidth);
                } else {
                    staticLayout = new StaticLayout(spannableString, textPaint, maxWidth, Layout.Alignment.ALIGN_NORMAL, space_multip, space_add, false);
                }
                staticLayouts.add(staticLayout);
            }
            // Stored on the bean and flagged, so later binds take the else branch and skip the
            // rebuild.
            programsMapModle.setStaticLayouts(staticLayouts);
            programsMapModle.setInited(true);
        }else{
            // Reused layouts keep the paint and width of the view that built them.
            staticLayouts = programsMapModle.getStaticLayouts();
        }
    }

    public void changeShowAndDisMiss(int topPixel , int bottomPixel){
        this.topPixel = topPixel;
        this.bottomPixel = bottomPixel;
        invalidate();
    }


    public static final float space_multip = 1.0f;
    public static final float space_add = 0.0f;


    public TVerTextView(Context context) {
        this(context, null);
    }

    public TVerTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TVerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The pivot is at the top-left so scaling grows from the corner.
        setPivotX(0);
        setPivotY(0);
        // Being clickable makes the superclass consume ACTION_DOWN, so this view receives the
        // matching UP and a pressed state for the highlight.
        setClickable(true);
        setPadding(20 ,10 , 20 , 0);
        setTextSize(10);
        // The arguments are extra spacing 0 and multiplier 1.0, the same values the layouts use,
        // so the maxLine estimate matches the drawn line height.
        setLineSpacing(space_add , space_multip);
        paint = new Paint();
        //鋸歯（ギザギザ）を取る
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint_ = new Paint();
        paint_.setAntiAlias(true);
        paint_.setStyle(Paint.Style.FILL);
        textPaint = new TextPaint();
        textPaint.setTextSize(getTextSize());
        textPaint.setAntiAlias(true);
    }




    //リソースで決めた固定サイズで測定する
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Parent specs are ignored; the size comes only from resources.
        int widthInitialSize = (int) getResources().getDimension(R.dimen.tableColumnWidth);
        int heightInitialSize = (int) getResources().getDimension(R.dimen.contentHeight);
        // getSize strips the mode bits, which leaves a plain pixel size unchanged.
        int widthSize = View.MeasureSpec.getSize(widthInitialSize);
        int heightSize = View.MeasureSpec.getSize(heightInitialSize);
        setMeasuredDimension(widthSize , heightSize);
        // Called with EXACTLY specs of the same size, so the superclass sets the same dimensions
        // while laying out its own text.
        super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(widthSize , View.MeasureSpec.EXACTLY) ,
                View.MeasureSpec.makeMeasureSpec(heightSize , View.MeasureSpec.EXACTLY)
        );
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A grey background is drawn first, and the items are painted over it.
        canvas.drawColor(Color.parseColor("#D2D2D2"));
        //描画ItemUpdate
        for(int i = 0 , size = programs.size() ; i < size ; i++){
            ProgramBean modle = programs.get(i);
            // The overlap test is inclusive, so an item spanning 100–300 is drawn for the window
            // 300–800.
            if( modle.getBottomPixel() >= topPixel && modle.getTopPixel() <= bottomPixel){
                canvas.save();
                TVerItemColor vTVerItemColor = modle.gettVerItemColor();
                //圓角矩形
                RectF mRect = new RectF(0, modle.getTopPixel(), getWidth(), modle.getBottomPixel());
                Path path = new Path();
                path.addRoundRect(mRect, vTVerItemColor.getStrokeRadio(), Path.Direction.CW);
                // While pressed, only the item strictly containing the touch-down y is
                // highlighted.
                if(isPressed() && modle.getTopPixel() < touchDownY && modle.getBottomPixel() > touchDownY){
                    //这里需要做透明处理的
                    int fillAlpha = vTVerItemColor.getFillColor() & 0xFFFFFF;
                    paint_.setColor(Color.argb(180 , Color.red(fillAlpha) , Color.green(fillAlpha) , Color.blue(fillAlpha)));
                }else {
                    paint_.setColor(vTVerItemColor.getFillColor());
                }
                canvas.drawPath(path, paint_);
                // A second path with the same shape is used for the border stroke.
                path = new Path();
                path.addRoundRect(mRect, vTVerItemColor.getStrokeRadio(), Path.Direction.CW);
                paint.setColor(vTVerItemColor.getStrokeColor());
                paint.setStrokeWidth(vTVerItemColor.getStrokeWidth());
                canvas.drawPath(path, paint);
                // The text starts at the item's top plus the padding. save/restore undoes this
                // translate before the next item.
                canvas.translate(getPaddingLeft() , getPaddingTop() + modle.getTopPixel());
                staticLayouts.get(i).draw(canvas);
                canvas.restore();
            }
        }

    }

    private TVerTextViewListener tverTextViewListener;

    public interface TVerTextViewListener {
        void clickedTVerTextView(ProgramBean programBean);
    }

    /**
     * Finds the first program whose span strictly contains the y; a y exactly on a boundary
     * matches none, and no callback is made.
     */
    private void onItemClicked(float shangxiaposition) {

        //这里根据上下边距来获取当前 modle
        if( programs != null ){
            ProgramBean clicedModle = null;
            for( ProgramBean mode : programs ){
                if( mode.getTopPixel() < shangxiaposition && mode.getBottomPixel() > shangxiaposition){
                    clicedModle = mode;
                    break;
                }
            }
            if( clicedModle != null && tverTextViewListener != null ){
                tverTextViewListener.clickedTVerTextView(clicedModle);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                touchDownT = System.currentTimeMillis();
                touchDownX = x;
                touchDownY = y;
                break;
            case MotionEvent.ACTION_UP:
                //タッチイベントなら数秒時間内，領域なら一定の余裕を許される
                if( Math.abs(System.currentTimeMillis() - touchDownT) <= 500
                        && Math.abs(x - touchDownX) <= 100 && Math.abs(y - touchDownY) <= 100 ){
                    onItemClicked(touchDownY);
                }
                break;
        }

        // The superclass still handles every event and keeps the pressed state that onDraw reads.
        return super.onTouchEvent(event);
    }

    public void setTverTextViewListener(TVerTextViewListener tverTextViewListener) {
        this.tverTextViewListener = tverTextViewListener;
    }
}
