/*
 * Builds an app toolbar that can switch between a main layout with medal counts, a back-button
 * layout and a common layout, and hosts a search box with a suggestion list. Callbacks from
 * SearchView drive the search state. Opening search hides the left group, clears the medal-click
 * flag and raises the keyboard. When opening finishes, stored keyword histories fill the list.
 * Submitting or tapping a keyword closes search and reports the keyword to the OnToolBarListener.
 * That listener must be set before any back tap or search callback, because they call it without a
 * null check, and closeKeyboard needs an Activity context.
 */
package jp.miveza.hamiand1.olympic.customview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.calsazo.tver.basis.model.Suggest;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.olympic.adapter.SearchListAdapter;

public class ToolBar extends FrameLayout {

    private SettingLocalStorageManager settingLocalStorageManager;
    private OnToolBarListener mToolbarListener;
    private TextView tvBrozeMedal, tvSilverMedal, tvGoldMedal;
    private ImageView ivBack, imvSuggest;
    private TextView tvTitle, tvNoData;
    private SearchView searchView;
    private ConstraintLayout ctGroupLeft, ctMedal;
    private RecyclerView rcvSuggest;
    private RelativeLayout fragmentNoData;
    private SearchListAdapter searchListAdapter;
    private Context mContext;
    private ConstraintLayout toolbarMain, toolbarCommon;
    /**
     * False while search is open and set back to true by actionCloseSearch; other code reads it
     * only through isEnableMetalClick.
     */
    private boolean enableMetalClick = true;

    public enum ToolbarType{
        TOOLBAR_MAIN,
        TOOLBAR_BACK,
        TOOLBAR_COMMON
    }

    public ToolBar(Context context) {
        super(context);
        initView(context);
    }

