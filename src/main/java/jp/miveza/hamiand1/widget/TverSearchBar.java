/*
 * A toolbar view that switches between a search-box row and a plain title row. Focusing the text
 * box enters search mode: the box widens, the back button hides, the keyboard opens and the static
 * searchOpenCount goes up. Typing non-blank text shows the suggestion list and asks the host
 * MainTabActivity for suggestions, which come back through insetSearchListData. The keyboard
 * search action saves the keyword to history, tracks it with Repro and sends a quick_search URL
 * built by SchemeManager to the context's FragmentEventListener. offSearchList or clearFocusSearch
 * undo search mode. searchOpenCount is shared by every instance and decides the title colours in
 * showStrTitleWithBack.
 */
package jp.miveza.hamiand1.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.repro.android.Repro;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.calsazo.tver.basis.model.Suggest;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.listener.FragmentEventListener;
import jp.miveza.hamiand1.tver.adapter.SearchListAdapter;
import jp.miveza.hamiand1.tver.manager.SchemeManager;
import jp.miveza.hamiand1.tver.ui.MainTabActivity;
import jp.miveza.hamiand1.util.UIUtil;

public class TverSearchBar extends FrameLayout implements View.OnClickListener {

    /**
     * Host context; several methods cast it to Activity or MainTabActivity, so this view only
     * works inside a MainTabActivity.
     */
    private Context context;

    private View search_layout;
    private LinearLayout search_root_layout;
    private LinearLayout search_linear;
    private View viewSearchRight;
    private FrameLayout search_back_layout;
    private ImageView search_back;
    private EditText search_edittext;
    private LinearLayout delete_keyword_btn_linear;
    private TextView search_cancle_btn;
    private RecyclerView search_list;
    private RelativeLayout fragment_no_data;
    private SearchListAdapter searchListAdapter;

    private RelativeLayout str_title_layout;
    private ImageView str_title_back;
    private TextView str_title_txt;

    private FragmentEventListener eventListener;

    private SettingLocalStorageManager settingLocalStorageManager;
    private static boolean isSearchMode = false;
    /**
     * Shared by all instances: each showSearchList adds one, and offSearchList or clearFocusSearch
     * subtract one, never going below 0. For example, focusing twice without cancelling gives 2,
     * and one cancel leaves 1, so hasSearched is still true.
     */
    private static int searchOpenCount = 0;
    /**
     * Whether the back button shows outside search mode; it is read in setSearchStatus(false)
     * together with isShowLogo.
     */
    private boolean showSearchBack = true;
    /**
     * When true, the back button shows the logo, stays visible outside search mode, and a click
     * goes home instead of back.
     */
    private boolean isShowLogo = false;

    public TverSearchBar(Context context) {
        this(context, null);
    }

