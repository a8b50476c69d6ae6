/*
 * Draws a horizontal playback bar with a played part, a circle or bar-shaped handle and colored ad
 * markers, and turns touches and D-pad keys into scrub events for registered listeners. onLayout
 * computes seekBounds and progressBar, and update() then maps the playback position, or the scrub
 * position while scrubbing, onto scrubberBar.right, which every draw method reads. A touch down
 * inside seekBounds starts a scrub, moves update it (scaled down by FINE_SCRUB_RATIO when the
 * finger is far above the view), and lifting or cancelling stops it. Arrow keys scrub in fixed
 * steps and stop one second after the last key. Disabling the view, losing focus or setting the
 * duration to -1 ends an active scrub.
 */
package jp.callevex.tverplayer.ui.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArraySet;

import jp.callevex.tverplayer.vodplayer.mobile.R;

import timber.log.Timber;

/**
 * Time bar view showing the playback position and ad markers, with touch, key and long-press
 * scrubbing.
 */
public class PositionBar extends View {
    /**
     * Limits an int to the two handle shapes: SCRUB_CIRCLE draws a round handle and SCRUB_BAR a
     * thin rectangle; drawPlayhead picks between them.
     */
    @IntDef({SCRUB_CIRCLE, SCRUB_BAR})
    public @interface SCRUB_FORM {}
    /** Listener interface to be notified of changes to the time bar. */
    interface OnScrubListener {

        /**
         * Called when scrubbing begins.
         *
         * @param timeBar The time bar.
         * @param position The position in the time bar at which scrubbing begins, in milliseconds.
         */
        void onScrubStart(PositionBar timeBar, long position);

        /**
         * Called when scrubbing moves.
         *
         * @param timeBar The time bar.
         * @param position The position in the time bar to which scrubbing has moved, in
         *     milliseconds.
         * @param LongPressed The current settings of long press.
         */
        void onScrubMove(PositionBar timeBar, long position, Boolean LongPressed);

        /**
         * Called when scrubbing stops.
         *
         * @param timeBar The time bar.
         * @param position The position in the time bar at which scrubbing ended, in milliseconds.
         * @param canceled Whether scrubbing was canceled.
         */
        void onScrubStop(PositionBar timeBar, long position, boolean canceled);
    }

    /** Default color for the played portion of the time bar. */
    public static final int DEFAULT_PLAYED_COLOR = 0xFF778899;
    /** Default color for the scrubber handle. */
    public static final int DEFAULT_SCRUBBER_COLOR = 0xFF778899;
    /** Default color for the unplayed portion of the time bar. */
    public static final int DEFAULT_UNPLAYED_COLOR = 0x33778899;

    /** Default color for ad markers at least {@code adDurationThreshold} long. */
    public static final int DEFAULT_LONG_AD_MARKER_COLOR = 0xB2DC143C;
    /**
     * Default color for ad markers shorter than {@code adDurationThreshold}.
     */
    public static final int DEFAULT_SHORT_AD_MARKER_COLOR = 0xB266CDAA;
    /** Default value for the ad duration threshold which separates short and long ads. */
    public static final int DEFAULT_AD_DURATION_THRESHOLD = 30;

    /** Default bar height in dp. */
    public static final int DEFAULT_BAR_HEIGHT_DP = 4;
    /** Default touch target height in dp. */
    public static final int DEFAULT_TOUCH_TARGET_HEIGHT_DP = 30;
    /** Default ad marker width in dp. */
    public static final int DEFAULT_AD_MARKER_WIDTH_DP = 4;
    /** Default scrubber enabled size in dp. */
    public static final int DEFAULT_SCRUBBER_ENABLED_SIZE_DP = 12;
    /** Default scrubber disabled size in dp. */
    public static final int DEFAULT_SCRUBBER_DISABLED_SIZE_DP = 0;
    /** Default scrubber dragged size in dp. */
    public static final int DEFAULT_SCRUBBER_DRAGGED_SIZE_DP = 20;
    /** Default width of the scrubber bar when it is enabled in dp. Only used when {@code scrubber_form} is set to {@code scrubber_bar}. */
    public static final int DEFAULT_BAR_SCRUBBER_ENABLED_WIDTH = 2;
    /** Default width of the scrubber bar when it is disabled in dp. Only used when {@code scrubber_form} is set to {@code scrubber_bar}. */
    public static final int DEFAULT_BAR_SCRUBBER_DISABLED_WIDTH = 0;
    /**
     * Default fine scrub Y threshold in dp. When the touch Y position is less than this value,
     * fine scrubbing is activated.
     */
    private static final int FINE_SCRUB_Y_THRESHOLD_DP = -50;
    /** Default fine scrub ratio. */
    private static final int FINE_SCRUB_RATIO = 3;
    /** Delay after a touch before it is treated as a long press, in milliseconds. */
    private static final long LONG_PRESS_TIMEOUT = 300;

