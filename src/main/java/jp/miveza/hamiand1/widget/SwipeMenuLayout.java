/*
 * Hosts a row whose content panel slides sideways to reveal a left menu or a right menu, with
 * every child placed by hand through View.layout instead of FrameLayout's own pass. currentMode
 * records which side is open. initLayout places all three children for a mode at once.
 * openLeftMenu and openRightMenu first undo the open side through openDefault, then start a
 * one-second Scroller run that computeScroll feeds into swipe frame by frame. Taps on both menus
 * and the content go to a single MenuClickListener.
 */
package jp.miveza.hamiand1.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.miveza.hamiand1.R;

/**
 * 動画スワイプ画面共通
 */
public class SwipeMenuLayout extends FrameLayout {
    /**
     * Mode values kept in currentMode. An unknown value passed to initLayout is stored but moves
     * no child.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_LEFT = 1;
    public static final int MODE_RIGHT = 2;

    private int currentMode = MODE_NORMAL;
    private static final String TAG = SwipeMenuLayout.class.getSimpleName();
    private boolean isFirst = true;

    private FrameLayout leftMenu;
    private TextView rightMenu;
    private RelativeLayout contentView;
    private ImageView ivNext;
    private TextView tvMedia, tvTitle, tvDate, tvHour;
    private Scroller mScroller;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View root = View.inflate(context, R.layout.swipe_menu_layout, this);
        leftMenu = root.findViewById(R.id.v_left);
        rightMenu = root.findViewById(R.id.v_right);
        contentView = root.findViewById(R.id.v_content);
        ivNext = root.findViewById(R.id.iv_next);
        tvMedia = root.findViewById(R.id.tv_media);
        tvTitle = root.findViewById(R.id.tv_title);
        tvDate = root.findViewById(R.id.tv_date);
        tvHour = root.findViewById(R.id.tv_hour);
        mScroller = new Scroller(context);

        leftMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so addMenuClickListener may come after
                // construction; with none set the tap is dropped.
                if (menuClickListener != null) {
                    menuClickListener.leftMenuClick();
                }
            }
        });
        rightMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null) {
                    menuClickListener.rightMenuClick();
                }
            }
        });
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Content taps reach the listener only in MODE_NORMAL and are swallowed while a
                // menu is open.
                if (menuClickListener != null && currentMode == MODE_NORMAL) {
                    menuClickListener.contentClick();
                }
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super.onLayout is never called, so FrameLayout does not place the children; only the
        // first pass hands them to initLayout, and later passes leave positions as initLayout,
        // openDefault or swipe set them.
        if (isFirst) {
            DebugLog.d(TAG, "onLayout");
            isFirst = false;
            initLayout(currentMode);
        }
    }

    public void initLayout(int mode) {
        DebugLog.d(TAG, "initLayout:" + mode + " currentMode:" + currentMode);
        currentMode = mode;
        switch (mode) {
            case MODE_NORMAL:
                ivNext.setVisibility(View.VISIBLE);
                // E.g. content 1080 wide and menus 200 wide: left menu -200..0, content 0..1080,
                // right menu 1080..1280, just off screen.
                leftMenu.layout(-leftMenu.getMeasuredWidth(), 0, 0, contentView.getMeasuredHeight());
                contentView.layout(0, 0, contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
                rightMenu.layout(contentView.getMeasuredWidth(), 0,
                        contentView.getMeasuredWidth() + rightMenu.getMeasuredWidth(), contentView.getMeasuredHeight());

                break;
            // Same sizes: left menu 0..200 and content 200..1280, while the right menu keeps its
            // normal place.
            case MODE_LEFT:
                ivNext.setVisibility(View.INVISIBLE);
                leftMenu.layout(0, 0, leftMenu.getMeasuredWidth(), contentView.getMeasuredHeight());
                contentView.layout(leftMenu.getMeasuredWidth(), 0,
                        contentView.getMeasuredWidth() + leftMenu.getMeasuredWidth(), contentView.getMeasuredHeight());
                rightMenu.layout(contentView.getMeasuredWidth(), 0,
                        contentView.getMeasuredWidth() + rightMenu.getMeasuredWidth(), contentView.getMeasuredHeight());

                break;
            // Same sizes: content -200..880 and the right menu 880..1080.
            case MODE_RIGHT:
                ivNext.setVisibility(View.INVISIBLE);
                leftMenu.layout(-leftMenu.getMeasuredWidth(), 0, 0, contentView.getMeasuredHeight());
                contentView.layout(-rightMenu.getMeasuredWidth(), 0,
                        contentView.getMeasuredWidth() - rightMenu.getMeasuredWidth(), contentView.getMeasuredHeight());
                rightMenu.layout(contentView.getMeasuredWidth() - rightMenu.getMeasuredWidth(), 0,
                        contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
                break;
        }

    }

    public void openLeftMenu() {
        ivNext.setVisibility(View.INVISIBLE);
        // Must run before currentMode changes, because openDefault reads it to know which side to
        // undo.
        openDefault();
        currentMode = MODE_LEFT;
        // Scrolls x from 0 to the left menu width over 1000 ms; swipe shifts the content right by
        // each x.
        mScroller.startScroll(0, 0, leftMenu.getWidth(), 0, 1000);

    }

    public void openRightMenu() {
        openDefault();
        currentMode = MODE_RIGHT;
        // Starts at the negated content left, which is 0 once openDefault has put the content back
        // at x 0.
        mScroller.startScroll(-contentView.getLeft(), 0, rightMenu.getWidth(), 0, 1000);
    }

    /**
     * Puts the content back at x 0 across this layout's measured width and pushes the open menu
     * off screen; currentMode is not changed.
     */
    public void openDefault() {
        if (currentMode == MODE_LEFT) {
            leftMenu.layout(-leftMenu.getMeasuredWidth(), 0, 0, contentView.getMeasuredHeight());
            contentView.layout(0, 0, getMeasuredWidth(), contentView.getMeasuredHeight());

        } else if (currentMode == MODE_RIGHT) {
            contentView.layout(0, 0, getMeasuredWidth(), contentView.getMeasuredHeight());
            rightMenu.layout(getMeasuredWidth(), 0, getMeasuredWidth() + rightMenu.getMeasuredWidth(),
                    contentView.getMeasuredHeight());
        }
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns true until the run ends; postInvalidate asks for another
        // frame so this method runs again.
        if (mScroller.computeScrollOffset()) {
            swipe(mScroller.getCurrX());
            postInvalidate();
        }
    }