    public TverSearchBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * defStyle only reaches initStyle; super gets just attrs. The views must be bound by
     * initiateView before setSearchStatus touches them, so the bar starts in the non-search layout
     * with the back arrow image.
     */
    public TverSearchBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);

        this.context = context;
        // When the context is not a FragmentEventListener, eventListener stays null and postEvent
        // does nothing.
        if (context instanceof FragmentEventListener) {
            eventListener = (FragmentEventListener) context;
        }
        initiateView();
        initStyle(attrs, defStyle);

        setSearchStatus(false);
        showBack();
    }

    private void initiateView() {
        // attachToRoot is true, so the inflated views become children of this FrameLayout and
        // findViewById on this can reach them.
        LayoutInflater.from(context).inflate(R.layout.search_title_bar, this, true);

        search_layout = findViewById(R.id.search_layout);
        fragment_no_data =  search_layout.findViewById(R.id.fragment_no_data);
        delete_keyword_btn_linear = search_layout.findViewById(R.id.delete_keyword_btn_linear);
        search_linear = search_layout.findViewById(R.id.search_linear);
        search_linear.setOnClickListener(this);
        search_list = search_layout.findViewById(R.id.search_list);
        search_cancle_btn = search_layout.findViewById(R.id.search_cancle_btn);
        search_cancle_btn.setOnClickListener(this);
        search_edittext = search_layout.findViewById(R.id.search_edittext);
        search_root_layout = search_layout.findViewById(R.id.search_root_layout);
        str_title_layout = search_layout.findViewById(R.id.str_title_layout);
        str_title_txt = search_layout.findViewById(R.id.str_title_txt);
        str_title_back = search_layout.findViewById(R.id.str_title_back);
        search_back_layout = search_layout.findViewById(R.id.search_back_layout);
        search_back = search_layout.findViewById(R.id.search_back);
        viewSearchRight = search_layout.findViewById(R.id.viewSearchRight);
        search_back.setOnClickListener(this);
        str_title_back.setOnClickListener(this);
        search_list.setLayoutManager(new LinearLayoutManager(context));
        searchListAdapter = new SearchListAdapter(context);
        search_list.setAdapter(searchListAdapter);
        // Starting a drag on the suggestion list hides the keyboard so more of the list is
        // visible.
        search_list.addOnScrollListener(new RecyclerView.OnScrollListener() {

            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:  //用户正在拖动
                        closeKeyboard();  //收起键盘
                        break;
                }
            }
        });
        // Marks the container as pressed for feedback; returning false lets the EditText still
        // take the touch for focus and cursor.
        search_edittext.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                search_linear.setPressed(true);
                return false;
            }
        });
        search_edittext.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus is handled here; losing focus leaves search mode on until
                // offSearchList or clearFocusSearch runs.
                if (hasFocus) {
                    showSearchList(hasFocus);
                }
            }
        });
        settingLocalStorageManager = SettingLocalStorageManager.getInstance(getContext().getApplicationContext());
        search_edittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed (returns true); other actions return false so
                // the default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    final String searchKeyword = search_edittext.getText().toString();
                    // Text such as "   " trims to empty, so it gets the toast and the box is
                    // cleared instead of a search.
                    if (searchKeyword != null && !searchKeyword.trim().equals("")) {
                        settingLocalStorageManager.addKeywordSearchHistory(searchKeyword);
                        // History is saved and focus cleared before the tracking event and
                        // navigation.
                        clearSearchFocus();
                        Repro.track("【画面】フリーワード検索結果", new HashMap<String, Object>() {
                            {
                                put("searchstring", searchKeyword);
                            }
                        });

                        // The keyword becomes the quick_search_data parameter of a quick_search
                        // URL, which postEvent hands to the listener as a page change.
                        HashMap<String, String> params = new HashMap<String, String>();
                        params.put("quick_search_data", searchKeyword);
                        String url = SchemeManager.getInstance().makeUrl(
                                "quick_search", params);
                        postEvent(url);
                    } else {
                        Toast.makeText(context, "empty", Toast.LENGTH_SHORT).show();
                        search_edittext.setText("");
                    }
                    return true;
                }
                return false;
            }
        });
        search_edittext.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each non-blank change asks for suggestions again. Text that is whitespace only
                // but not empty, such as " ", matches neither branch, so the list and delete
                // button keep their current visibility.
                if (!s.toString().trim().equals("")) {
                    search_list.setVisibility(VISIBLE);
                    delete_keyword_btn_linear.setVisibility(VISIBLE);
                    ((MainTabActivity)context).getSuggestData(TverSearchBar.this, s.toString());
                } else if (s.toString().length() == 0) {
                    delete_keyword_btn_linear.setVisibility(GONE);
                    delete_keyword_btn_linear.setVisibility(GONE);
                    search_list.setVisibility(GONE);
                }
            }
        });
        // Clearing the text here fires afterTextChanged with empty text, which hides the list and
        // the delete button.
        search_layout.findViewById(R.id.delete_keyword_btn).setOnClickListener(this);
    }

    /**
     * Asks the host activity again for suggestions for the text in the box; blank text asks
     * nothing.
     */
    public void refreshSearchList() {
        String text = search_edittext.getText().toString();
        if (!text.trim().equals("")) {
            ((MainTabActivity)context).getSuggestData(TverSearchBar.this, text);
        }
    }

    /**
     * Replaces the adapter contents with the name of each Suggest, in order, and redraws the whole
     * list.
     */
    public void insetSearchListData(List<Suggest> datas){
        ArrayList<String> searchDatas = new ArrayList<String>();
        for (Suggest vod : datas) {
            searchDatas.add(vod.getName());
        }
        searchListAdapter.setDatas(searchDatas, false);
        searchListAdapter.notifyDataSetChanged();
    }
    /**
     * Closes the list, with a full offSearchList reset, when it is visible and reports whether it
     * did so; otherwise it changes nothing.
     */
    public boolean isListShown() {
        if (isSearchListShow()) {
            offSearchList();
            return true;
        }
        return false;
    }

    public void showWhiteStrTitleWithBack(String title) {
        showStrTitleWithBack(title, R.color.white, R.color.dark_sky_blue);
    }

    public void showBlackStrTitleWithBack(String title) {
        showStrTitleWithBack(title, R.color.setting_bg_color, R.color.home_topics_subtitle_color);
    }

    /**
     * White style once any search has been opened and not closed (hasSearched), black style
     * otherwise.
     */
    public void showStrTitleWithBack(String title) {
        if (hasSearched()) {
            showWhiteStrTitleWithBack(title);
        } else {
            showBlackStrTitleWithBack(title);
        }
    }

    /**
     * Reuses the black title, then puts the logo in the back slot with height MATCH_PARENT and a
     * width of 58dp converted to pixels, e.g. 116 px at density 2.0.
     */
    public void showStrTitleWithBackLogo(String title) {
        showBlackStrTitleWithBack(title);
        str_title_back.setImageResource(
                R.drawable.search_logo);
        str_title_back.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        int w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 58, getResources().getDisplayMetrics());
        str_title_back.getLayoutParams().width = w;
    }

    /**
     * The argument sets both logo mode and back-button visibility; the back image is replaced by
     * the logo.
     */
    public void showLogo(boolean showSearchBack) {
        this.isShowLogo = showSearchBack;
        search_back.setImageResource(
                R.drawable.search_logo);
        showBack(showSearchBack);
    }

    /**
     * bg and txtColor are resource IDs; showing the title row hides the search row.
     */
    public void showStrTitleWithBack(String title, int bg, int txtColor) {
        showStrTitle(true);
        str_title_txt.setText(title);
        str_title_back.setVisibility(View.VISIBLE);
        str_title_layout.setBackgroundResource(bg);
        str_title_txt.setTextColor(getResources().getColor(txtColor));
        str_title_back.setImageResource(
                R.drawable.back);
    }

    public void showStrTitle(boolean show) {
        if (show) {
            showStrTitle();
        } else {
            offStrTitle();
        }
    }

    public void showNoDataPage(boolean show) {
        if (show) {
            fragment_no_data.setVisibility(View.VISIBLE);
        } else {
            fragment_no_data.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_back:
                // In logo mode the button leads to the home screen instead of going back.
                if (!isShowLogo)
                    ((MainTabActivity) context).onBackPressed();
                else
                    ((MainTabActivity) context).toHome();
                break;
            case R.id.str_title_back:
                ((MainTabActivity) context).onBackPressed();
                break;
            case R.id.delete_keyword_btn:
                search_edittext.setText("");
                break;
            case R.id.search_linear:
                // Tapping anywhere on the box container focuses the text box, which enters search
                // mode through the focus listener.
                search_edittext.requestFocus();
                break;
            case R.id.search_cancle_btn:
                offSearchList();
                break;
        }
    }

    /**
     * true gives the box weight 6 (5 otherwise), hides the back button and right spacer, sets
     * margins and opens the keyboard; false restores the idle layout and background.
     */
    private void setSearchStatus(boolean isSearch) {
        if (isSearch) {
            isSearchMode = true;
            search_back.setVisibility(GONE);
            search_back_layout.setVisibility(GONE);
            viewSearchRight.setVisibility(GONE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, UIUtil.dp(28));
            params.setMargins(UIUtil.dp(10), 0, 0, 0);
            params.weight = 6;
            search_linear.setLayoutParams(params);
            search_linear.setHorizontalGravity(15);
            LinearLayout.LayoutParams edit_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            edit_params.setMargins(UIUtil.dp(10), 0, UIUtil.dp(26), 0);
            search_edittext.setLayoutParams(edit_params);
            search_edittext.setHint(R.string.word_search_hint);

            SettingLocalStorageManager sm = SettingLocalStorageManager.getInstance(context);
            String expName = "テキスト検索経験";
            // The user profile value is sent only when the stored marker first changes, so later
            // searches do not send it again.
            if (!sm.getReproTextSearchExp().equals("有り")) {
                sm.saveReproTextSearchExp("有り");
                Repro.setStringUserProfile(expName, sm.getReproTextSearchExp());
            }

            openKeyboard();
        } else {
            isSearchMode = false;
            // INVISIBLE rather than GONE keeps the back button's space, so the box does not shift.
            if (showSearchBack||isShowLogo) {
                search_back_layout.setVisibility(VISIBLE);
                search_back.setVisibility(VISIBLE);
            } else {
                search_back_layout.setVisibility(INVISIBLE);
                search_back.setVisibility(INVISIBLE);
            }
            viewSearchRight.setVisibility(VISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, UIUtil.dp(28));
            params.weight = 5;
            search_linear.setLayoutParams(params);
            search_linear.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams edit_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            edit_params.setMargins(UIUtil.dp(5), 0, 0, 0);
            search_edittext.setLayoutParams(edit_params);
            search_edittext.setHint(R.string.word_search_hint);
            search_linear.setBackgroundResource(R.drawable.search_backgound);
        }
    }


    private void clearSearchFocus() {
        search_edittext.clearFocus();
    }
    public void setSearchFocus(){
        search_edittext.requestFocus();
    }
    public boolean isSearchListShow() {
        return search_list.getVisibility() == View.VISIBLE;

    }

    private void showSearchList(boolean isShow) {
        if (isShow) {
            hintTriangle();
            showSearchList();
        } else {
            offSearchList();
        }
    }

    /**
     * Adds to the shared counter on every open, even if search mode is already on.
     */
    private void showSearchList() {
        ++searchOpenCount;
        Log.e("sx", "searchOpenCount: " + searchOpenCount);
        search_cancle_btn.setVisibility(View.VISIBLE);
        search_linear.setPressed(false);
        setSearchStatus(true);
    }

    /**
     * Hides the list, clears the text (which fires the text watcher), restores the idle layout,
     * drops focus, hides the keyboard and shows the host's triangle again.
     */
    public void offSearchList() {
        --searchOpenCount;
        if (searchOpenCount < 0) {
            searchOpenCount = 0;
        }
        Log.e("sx", "searchOpenCount: " + searchOpenCount);
        search_list.setVisibility(View.GONE);
        search_cancle_btn.setVisibility(View.GONE);
        search_edittext.setText("");
        setSearchStatus(false);
        clearSearchFocus();
        closeKeyboard();
        showTriangle();
    }

    /**
     * Acts only when the box has focus; it does the same reset as offSearchList but does not show
     * the triangle again.
     */
    public void clearFocusSearch() {
        if (search_edittext.isFocused()) {
            --searchOpenCount;
            if (searchOpenCount < 0) {
                searchOpenCount = 0;
            }
            search_list.setVisibility(View.GONE);
            search_cancle_btn.setVisibility(View.GONE);
            search_edittext.setText("");
            setSearchStatus(false);
            clearSearchFocus();
            closeKeyboard();
        }
    }

    /**
     * Static, so it reflects searches opened from any instance.
     */
    public static boolean hasSearched() {
        return searchOpenCount > 0;
    }

    public static void resetSearchedFlg(){
        searchOpenCount = 0;
    }

    private void showStrTitle() {
        search_root_layout.setVisibility(View.GONE);
        str_title_layout.setVisibility(View.VISIBLE);
    }

    private void offStrTitle() {
        search_root_layout.setVisibility(View.VISIBLE);
        str_title_layout.setVisibility(View.GONE);
    }

    private void postEvent(final String url) {
        if (eventListener != null) {
            eventListener.onPageChanged(url, null);
        }
    }

    /**
     * 关闭软键盘
     */
    private void closeKeyboard() {
        // peekDecorView can return null before the window has a decor view, and then nothing is
        // hidden.
        View view = ((Activity) context).getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) context.
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 开启软键盘
     */
    public void openKeyboard() {
        InputMethodManager m2 = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput switches the keyboard's state, so it shows the keyboard only when it is
        // currently hidden.
        m2.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

    }

    private void hintTriangle() {
        ((MainTabActivity) context).showTrangle(false);
    }

    private void showTriangle() {
        ((MainTabActivity) context).showTrangle(true);
    }

    /**
     * false hides the back button at once; true only stores the flag, and the button reappears on
     * the next setSearchStatus(false).
     */
    public void showBack(boolean show) {
        showSearchBack = show;

        if (!show) {
            search_back_layout.setVisibility(INVISIBLE);
            search_back.setVisibility(INVISIBLE);
        }
    }

    private void showBack() {
        search_back.setImageResource(
                R.drawable.back);
    }

    private void initStyle(AttributeSet attrs, int defStyle) {

    }
}