    /**
     * Values of the scrubber_form attribute; SCRUB_CIRCLE is used when the attribute is absent or
     * no attributes are given.
     */
    private static final int SCRUB_CIRCLE = 0;
    private static final int SCRUB_BAR = 1;
    /**
     * Default number of key steps across the whole duration, so a 600000 ms item moves 600000 / 20
     * = 30000 ms per arrow press.
     */
    private static final int DEFAULT_INCREMENT_COUNT = 20;
    /**
     * Time after the last accepted arrow key before key-driven scrubbing ends by itself.
     */
    private static final long STOP_SCRUBBING_TIMEOUT_MS = 1_000;
    /**
     * Posted on each touch down inside the seek area. It only runs if the touch lasts
     * LONG_PRESS_TIMEOUT ms, because ACTION_UP and ACTION_CANCEL remove it.
     */
    private final Runnable longPressRunnable = this::onLongPress;
    /**
     * Created anew on every touch down inside the seek area and read again on up or cancel to
     * remove the pending long-press check.
     */
    private Handler longPressHandler;
    /**
     * Sent with every onScrubMove call. Each touch down clears it, and onLongPress sets it.
     */
    private Boolean isLongPressed = false;

    /**
     * Anchor for fine scrubbing. Fine moves are scaled relative to the X of the touch down or of
     * the last coarse move since.
     */
    private int lastCoarseScrubXPosition;
    /**
     * Negative pixel value from FINE_SCRUB_Y_THRESHOLD_DP. A move whose y lies above the view's
     * top by more than this distance switches to fine scrubbing.
     */
    private final int fineScrubYThreshold;

    /**
     * Touch area and repaint region: the padded width, touchTargetHeight tall and centered
     * vertically; set in onLayout.
     */
    private final Rect seekBounds;
    /**
     * Drawn track: the same horizontal span as seekBounds, barHeight tall and centered inside it.
     */
    private final Rect progressBar;
    /**
     * Copy of progressBar whose right edge marks the shown position in pixels. drawTimeBar fills
     * up to it, and drawPlayhead centers the handle on it.
     */
    private final Rect scrubberBar;
    private final Paint playedPaint;
    private final Paint unplayedPaint;
    private final Paint longAdMarkerPaint;
    private final Paint shortAdMarkerPaint;
    private final Paint scrubberPaint;
    /**
     * Copy-on-write set, so a listener is held once and the callback loops iterate a snapshot even
     * if listeners are added or removed meanwhile.
     */
    private final CopyOnWriteArraySet<OnScrubListener> listeners;
    /**
     * Single Point reused by resolveRelativeTouchPosition, so touch handling creates no new Point
     * per event.
     */
    private final Point touchPosition;

    private final int barHeight;
    private final int touchTargetHeight;
    private final int scrubberEnabledSize;
    private final int scrubberDisabledSize;
    /**
     * Dragged size taken from attributes or defaults, kept so resetScrubberDraggedSize can undo
     * the enlargement made on touch down.
     */
    private final int initScrubberDraggedSize;
    private final int scrubberBarEnabledWidth;
    private final int scrubberBarDisabledWidth;

    /**
     * SCRUB_CIRCLE or SCRUB_BAR; decides both the handle shape and how scrubberPadding is
     * computed.
     */
    private final int scrubberForm;
    /**
     * Ends a key-driven scrub as a normal stop; posted again on every accepted arrow key.
     */
    private final Runnable stopScrubbingRunnable;

    /**
     * In ms, with -1 meaning unknown. At 0 or below, touch and key scrubbing are refused and only
     * the plain unplayed track is drawn.
     */
    private long duration;

    /**
     * Playback position in ms, shown whenever no scrub is active.
     */
    private long position;
    /**
     * Last scrub position given to listeners. update() shows it instead of position while
     * scrubbing, and onScrubStop receives it.
     */
    private long scrubPosition;
    /**
     * Only one of the two increments is active at a time, and the other holds -1: a time increment
     * is a fixed step in ms, and a count increment divides the duration into that many steps.
     */
    private int  keyCountIncrement;
    private long keyTimeIncrement;
    /**
     * Half the largest handle size for the circle form, or half the enabled bar width for the bar
     * form.
     */
    private int scrubberPadding;
    /**
     * Starts at the configured size. Every touch down in the seek area replaces it with the
     * long-pressed dimension, and the end of that touch scrub restores it.
     */
    private int scrubberDraggedSize;
    /**
     * Rows with exactly three values are drawn; null rows and rows of any other length are
     * skipped.
     */
    private long[][] adGroupTimesMs;
    /**
     * True from startScrubbing until stopScrubbing; while set, update() shows scrubPosition and
     * the handle uses the dragged size.
     */
    private boolean scrubbing;
    /**
     * In ms. An ad whose third value is below it gets the short-ad paint, otherwise the long-ad
     * paint.
     */
    private long adDurationThreshold;