    /**
     * Clamps dis to 0..menu width and moves the content and the open menu together. E.g. right
     * mode, content 1080, menu 200, dis 120: content -120..960, menu 960..1160. In MODE_NORMAL
     * nothing moves.
     */
    private void swipe(int dis) {
        if (currentMode == MODE_RIGHT) {
            if (dis > rightMenu.getWidth()) {
                dis = rightMenu.getWidth();
            }
            if (dis < 0) {
                dis = 0;
            }
            contentView.layout(-dis, contentView.getTop(), contentView.getWidth() - dis, getMeasuredHeight());
            rightMenu.layout(contentView.getWidth() - dis, rightMenu.getTop(),
                    contentView.getWidth() + rightMenu.getWidth() - dis, rightMenu.getBottom());
        } else if (currentMode == MODE_LEFT) {
            if (dis > leftMenu.getWidth()) {
                dis = leftMenu.getWidth();
            }
            if (dis < 0) {
                dis = 0;
            }
            contentView.layout(dis, contentView.getTop(), contentView.getWidth() + dis, getMeasuredHeight());
            leftMenu.layout(-leftMenu.getWidth() + dis, leftMenu.getTop(), dis, leftMenu.getBottom());
        }
    }

    public void setTextData(String media, String title, String date, String hour) {
        tvMedia.setText(media);
        tvTitle.setText(title);
        tvTitle.setSingleLine(true);    // 1行表示
        tvTitle.setMaxLines(1);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END); // 末尾の省略設定
        tvDate.setText(date);
        tvHour.setText(hour);
    }

    private MenuClickListener menuClickListener;

    public interface MenuClickListener {
        void leftMenuClick();

        void rightMenuClick();

        void contentClick();
    }

    /**
     * Replaces the one stored listener; null stops forwarding.
     */
    public void addMenuClickListener(MenuClickListener l) {
        menuClickListener = l;
    }

}