    public ToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        this.mContext = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, inflate returns this FrameLayout, so each findViewById
        // below searches the toolbar's own tree.
        View view = layoutInflater.inflate(R.layout.toolbar, this, true);
        searchView = view.findViewById(R.id.search_view);
        ctGroupLeft = view.findViewById(R.id.ct_toolbar_group_left);
        ctMedal = view.findViewById(R.id.ctl_medal);
        rcvSuggest = view.findViewById(R.id.rcv_suggest);
        imvSuggest = view.findViewById(R.id.imv_suggest);
        fragmentNoData = view.findViewById(R.id.fragment_no_data);
        toolbarMain = view.findViewById(R.id.toolbar_main);
        toolbarCommon = view.findViewById(R.id.toolbar_common);
        tvTitle = view.findViewById(R.id.textView6);
        tvNoData = view.findViewById(R.id.tv_no_data);
        tvGoldMedal = view.findViewById(R.id.tv_gold_medal);
        tvSilverMedal = view.findViewById(R.id.tv_silver_medal);
        tvBrozeMedal = view.findViewById(R.id.tv_broze_medal);
        ivBack = view.findViewById(R.id.iv_back);
        // This is the default back action, which forwards to the listener; setActionBack replaces
        // it.
        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mToolbarListener.onClickBack();
            }
        });

        // The storage singleton gets the application context so that it does not hold on to this
        // view's context.
        settingLocalStorageManager = SettingLocalStorageManager.getInstance(getContext().getApplicationContext());

        initSuggestList();
        addSearchViewListener();
    }

    private void initSuggestList() {
        rcvSuggest.setLayoutManager(new LinearLayoutManager(mContext));
        searchListAdapter = new SearchListAdapter(mContext);
        // A tap on a suggestion acts like a submitted search: it resets the toolbar, collapses the
        // SearchView and reports the keyword. Unlike onEditorSearch, it does not add the keyword
        // to history.
        searchListAdapter.setOnClickListener(new SearchListAdapter.OnSearchClickListener() {
            @Override
            public void onSearchClick(String keyword) {
                actionCloseSearch();
                searchView.actionCloseSearchView();
                mToolbarListener.showResultSearch(keyword);
            }

            @Override
            public void onClearClick() {
                // After the list is cleared, the placeholder image takes the list's place.
                imvSuggest.setVisibility(View.VISIBLE);
                rcvSuggest.setVisibility(GONE);
            }
        });
        rcvSuggest.setAdapter(searchListAdapter);
        rcvSuggest.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The keyboard is hidden as soon as the user starts dragging the suggestion list,
                // so more rows become visible.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    closeKeyboard();
                }
            }
        });
    }

    public void setOnClickMedal(OnClickListener onClickMedal){
        ctMedal.setOnClickListener(onClickMedal);
    }

    public void setOnToolbarListener(OnToolBarListener mToolbarListener) {
        this.mToolbarListener = mToolbarListener;
    }

    public interface OnToolBarListener{
        void onClickBack();
        void openSearch();
        void closeSearch();
        void showResultSearch(String keyword);
    }

    private void addSearchViewListener() {
        searchView.setOnListener(new SearchView.ISearchListener() {
            @Override
            public void openSearch() {
                // A duration of 0 hides the left group at once; actionCloseSearch fades it back in
                // over 300 ms.
                enableMetalClick = false;
                ctGroupLeft.animate().alpha(0.0f).setDuration(0).start();
                openKeyboard();
            }

            @Override
            public void openSearchFinish() {
                // This waits until the open animation has finished before it tells the host and
                // loads the saved keywords.
                mToolbarListener.openSearch();
                insetHistoryData(settingLocalStorageManager.getKeywordSearchHistories());
            }

            // Nothing is done here; the reset waits for closeSearchFinish.
            @Override
            public void closeSearch() {

            }

            @Override
            public void closeSearchFinish() {
                actionCloseSearch();
            }

            @Override
            public void onSearchViewFocus() {
                showSearchList(settingLocalStorageManager.getKeywordSearchHistories());
            }

            @Override
            public void insertHistoryData() {
                insetHistoryData(settingLocalStorageManager.getKeywordSearchHistories());
            }

            @Override
            public void onEditorSearch(String text) {
                // The toolbar is reset and collapsed first, then the host gets the keyword, and
                // only then is the keyword saved to history.
                actionCloseSearch();
                searchView.actionCloseSearchView();
                mToolbarListener.showResultSearch(text);
                settingLocalStorageManager.addKeywordSearchHistory(text);
            }
        });
    }

    /**
     * action close search
     */
    private void actionCloseSearch() {
        // Undoes what openSearch did: the medal flag, the left group's alpha and the keyboard. It
        // also tells the host, hides both the list and the placeholder, and hides the no-data page
        // only if it is showing.
        enableMetalClick = true;
        ctGroupLeft.animate().alpha(1.0f).setDuration(300).start();
        mToolbarListener.closeSearch();
        closeKeyboard();

        rcvSuggest.setVisibility(GONE);
        imvSuggest.setVisibility(GONE);

        if (fragmentNoData.getVisibility() == VISIBLE) {
            showNoDataPage(false);
        }
    }

    /**
     * Show search list
     */
    private void showSearchList(List<String> arrString) {
        insetHistoryData(arrString);
    }

    /**
     * Insert history data
     *
     * @param arrString
     */
    private void insetHistoryData(List<String> arrString) {
        // A null or empty history shows the no-data page and leaves the list and placeholder as
        // they were. For example, a history of ["swim"] shows one row and hides both the
        // placeholder and the no-data page.
        if (arrString != null && arrString.size() > 0) {
            rcvSuggest.setVisibility(VISIBLE);
            imvSuggest.setVisibility(GONE);

            searchListAdapter.setDatas(arrString);
            searchListAdapter.notifyDataSetChanged();

            showNoDataPage(false);
        } else {
            showNoDataPage(true);
        }
    }

    /**
     * Takes the same path as insetHistoryData, but first reduces each Suggest to its name and then
     * uses the two-argument setDatas.
     */
    public void insetSearchListData(List<Suggest> arrString) {
        if (arrString != null && arrString.size() > 0) {
            rcvSuggest.setVisibility(VISIBLE);
            imvSuggest.setVisibility(GONE);

            ArrayList<String> data = new ArrayList<>();
            for (Suggest item : arrString) {
                data.add(item.getName());
            }

            searchListAdapter.setDatas(data, false);
            searchListAdapter.notifyDataSetChanged();

            showNoDataPage(false);
        } else {
            showNoDataPage(true);
        }
    }

    /**
     * Show no data page
     * @param show
     */
    public void showNoDataPage(boolean show) {
        // The no-data text is hidden on every call; only its container follows the show flag.
        tvNoData.setVisibility(GONE);
        if (show) {
            fragmentNoData.setVisibility(VISIBLE);
        } else {
            fragmentNoData.setVisibility(GONE);
        }
    }

    public boolean isEnableMetalClick() {
        return enableMetalClick;
    }

    private void closeKeyboard() {
        // This cast throws if the view was built with a context that is not an Activity.
        // peekDecorView returns null before the window has a decor view, and in that case nothing
        // is hidden.
        View view = ((Activity) mContext).getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void openKeyboard() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state, so if the keyboard is already
        // showing, this call hides it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void setToolbarType(ToolbarType type){
        // MAIN and BACK both show the main layout and differ only in which of the medal group and
        // back icon is visible. INVISIBLE keeps the hidden one's space in the layout. COMMON
        // leaves both of them as they were, and a null type changes nothing.
        if(type == ToolbarType.TOOLBAR_MAIN){
            toolbarMain.setVisibility(View.VISIBLE);
            toolbarCommon.setVisibility(GONE);
            ctMedal.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.INVISIBLE);
        }else if(type == ToolbarType.TOOLBAR_COMMON){
            toolbarMain.setVisibility(View.GONE);
            toolbarCommon.setVisibility(View.VISIBLE);
        }else if(type == ToolbarType.TOOLBAR_BACK){
            toolbarMain.setVisibility(View.VISIBLE);
            toolbarCommon.setVisibility(View.GONE);
            ctMedal.setVisibility(View.INVISIBLE);
            ivBack.setVisibility(View.VISIBLE);
        }
    }

    public void setActionBack(OnClickListener onClickListener){
        ivBack.setOnClickListener(onClickListener);
    }

    public void setTitleToolbar(String mititle){
        tvTitle.setText(mititle);
    }

    public void setToolbarMedal(Integer gold,Integer siver,Integer broze){
        // A null count is shown as "0".
        tvGoldMedal.setText(gold == null ? "0" : gold.toString());
        tvSilverMedal.setText(siver == null ? "0" : siver.toString());
        tvBrozeMedal.setText(broze == null ? "0" : broze.toString());
    }
}