    /**
     * Passes null attributes down the chain, so every size and color takes its default value.
     */
    public PositionBar(Context context) {
        this(context, /* attrs= */ null);
    }

    public PositionBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, /* defStyleAttr= */ 0);
    }

    /**
     * Passes attrs twice: once to View, and once as the source of the PositionBar styled
     * attributes.
     */
    public PositionBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, attrs);
    }

    public PositionBar(
            Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr,
            @Nullable AttributeSet timebarAttrs) {
        this(context, attrs, defStyleAttr, timebarAttrs, /* defStyleRes= */ 0);
    }

    /**
     * Reads sizes and colors either from the PositionBar styleable or from the dp defaults,
     * derives the handle padding, and makes the view focusable for key input.
     */
    @SuppressWarnings({"nullness:argument", "nullness:method.invocation"})
    public PositionBar(
            Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr,
            @Nullable AttributeSet timebarAttrs,
            int defStyleRes) {

         super(context, attrs, defStyleAttr);
        // Assign fields.
        seekBounds = new Rect();
        progressBar = new Rect();
        scrubberBar = new Rect();
        playedPaint = new Paint();
        unplayedPaint = new Paint();
        longAdMarkerPaint = new Paint();
        shortAdMarkerPaint = new Paint();
        scrubberPaint = new Paint();
        // Anti-aliasing smooths the round handle's edge; the other paints only fill axis-aligned
        // rectangles.
        scrubberPaint.setAntiAlias(true);
        listeners = new CopyOnWriteArraySet<>();
        touchPosition = new Point();

        // Calculate the dimensions and paints for drawn elements.
        Resources res = context.getResources();
        // Every dp constant is scaled by this density, e.g. at density 3.0 the 4 dp bar height
        // becomes (int) (12 + 0.5) = 12 px.
        float density = res.getDisplayMetrics().density;
        fineScrubYThreshold = dpToPx(density, FINE_SCRUB_Y_THRESHOLD_DP);
        int defaultBarHeight = dpToPx(density, DEFAULT_BAR_HEIGHT_DP);
        int defaultTouchTargetHeight = dpToPx(density, DEFAULT_TOUCH_TARGET_HEIGHT_DP);
        int defaultAdMarkerWidth = dpToPx(density, DEFAULT_AD_MARKER_WIDTH_DP);
        int defaultScrubberEnabledSize = dpToPx(density, DEFAULT_SCRUBBER_ENABLED_SIZE_DP);
        int defaultScrubberDisabledSize = dpToPx(density, DEFAULT_SCRUBBER_DISABLED_SIZE_DP);
        int defaultScrubberDraggedSize = dpToPx(density, DEFAULT_SCRUBBER_DRAGGED_SIZE_DP);
        int defaultScrubberBarEnabledWidth = dpToPx(density, DEFAULT_BAR_SCRUBBER_ENABLED_WIDTH);
        int defaultScrubberBarDisabledWidth = dpToPx(density, DEFAULT_BAR_SCRUBBER_DISABLED_WIDTH);

        // With attributes, each value comes from the styleable and falls back to the dp default
        // above when that attribute is not set.
        if (timebarAttrs != null) {
            // Styling attributes.
            TypedArray a =
                    context
                            .getTheme()
                            .obtainStyledAttributes(
                                    timebarAttrs,
                                    R.styleable.PositionBar,
                                    defStyleAttr,
                                    defStyleRes);
            try {
                barHeight = a.getDimensionPixelSize(R.styleable.PositionBar_bar_height, defaultBarHeight);
                touchTargetHeight = a.getDimensionPixelSize(R.styleable.PositionBar_touch_target_height, defaultTouchTargetHeight);
                scrubberEnabledSize = a.getDimensionPixelSize(R.styleable.PositionBar_scrubber_enabled_size, defaultScrubberEnabledSize);
                scrubberDisabledSize = a.getDimensionPixelSize(R.styleable.PositionBar_scrubber_disabled_size, defaultScrubberDisabledSize);
                scrubberDraggedSize = a.getDimensionPixelSize(R.styleable.PositionBar_scrubber_dragged_size, defaultScrubberDraggedSize);
                scrubberBarEnabledWidth = a.getDimensionPixelSize(R.styleable.PositionBar_scrubber_bar_enabled_width, defaultScrubberBarEnabledWidth);
                scrubberBarDisabledWidth = a.getDimensionPixelSize(R.styleable.PositionBar_scrubber_bar_disabled_width, defaultScrubberBarDisabledWidth);
                playedPaint.setColor(a.getInt(R.styleable.PositionBar_played_color, DEFAULT_PLAYED_COLOR));
                scrubberPaint.setColor(a.getInt(R.styleable.PositionBar_scrubber_color, DEFAULT_SCRUBBER_COLOR));

                unplayedPaint.setColor(a.getInt(R.styleable.PositionBar_unplayed_color, DEFAULT_UNPLAYED_COLOR));
                longAdMarkerPaint.setColor(a.getInt(R.styleable.PositionBar_long_ad_marker_color, DEFAULT_LONG_AD_MARKER_COLOR));
                shortAdMarkerPaint.setColor(a.getInt(R.styleable.PositionBar_short_ad_marker_color, DEFAULT_SHORT_AD_MARKER_COLOR));
                // The attribute is read in seconds and stored in ms, e.g. the default 30 becomes
                // 30000.
                adDurationThreshold = a.getInt(R.styleable.PositionBar_ad_duration_threshold, DEFAULT_AD_DURATION_THRESHOLD) * 1000;
                scrubberForm = a.getInt(R.styleable.PositionBar_scrubber_form, SCRUB_CIRCLE);
            } finally {
                // In finally, so the TypedArray is recycled even if reading an attribute throws.
                a.recycle();
            }
        } else {
            // Default values.
            barHeight = defaultBarHeight;
            touchTargetHeight = defaultTouchTargetHeight;
            scrubberEnabledSize = defaultScrubberEnabledSize;
            scrubberDisabledSize = defaultScrubberDisabledSize;
            scrubberDraggedSize = defaultScrubberDraggedSize;
            scrubberBarEnabledWidth = defaultScrubberBarEnabledWidth;
            scrubberBarDisabledWidth = defaultScrubberBarDisabledWidth;
            playedPaint.setColor(DEFAULT_PLAYED_COLOR);
            scrubberPaint.setColor(DEFAULT_SCRUBBER_COLOR);
            unplayedPaint.setColor(DEFAULT_UNPLAYED_COLOR);
            longAdMarkerPaint.setColor(DEFAULT_LONG_AD_MARKER_COLOR);
            shortAdMarkerPaint.setColor(DEFAULT_SHORT_AD_MARKER_COLOR);
            adDurationThreshold = DEFAULT_AD_DURATION_THRESHOLD * 1000L;
            scrubberForm = SCRUB_CIRCLE;
        }

        // Saved after both branches, so it holds the configured dragged size before any touch
        // enlarges it.
        initScrubberDraggedSize = scrubberDraggedSize;

        stopScrubbingRunnable =
                () -> stopScrubbing(/* canceled= */ false);
        if (scrubberForm == SCRUB_CIRCLE) {
            // Half of the largest of the three sizes, rounded up; e.g. sizes 0, 12 and 20 px give
            // (20 + 1) / 2 = 10.
            scrubberPadding = ((Math.max(scrubberDisabledSize, Math.max(scrubberEnabledSize, scrubberDraggedSize)) + 1) / 2);
        } else {
            scrubberPadding = scrubberBarEnabledWidth / 2;
        }

        // Set up properties.
        duration = -1L;
        // A key time increment of -1 makes getPositionIncrement split the duration into
        // DEFAULT_INCREMENT_COUNT steps.
        keyTimeIncrement = -1L;
        keyCountIncrement = DEFAULT_INCREMENT_COUNT;

        // Focus is what lets D-pad keys reach onKeyDown.
        setFocusable(true);
        // Only raises accessibility importance when it is left at auto, so a value set explicitly
        // is kept.
        if (getImportantForAccessibility() == IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
        setHapticFeedbackEnabled(true);
    }

    /**
     * Runs on the main looper LONG_PRESS_TIMEOUT ms after a touch down, unless the touch ended
     * first; the onScrubMove calls after it report true.
     */
    private void onLongPress() {
        // 長押しが検出された時に呼ばれるメソッド
        Timber.d("onLongPress");
        isLongPressed =true;
        // 長押しが検出されたことを示すブールフラグ
    }

    /**
     * Called on every touch down inside the seek area, right away rather than after the long-press
     * delay: it vibrates and switches the dragged size to the long-pressed dimension at once.
     */
    private void triggerVibrationAndExpandThumb() {
        Timber.d("triggerVibrationAndExpandThumb");
        // 振動とつまみの拡大を実行するメソッド
        performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        // scrubber_dragged_sizeを大きくする
        Resources res = getResources();
        // From here on, positionScrubber, getScrubberPosition and drawPlayhead all use this size,
        // because scrubbing selects the dragged size.
        scrubberDraggedSize = res.getDimensionPixelSize(R.dimen.vod_player_seekbar_scrubber_size_long_pressed);

        // scrubbar_paddingを再計算
        if (scrubberForm == SCRUB_CIRCLE) {
            scrubberPadding = ((Math.max(scrubberDisabledSize, Math.max(scrubberEnabledSize, scrubberDraggedSize)) + 1) / 2);
        } else {
            scrubberPadding = scrubberBarEnabledWidth / 2;
        }
    }
    /**
     * Restores the size saved in the constructor once a touch scrub ends.
     */
    private void resetScrubberDraggedSize() {
        // scrubber_dragged_sizeを元の値に戻す
        scrubberDraggedSize = initScrubberDraggedSize;
    }
    /**
     * Sets the color for the portion of the time bar representing media before the playback position.
     */
    public void setPlayedColor(int color) {
        playedPaint.setColor(color);
        // Repaints only seekBounds, the region where every bar element is drawn.
        invalidate(seekBounds);
    }

    /** Sets the color for the scrubber handle. */
    public void setScrubberColor(int color) {
        scrubberPaint.setColor(color);
        invalidate(seekBounds);
    }

    /**
     * Sets the color for the portion of the time bar after the current played position.
     */
    public void setUnplayedColor(int color) {
        unplayedPaint.setColor(color);
        invalidate(seekBounds);
    }

    /** Sets the color for ad markers for long ads. */
    public void setLongAdMarkerColor(int color) {
        longAdMarkerPaint.setColor(color);
        invalidate(seekBounds);
    }

    /** Sets the color for ad markers for short ads. */
    public void setShortAdMarkerColor(int color) {
        shortAdMarkerPaint.setColor(color);
        invalidate(seekBounds);
    }

    /** Sets the threshold for short ads. Ad markers have different colors for short and long ads. */
    public void setAdDurationThreshold(int milliseconds) {
        // Takes milliseconds directly, unlike the attribute, which is given in seconds.
        adDurationThreshold = milliseconds;
        invalidate(seekBounds);
    }

    /**
     * Ignores null, and adding a listener that is already registered has no effect because the set
     * keeps one copy.
     */
    public void addListener(OnScrubListener listener) {
        if (listener == null){
            return;
        }
        listeners.add(listener);
    }

    /** Removes a listener from receiving time bar scrubbing events. */
    public void removeListener(OnScrubListener listener) {
        listeners.remove(listener);
    }
    /**
     * Zero or negative values are ignored. A valid time switches keys to fixed steps by setting
     * the count to -1.
     */
    public void setKeyTimeIncrement(long time) {
        if (time <= 0) {
            return;
        }
        this.keyCountIncrement = -1;
        this.keyTimeIncrement = time;
    }

    /**
     * Zero or negative values are ignored. A valid count switches keys to duration / count steps
     * by setting the time to -1.
     */
    public void setKeyCountIncrement(int count) {
        if (count <= 0) {
            return;
        }
        this.keyCountIncrement = count;
        this.keyTimeIncrement = -1;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling during a scrub ends it as canceled, so listeners still receive onScrubStop.
        if (scrubbing && !enabled) {
            stopScrubbing(/* canceled= */ true);
        }
    }

    /**
     * While scrubbing, update() shows scrubPosition instead, so new playback positions appear only
     * after the scrub stops.
     */
    public void setPosition(long position) {
        this.position = position;
        update();
    }

    public void setDuration(long duration) {
        this.duration = duration;
        // A duration of -1 cancels an active scrub, since scrub positions are derived from the
        // duration.
        if (scrubbing && duration == -1L) {
            stopScrubbing(/* canceled= */ true);
        }
        update();
    }

    public long getDuration() {
        return duration;
    }

    public long getPosition() {
        return position;
    }

    /**
     * Keeps a reference to the caller's array, so later changes to its rows show on the next
     * redraw.
     */
    public void setAdGroupTimesMs(long[][] adGroupTimesMs) {
        this.adGroupTimesMs = adGroupTimesMs;
        update();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        drawTimeBar(canvas);
        drawPlayhead(canvas);
        drawAdPosition(canvas);
        canvas.restore();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns false for events it does not take, so the parent can handle the gesture; while
        // disabled or with no positive duration, all touches are passed on.
        if (!isEnabled() || duration <= 0) {
            return false;
        }
        Point touchPosition = resolveRelativeTouchPosition(event);
        int x = touchPosition.x;
        int y = touchPosition.y;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isInSeekBar(x, y)) {
                    // Cleared first, so moves made before the long-press delay report false.
                    isLongPressed = false;
                    triggerVibrationAndExpandThumb();
                    // The handle jumps to the finger before the start position is read back from
                    // its pixel location.
                    positionScrubber(x);
                    // The down point is the first anchor for fine scrubbing.
                    lastCoarseScrubXPosition = x;
                    startScrubbing(getScrubberPosition());
                    update();
                    invalidate();
                    // longPressHandlerを初期化
                    longPressHandler = new Handler(Looper.getMainLooper());

                    // 長押しチェックのRunnableを遅延投稿
                    longPressHandler.postDelayed(longPressRunnable, LONG_PRESS_TIMEOUT);
                    // Claiming the down is what makes the following MOVE and UP events of this
                    // gesture arrive here.
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (scrubbing) {
                    if (y < fineScrubYThreshold) {
                        // Example: anchor 300 px and finger at 390 px give 300 + 90 / 3 = 330 px,
                        // so the handle moves a third as far, and the anchor stays in place during
                        // fine moves.
                        int relativeX = lastCoarseScrubXPosition + ((x - lastCoarseScrubXPosition) / FINE_SCRUB_RATIO);
                        positionScrubber(relativeX);
                    } else {
                        // Coarse moves follow the finger and reset the anchor, so a later switch
                        // to fine mode continues from this point.
                        lastCoarseScrubXPosition = x;
                        positionScrubber(x);
                    }
                    long scrubberPosition = getScrubberPosition();
                    // Listeners only hear about the move if the pixel position maps to a new time.
                    updateScrubbing(scrubberPosition);
                    update();
                    invalidate();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrubbing) {
                    Timber.d("MotionEvent.ACTION_UP or ACTION_CANCEL");
                    // ACTION_UP または ACTION_CANCEL イベントの処理
                    longPressHandler.removeCallbacks(longPressRunnable); // 長押しチェックを削除
                    // Only ACTION_CANCEL reports a canceled scrub; lifting the finger ends it
                    // normally at the last scrub position.
                    stopScrubbing(/* canceled= */ event.getAction() == MotionEvent.ACTION_CANCEL);
                    // scrubber_dragged_size を元の値に戻す
                    resetScrubberDraggedSize();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While disabled, keys go straight to View's default handling.
        if (!isEnabled()) {
            return super.onKeyDown(keyCode, event);
        }
        long positionIncrement = getPositionIncrement();
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // Left negates the step and then falls into the right-arrow case.
                positionIncrement = -positionIncrement;
                // Fall through.
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // Each accepted step restarts the one-second timer, so the scrub continues only
                // while keys keep arriving.
                if (scrubIncrementally(positionIncrement)) {
                    removeCallbacks(stopScrubbingRunnable);
                    postDelayed(stopScrubbingRunnable, STOP_SCRUBBING_TIMEOUT_MS);
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // Center or Enter ends a key scrub right away instead of waiting for the timer.
                if (scrubbing) {
                    stopScrubbing(/* canceled= */ false);
                    return true;
                }
                break;
            default:
                break;
        }
        // Keys not consumed above, including an arrow that cannot move the position any further,
        // get View's default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onFocusChanged(
            boolean gainFocus, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Losing focus ends the scrub as a normal stop, not a canceled one.
        if (scrubbing && !gainFocus) {
            stopScrubbing(/* canceled= */ false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the offered width. Height is touchTargetHeight when unconstrained, capped at it
        // under AT_MOST, and exact otherwise; e.g. AT_MOST 200 px with a 90 px target measures 90
        // px.
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            height = touchTargetHeight;
        } else if (heightMode != MeasureSpec.EXACTLY) {
            height = Math.min(touchTargetHeight, height);
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Example: a 120 px tall view with a 90 px target and a 12 px bar gives barY = (120 - 90)
        // / 2 = 15 and a track top of 15 + (90 - 12) / 2 = 54.
        int barY = (bottom - top - touchTargetHeight) / 2;
        int seekLeft = getPaddingLeft();
        int seekRight = right - left - getPaddingRight();
        int progressBarHeight = touchTargetHeight;
        int progressBarY = barY + (progressBarHeight - barHeight) / 2;
        seekBounds.set(seekLeft, barY, seekRight, barY + progressBarHeight);
        progressBar.set(
                seekBounds.left,
                progressBarY,
                seekBounds.right,
                progressBarY + barHeight);
        // The track has just moved or resized, so the played edge must be mapped onto it again.
        update();
    }

    /**
     * Records the start, shows the pressed state and stops ancestors from intercepting the rest of
     * the gesture, then notifies each listener.
     */
    private void startScrubbing(long startPosition) {
        scrubPosition = startPosition;
        scrubbing = true;
        setPressed(true);
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        for (OnScrubListener listener : listeners) {
            listener.onScrubStart(this, startPosition);
        }
    }

    private void updateScrubbing(long position) {
        // An unchanged position sends no duplicate onScrubMove.
        if (scrubPosition == position) {
            return;
        }
        scrubPosition = position;
        for (OnScrubListener listener : listeners) {
            listener.onScrubMove(this, position, isLongPressed);
        }
    }

    private void stopScrubbing(boolean calceled) {
        // Removes a pending key timer first, so a stop caused by touch, focus or Enter is not
        // followed by a second stop from the timer.
        removeCallbacks(stopScrubbingRunnable);
        scrubbing = false;
        setPressed(false);
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
        invalidate();
        for (OnScrubListener listener : listeners) {
            listener.onScrubStop(this, scrubPosition, calceled);
        }
    }

    /**
     * Steps from scrubPosition while scrubbing, else from position, clamped to 0..duration; e.g.
     * 590000 + 30000 with duration 600000 gives 600000. Returns false when clamping leaves the
     * value unchanged, as when pressing right at the end.
     */
    private boolean scrubIncrementally(long positionChange) {
        if (duration <= 0) {
            return false;
        }
        long position = scrubbing ? scrubPosition : this.position;
        long updatedScrubPosition = Math.max(0L, Math.min(position + positionChange, duration));
        if (updatedScrubPosition == position) {
            return false;
        }
        if (!scrubbing) {
            startScrubbing(updatedScrubPosition);
        } else {
            updateScrubbing(updatedScrubPosition);
        }
        update();
        return true;
    }

    /**
     * Maps the shown time to pixels as left + width * time / duration, capped at the track end;
     * e.g. width 1000 px, 150000 ms of 600000 ms puts the edge 250 px from the left. During touch
     * scrubs this replaces the finger-based edge.
     */
    private void update() {
        scrubberBar.set(progressBar);
        long newScrubberTime = scrubbing ? scrubPosition : position;
        if (duration > 0) {
            // The product is computed in long because the time is long, so a wide track times a
            // long duration does not overflow int.
            int scrubberPixelPosition = (int) ((progressBar.width() * newScrubberTime) / duration);
            scrubberBar.right = Math.min(progressBar.left + scrubberPixelPosition, progressBar.right);
        } else {
            scrubberBar.right = progressBar.left;
        }
        invalidate(seekBounds);
    }

    private void positionScrubber(float xPosition) {
        // Clamps x so the handle center stays half a handle inside each track end; e.g. a track
        // from 0 to 1000 px with a 20 px handle limits x to 10..990.
        int scrubberSize = isFocused() || scrubbing ? scrubberDraggedSize :
                isEnabled() ? scrubberEnabledSize : scrubberDisabledSize; int
                halfScrubberSize =   scrubberSize / 2;
        int left = progressBar.left + halfScrubberSize; int  right =
                progressBar.right - halfScrubberSize;
        scrubberBar.right = (int) Math.max(left, Math.min(xPosition, right));
    }

    /**
     * Returns the {@link Point} corresponding to the resolved touch position relative to this view.
     */
    private Point resolveRelativeTouchPosition(MotionEvent motionEvent) {
        // Truncates the float coordinates to whole pixels, and each call overwrites the shared
        // Point.
        touchPosition.set((int) motionEvent.getX(), (int) motionEvent.getY());
        return touchPosition;
    }

    /**
     * Converts scrubberBar.right to ms as (right minus the bar's left and half the size) over (bar
     * width minus size), times the duration. Returns 0 when the width or the duration is unknown.
     */
    private long getScrubberPosition() {
        if (progressBar.width() <= 0 || duration == -1L) {
            return 0;
        }
        int scrubberSize = isFocused() || scrubbing ? scrubberDraggedSize :
                isEnabled() ? scrubberEnabledSize : scrubberDisabledSize;
        int halfScrubberSize = scrubberSize / 2;
        // Example: track 100 to 1100 px with a 20 px handle gives a range of 980; a right edge at
        // 600 gives (600 - 100 - 10) / 980 = 0.5, half the duration.
        int availableScrubberRange = (progressBar.width() - scrubberSize);
        int scrubberRightPosition = Math.max(0, scrubberBar.right - progressBar.left - halfScrubberSize);
        float scrubberRatio = ((float)scrubberRightPosition) / availableScrubberRange;
        return (long)(duration * scrubberRatio);
    }

    private boolean isInSeekBar(float x, float y) {
        // Both coordinates are truncated to int before the check against the touch area.
        return seekBounds.contains((int) x, (int) y);
    }

    private void drawTimeBar(Canvas canvas) {
        // With no positive duration, only the full unplayed track is drawn; otherwise the unplayed
        // part runs from the played edge to the track end and the played part from the track start
        // to that edge.
        int progressBarHeight = progressBar.height(); int barTop = progressBar.centerY() -
                    progressBarHeight / 2;
        int barBottom = barTop + progressBarHeight;
        if (duration <= 0) {
            canvas.drawRect(progressBar.left, barTop, progressBar.right, barBottom, unplayedPaint);
            return;
        }
        int minBufferedRight = Math.max(progressBar.left,scrubberBar.right);
        if (minBufferedRight < progressBar.right){
            canvas.drawRect(minBufferedRight, barTop, progressBar.right, barBottom, unplayedPaint);}

        if (scrubberBar.width() > 0) {
            canvas.drawRect(scrubberBar.left, barTop, scrubberBar.right, barBottom, playedPaint);
        }
    }

    private void drawPlayhead(Canvas canvas) {
       if (duration <= 0) {
           return; }
        // Focused or scrubbing selects the dragged size, otherwise the enabled or disabled size;
        // positionScrubber and getScrubberPosition make the same choice.
        int scrubberSize = isFocused() || scrubbing ? scrubberDraggedSize :
                isEnabled() ? scrubberEnabledSize : scrubberDisabledSize;
        int halfScrubberSize = scrubberSize / 2;
        int minPosition = halfScrubberSize + progressBar.left;
        int maxPosition = progressBar.right  - halfScrubberSize;
        // The handle centers on the played edge, kept half a handle inside the track.
        int playheadPosition =  Math.max(minPosition, Math.min(maxPosition, scrubberBar.right)) ;
        int centerY = scrubberBar.centerY();
        if (scrubberForm == SCRUB_CIRCLE) {
            canvas.drawCircle(playheadPosition, centerY, halfScrubberSize, scrubberPaint); } else {
            // The bar form is as tall as the current handle size and as wide as the enabled or
            // disabled bar width, clipped to the track.
            int enableScrubberBarSize = isEnabled() ? scrubberBarEnabledWidth :
                    scrubberBarDisabledWidth;
            int enableHalfScrubberBarSize = enableScrubberBarSize / 2;
            int left =  Math.max(progressBar.left, (playheadPosition - enableHalfScrubberBarSize ));
            int top = centerY - halfScrubberSize;
            int right = Math.min(progressBar.right, (playheadPosition + enableHalfScrubberBarSize));
            int bottom = centerY + halfScrubberSize ;
            canvas.drawRect(left, top, right, bottom, scrubberPaint);
        }
    }
    private void drawAdPosition(Canvas canvas) {
        // Each marker starts at the first value clamped to 0..duration and runs to the later of
        // that start and the second value, clipped at the track end. The third value, floored at
        // 1, chooses the paint.
        if (adGroupTimesMs == null || adGroupTimesMs.length == 0 || duration <= 0) {
            return; }
        long adPosition;
        long startTime; long endTime;
        int adGroupStartX; int adGroupStopX;
        int adMarkerOffset;
        int barHeight = progressBar.height();
        int barTop = progressBar.centerY() - barHeight / 2;
        int barBottom = barTop + barHeight;
final int length = adGroupTimesMs.length ;
      // Each entry holds {start, end, ad duration}
      for (int i = 0; i < length; i++) {
            if ( adGroupTimesMs[i] == null || adGroupTimesMs[i].length != 3 ) {
                continue; }
            adPosition =
                    Math.max(0,Math.min(adGroupTimesMs[i][0], duration ));
            startTime =
                    Math.max(adPosition, adGroupTimesMs[i][1]); endTime =
                    Math.max(1, adGroupTimesMs[i][2]);
            // Example: width 1000 px, duration 600000 and row {60000, 90000, 30000} give a start
            // 100 px into the track, a width of 50 px, and the long-ad paint, since 30000 is not
            // below the 30000 default threshold.
            adGroupStartX = progressBar.left + (int) Math.max(0, ((progressBar.width() * adPosition) /
                    duration)); adGroupStopX = (int) (progressBar.width() * (startTime - adPosition) / duration);
            adMarkerOffset = adGroupStartX + adGroupStopX;
            canvas.drawRect(adGroupStartX, barTop, Math.min(progressBar.right,adMarkerOffset), barBottom,
                    endTime < adDurationThreshold ? shortAdMarkerPaint :longAdMarkerPaint); }
        }

    private long getPositionIncrement() {
        // A set time increment wins; otherwise the duration is split into keyCountIncrement steps.
        // An unknown duration gives 0, which never moves the position.
        return keyTimeIncrement != -1L ? keyTimeIncrement : (duration == -1L ?
                0 : (duration / keyCountIncrement));
    }

    private static int dpToPx(float density, int dps) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel; negative
        // values are truncated toward zero, e.g. -50 dp at density 2.0 gives (int) -99.5 = -99.
        return (int) (dps * density + 0.5f);
    }

    private static int pxToDp(float density, int pxs) {
        // Truncates toward zero, e.g. 25 px at density 2.0 gives 12 dp.
        return (int) (pxs / density);
    }
}
