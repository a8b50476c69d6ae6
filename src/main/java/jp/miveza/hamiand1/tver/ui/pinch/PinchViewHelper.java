/*
 * Switches a RecyclerView grid between layout levels 1 to 3 with a two-finger pinch. A touch
 * listener passes events to a ScaleGestureDetector, whose listener multiplies the scale factors
 * together and steps the adapter's level down or up once the product crosses a threshold. Each
 * level change picks a span count, toggles the divider decoration, installs a span lookup that
 * stretches certain view types to full width, and saves the level. bindView must run after the
 * RecyclerView already has a BaseAdapter and a GridLayoutManager, because it casts both and
 * applies the stored level at once.
 */
package jp.miveza.hamiand1.tver.ui.pinch;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.miveza.hamiand1.tver.adapter.BaseAdapter;
import jp.miveza.hamiand1.tver.adapter.TVStationAdapter;
import jp.miveza.hamiand1.util.ScreenUtils;
import jp.miveza.hamiand1.util.UIUtil;
import jp.miveza.hamiand1.widget.SimpleDividerItemDecoration;

/**
 * Pinch機能用Helper
 */
public class PinchViewHelper {
    public static final String TYPE_NODIVIDER_ITEM = "nodivider_item";
    public static int PINCH_DEFAULT_EDGE_PX = 20;
    /**
     * Stays -1 until obtainPinchSpanSize computes it; shared by every instance because it is
     * static.
     */
    public static int PINCH_SECTION_WIDTH = -1;
    public static int PINCH_SECTION_IMAGE_HEIGHT = -1;
    /**
     * Starts at 2 and is raised to 4 or 5 only by obtainPinchSpanSize on tablets; levels 1 and 3
     * use this many columns.
     */
    public static int PINCH_SPAN_SIZE = 2;
    public BaseAdapter adapter;
    RecyclerView recyclerView;
    SimpleDividerItemDecoration itemDecoration;
    GridLayoutManager gridLayoutManager;
    private String type = "";
    private ScaleGestureDetector mScaleGestureDetector;
    /**
     * Running product of scale factors within one touch sequence, reset to 1.0 on ACTION_DOWN,
     * ACTION_UP and ACTION_CANCEL.
     */
    private float scaleFlg = 1.0f;
    /**
     * Set once a move has two pointers and held until UP or CANCEL, so later moves are consumed as
     * pinch input rather than scrolling the list.
     */
    private boolean animationLock = false;
    /**
     * Set by onScaleBegin and onScaleEnd and cleared by each level step, so a step needs a fresh
     * begin or end before the next one can happen.
     */
    private boolean changeLevelFlg = false;
    /**
     * Tracks the logical decoration state even for the no-divider type, where nothing is attached,
     * so add and remove stay balanced.
     */
    private boolean isDecorationAdded = false;

    public static void obtainPinchSpanSize() {
        if (UIUtil.isTabletDevice()) {
            if (UIUtil.isLandscape()) {
                PINCH_SPAN_SIZE = 5;
            } else {
                PINCH_SPAN_SIZE = 4;
            }
        }
        // Example: a 1080 px window with 2 spans gives (1080 - 40) / 2 = 520 px width, then 520 *
        // 9 / 16 = 292 px image height under integer division.
        PINCH_SECTION_WIDTH = (UIUtil.getWindowWigth() - PINCH_DEFAULT_EDGE_PX * PINCH_SPAN_SIZE) / PINCH_SPAN_SIZE;
        PINCH_SECTION_IMAGE_HEIGHT = PINCH_SECTION_WIDTH * 9 / 16;
    }

    public void bindView(RecyclerView recyclerView, SimpleDividerItemDecoration itemDecoration) {
        this.itemDecoration = itemDecoration;
        this.bindView(recyclerView);
    }

