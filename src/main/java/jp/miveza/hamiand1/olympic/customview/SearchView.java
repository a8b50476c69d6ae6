/*
 * Implements a collapsible search box: tapping the widget widens the text field from zero to three
 * quarters of the screen width, and the close button shrinks it back, hides it and clears its
 * text. Each transition reports to a single ISearchListener when it begins and again when its
 * animation ends. The field's search action, focus and emptied text are forwarded to the same
 * listener. The isExpanded flag guards both transitions so repeated taps do nothing, and because
 * the listener is called without null checks, setOnListener must be called before the user can tap
 * the widget.
 */
package jp.miveza.hamiand1.olympic.customview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.olympic.OMainActivity;

public class SearchView extends FrameLayout {
    private EditText tvSearch;
    private boolean isExpanded = false;
    private Context mContext;
    private View view;
    private ISearchListener mListener;
    /**
     * Start of the expand animation and end of the collapse animation; expandSearchView resets it
     * to 0.
     */
    private int minWidth;
    /**
     * Target width in pixels, computed once at construction by getWithScreen.
     */
    private int screenWidth;
    private RelativeLayout closeSearch;
    /**
     * Kept so enableSearchView can remove the previous watcher before adding a new one.
     */
    private TextWatcher searchWatcher;

    public SearchView(Context context) {
        super(context);
        initView(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.search_view, this, true);
        tvSearch = view.findViewById(R.id.tv_search);
        closeSearch = view.findViewById(R.id.close_search);
        // Requires the context to be an OMainActivity, since getWithScreen casts it.
        screenWidth = getWithScreen();
        setOpenSearchView();
        setCloseSearchView();
    }

    private void expandSearchView() {
        isExpanded = true;
        minWidth = 0;
        // Animates the minWidth property through setMinWidth over 300 ms, for example from 0 to
        // 810 px on a display 1080 px wide.
        ObjectAnimator anim = ObjectAnimator.ofInt(tvSearch, "minWidth", minWidth, screenWidth);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Reported after the field reaches full width, separately from openSearch, which
                // fires as soon as the tap is handled.
                mListener.openSearchFinish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        anim.setDuration(300);
        anim.start();
    }

    private void colapseSearchView() {
        isExpanded = false;
        // Runs the expansion in reverse, from screenWidth down to minWidth, in 200 ms.
        ObjectAnimator anim = ObjectAnimator.ofInt(tvSearch, "minWidth", screenWidth, minWidth);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // If the widget was reopened while this shrink animation was running, isExpanded
                // is true again and the field must stay visible, so hiding it and the finish
                // callback are skipped.
                if (!isExpanded) {
                    tvSearch.setVisibility(GONE);
                    mListener.closeSearchFinish();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        anim.setDuration(200);
        anim.start();
    }

    public void setOnListener(ISearchListener listener){
        this.mListener = listener;
    }

    private void setOpenSearchView(){
        // view is this widget itself, so a tap anywhere on it opens the search while collapsed.
        this.view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isExpanded) {
                    tvSearch.setVisibility(VISIBLE);
                    closeSearch.setVisibility(VISIBLE);
                    expandSearchView();
                    enableSearchView();
                    mListener.openSearch();
                }
            }
        });
    }

    private void setCloseSearchView() {
        closeSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                actionCloseSearchView();
            }
        });
    }

    public void actionCloseSearchView() {
        if (isExpanded) {
            closeSearch.setVisibility(GONE);
            colapseSearchView();
            disableSearchView();
            mListener.closeSearch();
        }
    }

    private void disableSearchView(){
        tvSearch.setText("");
        tvSearch.setCursorVisible(false);
        // With TYPE_NULL the field no longer requests text input from the keyboard while
        // collapsed.
        tvSearch.setInputType(InputType.TYPE_NULL);
    }

    private void enableSearchView(){
        tvSearch.setCursorVisible(true);
        tvSearch.setText("");
        tvSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        tvSearch.requestFocus();

        // The focus listener is attached after the requestFocus above, so on the first expansion
        // that focus gain is not reported; on later expansions the listener from an earlier open
        // is already in place.
        tvSearch.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mListener.onSearchViewFocus();
                }
            }
        });

        tvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false so
                // default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String query = tvSearch.getText().toString();
                    // Blank input such as a few spaces is sent as an empty string, while other
                    // text is passed on untrimmed.
                    if (query == null || query.trim().equals("")) {
                        mListener.onEditorSearch("");
                        tvSearch.clearFocus();
                    } else {
                        mListener.onEditorSearch(query);
                        tvSearch.clearFocus();
                    }
                    return true;
                }
                return false;
            }
        });

        // Each expansion builds a new watcher; removing the previous one first keeps a single
        // watcher attached, so an emptied field triggers insertHistoryData once rather than once
        // per past expansion.
        tvSearch.removeTextChangedListener(searchWatcher);
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires whenever the field ends up empty, including the clears done by setText in
                // enableSearchView and disableSearchView once this watcher is attached.
                if (editable.toString().length() == 0) {
                    mListener.insertHistoryData();
                }
            }
        };
        tvSearch.addTextChangedListener(searchWatcher);

    }

    public interface ISearchListener {
        void openSearch();
        void closeSearch();
        void openSearchFinish();
        void closeSearchFinish();
        void onEditorSearch(String text);
        void onSearchViewFocus();
        void insertHistoryData();
    }

    public int getWithScreen() {
        DisplayMetrics metrics = new DisplayMetrics();
        ((OMainActivity) getContext()).getWindowManager().getDefaultDisplay()
                .getMetrics(metrics);
        // Three quarters of the display width in pixels, truncated; a width of 1080 gives 810.
        return (int) (0.75 * metrics.widthPixels);
    }

    public boolean isExpanded() {
        return isExpanded;
    }

}
