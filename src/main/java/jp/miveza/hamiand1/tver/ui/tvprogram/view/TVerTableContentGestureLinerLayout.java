/*
 * Passes one-finger touches to its children and turns two-finger touches into a pinch zoom factor
 * held between 1.0 and 2.0. dispatchTouchEvent counts fingers. When a second finger lands it sends
 * the children a cancel, then feeds later events to a ScaleGestureDetector. The detector's
 * callbacks update the factor and report the start, each change and the end to one optional
 * listener. The factor starts at 1.5 and carries over between pinches, so each pinch continues
 * from the last value.
 */
package jp.miveza.hamiand1.tver.ui.tvprogram.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.LinearLayout;

import jp.miveza.hamiand1.tver.ui.tvprogram.values.TvProgramValues;

/**
 * TVerテーブル表 View の Linerlayout 外部
 */
public class TVerTableContentGestureLinerLayout extends LinearLayout {
    /**
     * The current zoom, which only onScale changes; every callback reports this value.
     */
    private float sphereZoom = TvProgramValues.TV_TABLE_ITEM_DEFAULT_SCALE;
    private final ScaleGestureDetector.SimpleOnScaleGestureListener scaleGestureListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            if (scaleListener != null) {
                scaleListener.onGestureScaleStart(sphereZoom);
            }
            return super.onScaleBegin(detector);
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Turns the detector's per-event factor into a step. A factor of 1.2 gives scale -0.2
            // and adds 0.1 to the zoom, and 0.8 subtracts 0.1, so the zoom moves at half the
            // fingers' relative spread.
            float scale = 1 - detector.getScaleFactor();
            sphereZoom += (-0.5f * scale);
            // Clamped to the range 1.0 to 2.0. Example: 1.95 plus 0.1 becomes 2.0.
            sphereZoom = Math.min(TvProgramValues.TV_TABLE_ITEM_MAX_SCALE, Math.max(sphereZoom, TvProgramValues.TV_TABLE_ITEM_MIN_SCALE));
            if (scaleListener != null) {
                scaleListener.onGestureScaleChanged(sphereZoom);
            }
            // Returning true tells the detector the event was used, so the next factor is measured
            // from this event.
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            if (scaleListener != null) {
                scaleListener.onGestureScaleEnd(sphereZoom);
            }
            super.onScaleEnd(detector);
        }
    };
    private final String TAG = this.getClass().getSimpleName();

    private ScaleGestureDetector scaleGestureDetector; // ズームイン・アウト操作を受け取る

    private OnScaleListener scaleListener;

    private int touchDownFingerCount; // マルチタッチの指の数を管理

    /**
     * ピンチ操作を受けて、表内アイテムのズーム倍率を通知
     */
    public interface OnScaleListener {
        /**
         * ピンチ操作を開始
         */
        void onGestureScaleStart(float scaleRate);

        /**
         * ピンチ操作を終了
         */
        void onGestureScaleEnd(float scaleRate);

        /**
         * ピンチ操作でズーム倍率の値が変化する
         */
        void onGestureScaleChanged(float scaleRate);
    }
    /**
     * ピンチ操作のリスナーを設定
     * @param scaleListener
     */
    public void setScaleListener(OnScaleListener scaleListener) {
        this.scaleListener = scaleListener;
    }
    /**
     * コンストラクション
     */
    public TVerTableContentGestureLinerLayout(Context context) {
        this(context, null);
    }

    public TVerTableContentGestureLinerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TVerTableContentGestureLinerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(LinearLayout.VERTICAL); // viewを縦に並べて初期化
        scaleGestureDetector = new ScaleGestureDetector(context, scaleGestureListener);
    }

    /**画面タッチ感知 イベント分析
     * @param event Touchイベント
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean intercepted = false;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture resets the count to one finger.
                touchDownFingerCount = 1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                touchDownFingerCount += 1;
                // Only the second finger sends the cancel, so children drop any press or scroll
                // begun by the first finger; a third finger sends nothing more.
                if (touchDownFingerCount == 2) {
                    // The copy gets the cancel action so the original event keeps its own, and the
                    // copy is recycled after dispatch.
                    MotionEvent cancelEvent = MotionEvent.obtain(event);
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // マルチタッチ後の離脱は子Viewに渡さない
                if (touchDownFingerCount >= 2) {
                    intercepted = false;
                } else {
                    // Example: the UP of a one-finger tap reaches the children. After a pinch, the
                    // UP returns false without dispatch, since the children were already sent a
                    // cancel.
                    intercepted = true;
                }
                // 離れた後、
                touchDownFingerCount = 0;
                return intercepted ? super.dispatchTouchEvent(event) : intercepted;
        }
        // 2本以上の指で操作中はスケール検出に渡す
        if (touchDownFingerCount >= 2) {
            scaleGestureDetector.onTouchEvent(event);
            return false;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * The last clamped zoom, the same value passed to the listener.
     */
    public float getSphereZoom() {
        return sphereZoom;
    }
}