    public void bindView(final RecyclerView rv) {
        this.recyclerView = rv;
        this.adapter = (BaseAdapter) rv.getAdapter();
        gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        if (this.itemDecoration == null) {
            this.itemDecoration = new SimpleDividerItemDecoration(PINCH_DEFAULT_EDGE_PX, PINCH_DEFAULT_EDGE_PX);
        }
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Moves reach the detector only through the animationLock branch below, so
                // one-finger scrolling does not feed it.
                if (event.getAction() != MotionEvent.ACTION_MOVE) {
                    mScaleGestureDetector.onTouchEvent(event);
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        scaleFlg = 1.0f;
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (event.getPointerCount() == 2) {
                            animationLock = true;
                        }
                        if (animationLock) {
                            mScaleGestureDetector.onTouchEvent(event);
                            return true;
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        scaleFlg = 1.0f;
                        animationLock = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        scaleFlg = 1.0f;
                        animationLock = false;
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        break;
                }
                // Returning true consumes the event, which keeps the list from scrolling during an
                // animation, a pinch, or any two-pointer event.
                return recyclerView.isAnimating() || animationLock || event.getPointerCount() == 2;

            }
        });
        mScaleGestureDetector = new ScaleGestureDetector(recyclerView.getContext(), new ScaleGestureListener());
        // Restores the saved level; initPinch ends in setSpanCount, which saves the same level
        // back.
        int level = PinchViewHelper.getPinchLevel(recyclerView.getContext());
        initPinch(level);
    }

    private void addLevel() {
        // Checked before the adapter is touched, so a blocked call leaves both the level and the
        // flag unchanged.
        if (!canChangeLevel()) return;
        changeLevelFlg = false;
        int spanCount = 1;
        int oLevel = adapter.getLevel();
        int nLevel = adapter.addLayoutLevel();
        // Level 2 is a single column with dividers; levels 1 and 3 use the full span count without
        // dividers.
        switch (nLevel) {
            case 1:
                spanCount = PINCH_SPAN_SIZE;
                removeItemDecoration();
                break;
            case 2:
                spanCount = 1;
                addItemDecoration();
                break;
            case 3:
                spanCount = PINCH_SPAN_SIZE;
                removeItemDecoration();
                break;
        }
        // When the adapter reports the same level before and after, the span lookup and rebind are
        // skipped, although the decoration may still have been toggled.
        if (oLevel != nLevel) {
            setSpanCount(spanCount);
        }
    }

    private void subtractLevel() {
        if (!canChangeLevel()) return;
        changeLevelFlg = false;
        int spanCount = 1;
        int oLevel = adapter.getLevel();
        // Mirrors addLevel, with the level moved by subtractLayoutLevel and mapped to spans the
        // same way.
        int nLevel = adapter.subtractLayoutLevel();
        switch (nLevel) {
            case 3:
                spanCount = PINCH_SPAN_SIZE;
                removeItemDecoration();
                break;
            case 2:
                spanCount = 1;
                addItemDecoration();
                break;
            case 1:
                spanCount = PINCH_SPAN_SIZE;
                removeItemDecoration();
                break;
        }
        if (oLevel != nLevel) {
            setSpanCount(spanCount);
        }
    }

    public void setSpanCount(final int spanCount) {
        // The no-divider type gets a 5 dp right padding in single-column mode instead of the
        // divider decoration.
        if (TYPE_NODIVIDER_ITEM.equals(type)) {
            if (spanCount == 1) {
                recyclerView.setPadding(0, 0, ScreenUtils.dip2px(recyclerView.getContext(), 5.0f), 0);
            } else {
                recyclerView.setPadding(0, 0, 0, 0);
            }
        }
        // A new lookup replaces the previous one on each call, capturing this spanCount as the
        // width of ordinary items.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // these view types always take the full row
                if (adapter instanceof TVStationAdapter) {
                    int itemViewType = adapter.getItemViewType(position);
                    if (itemViewType == 8
                            || itemViewType == 7) {
                        return PINCH_SPAN_SIZE;
                    }
                }
                if (adapter.getItemViewType(position) == 7) {
                    return PINCH_SPAN_SIZE;
                } else if (adapter.getItemViewType(position) == 100) {
                    return PINCH_SPAN_SIZE;
                } else if (adapter.getItemViewType(position) == 8) {
                    return PINCH_SPAN_SIZE;
                }else if (adapter.getItemViewType(position) == 51) {
                    return PINCH_SPAN_SIZE;
                }else if (adapter.getItemViewType(position) == 53) {
                    return PINCH_SPAN_SIZE;
                }
                return spanCount;
            }
        });
        // Dividers are shown only in single-column mode; any other count that differs from
        // PINCH_SPAN_SIZE leaves the decoration as it is.
        if (spanCount == 1) {
            addItemDecoration();
        } else if (spanCount == PINCH_SPAN_SIZE) {
            removeItemDecoration();
        }
        adapter.setSpanCount(spanCount);
        recyclerView.getItemAnimator().setChangeDuration(500L);
        // Every item is marked changed so each one is rebound with the new span count and animated
        // over the 500 ms set above.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        savePinchLevel(recyclerView.getContext(), adapter.getLevel());
    }

    public void addItemDecoration() {
        // The flag makes repeated calls harmless, and it flips even when the no-divider type skips
        // the real add.
        if (!isDecorationAdded) {
            isDecorationAdded = true;
            if (!TYPE_NODIVIDER_ITEM.equals(type)) {
                recyclerView.addItemDecoration(itemDecoration);
            }
        }
    }

    public void removeItemDecoration() {
        if (isDecorationAdded) {
            isDecorationAdded = false;
            if (!TYPE_NODIVIDER_ITEM.equals(type)) {
                recyclerView.removeItemDecoration(itemDecoration);
            }
        }
    }

    private boolean canChangeLevel() {
        // Blocks level changes while items are still animating from the previous change, or when
        // no scale gesture has armed the flag.
        return !recyclerView.isAnimating() && changeLevelFlg;
    }

    public void initPinch(int level) {
        // Sets layoutLevel directly instead of stepping it; any value other than 1, 2 or 3 changes
        // nothing.
        switch (level) {
            case 1:
                adapter.layoutLevel = 1;
                setSpanCount(PINCH_SPAN_SIZE);
                break;
            case 2:
                adapter.layoutLevel = 2;
                setSpanCount(1);
                break;
            case 3:
                adapter.layoutLevel = 3;
                setSpanCount(PINCH_SPAN_SIZE);
                break;
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    public static void savePinchLevel(Context context, int level) {
        SettingLocalStorageManager.getInstance(context).savePinchLevel(level);
    }

    public static int getPinchLevel(Context context) {
        return SettingLocalStorageManager.getInstance(context).getPinchLevel();
    }

    private class ScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            changeLevelFlg = true;
            return super.onScaleBegin(detector);
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            super.onScaleEnd(detector);
            changeLevelFlg = true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scaleFactor = detector.getScaleFactor();
            // Example: factors 1.1 then 1.15 give 1.265, above 1.2, so addLevel runs; 0.9 then
            // 0.85 give 0.765, below 0.8, so subtractLevel runs.
            scaleFlg = scaleFlg * scaleFactor;
            // Pinching inward lowers the level and spreading raises it; the product is not reset
            // after a step, so only changeLevelFlg prevents repeat steps.
            if (scaleFlg < 0.8) {
                subtractLevel();
            } else if (scaleFlg > 1.2) {
                addLevel();
            }
            return true;
        }
    }
}
