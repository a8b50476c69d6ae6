/*
 * Base fragment for the app's screens: it wires each fragment to its host activity and gives
 * subclasses navigation helpers. onAttach keeps the host context and, when the host implements
 * them, the page-change listener, the search pager listener and the frame id of MainTabActivity.
 * onCreateView inflates the layout id from setLayout, looks up an optional search bar and
 * pull-to-refresh view, then hands the view to initView; initData runs on every resume. Most to*
 * helpers build a scheme URL through SchemeManager and pass it to the host via postEvent, while a
 * few start an activity directly. The IBaseView and refresh callbacks are mostly empty defaults
 * for subclasses to override.
 */
package jp.miveza.hamiand1.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.HashMap;
import java.util.List;

import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.calsazo.tver.basis.local_strage.TverConfigLocalStorageManager;
import jp.co.calsazo.tver.basis.model.OnAirAlert;
import jp.co.calsazo.tver.basis.model.Program;
import jp.co.calsazo.tver.basis.model.Tab;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.listener.FragmentEventListener;
import jp.miveza.hamiand1.listener.SearchViewPagerListener;
import jp.miveza.hamiand1.tver.manager.SchemeManager;
import jp.miveza.hamiand1.tver.ui.MainTabActivity;
import jp.miveza.hamiand1.tver.ui.setting.TVerSettingWebActivity;
import jp.miveza.hamiand1.tver.ui.web.TverWebFIFAActivity;
import jp.miveza.hamiand1.widget.TverSearchBar;

public abstract class AbsBaseFragment extends Fragment implements IBaseView, SwipeRefreshLayout.OnRefreshListener {


    /*********************************************************************************************
     * Local params
     *********************************************************************************************/

    public Context context;

    /**
     * Set only when the host context implements FragmentEventListener; while it is null, postEvent
     * drops every navigation request without any error.
     */
    private FragmentEventListener eventListener;
    private SearchViewPagerListener searchViewPagerListener;
    protected TverConfigLocalStorageManager tverConfigLocalStorageManager;
    protected SettingLocalStorageManager settingLocalStorageManager;
    private TverSearchBar searchBar;
    private SwipeRefreshLayout refresh_view;
    /**
     * Stays 0 unless the host is a MainTabActivity, whose frameId is copied once in onAttach and
     * returned by getFrameId.
     */
    private int frameId = 0;

    /*********************************************************************************************
     * Lifecycle
     *********************************************************************************************/

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

        // Each instanceof check makes that listener optional, so the fragment can sit in hosts
        // that implement none, one or both interfaces.
        if (context instanceof FragmentEventListener) {
            eventListener = (FragmentEventListener) context;
        }
        if (context instanceof SearchViewPagerListener) {
            searchViewPagerListener = (SearchViewPagerListener) context;
        }
        if (context instanceof MainTabActivity) {
            frameId = ((MainTabActivity)context).frameId;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is passed, so the storage singletons are not given the host
        // activity itself; getActivity() is set here because onAttach has already run.
        settingLocalStorageManager = SettingLocalStorageManager.getInstance(getActivity().getApplicationContext());
        tverConfigLocalStorageManager = TverConfigLocalStorageManager.getInstance(getActivity().getApplicationContext());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(setLayout(), container, false);

        // Both lookups use fixed ids; a layout without them leaves the field null, which is why
        // the refresh setup, onBackPress and refreshSearchList all null-check first.
        searchBar = (TverSearchBar) view.findViewById(R.id.search_layout);
        refresh_view = (SwipeRefreshLayout) view.findViewById(R.id.refresh_view);
        if(refresh_view != null) {
            refresh_view.setOnRefreshListener(this);
            refresh_view.setColorSchemeColors(getActivity().getResources().getColor(R.color.dark_sky_blue));
        }

        // initView runs only after the search bar and refresh view are resolved, so subclasses may
        // already use getSearchBar and getRefreshView inside it.
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // initData runs on every resume, not only the first, so subclasses reload their data each
        // time the fragment comes back to the foreground.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventListener = null;
        settingLocalStorageManager = null;
        tverConfigLocalStorageManager = null;
    }

    /*********************************************************************************************
     * Protected methods
     *********************************************************************************************/

    protected abstract void initView(View view);

    protected abstract void initData();

    /*********************************************************************************************
     * Public methods
     *********************************************************************************************/

    public TverSearchBar getSearchBar() {
        return searchBar;
    }

    public SwipeRefreshLayout getRefreshView() {
        return refresh_view;
    }
    /*
     ********************************************************************
     * To other page(seek main activity to open other page or goto Webview)
     *******************************************************************/

    protected void postEvent(String url) {
        // The host receives the fragment along with the URL, so it can tell which page asked for
        // the change.
        if (eventListener != null) {
            eventListener.onPageChanged(url, this);
        }
    }

    /**
     * Forwards the search pager offset to the host; does nothing when the host does not implement
     * SearchViewPagerListener.
     */
    protected void changeSearchNav(int width, int offset) {
        if (searchViewPagerListener != null) {
            searchViewPagerListener.positionOffset(width, offset);
        }
    }

    /**
     * Open contact us
     */
    public void toContactUs() {
        postEvent(SchemeManager.getInstance().makeUrl("setting_contact_us"));
    }

    /**
     * Turn to program list of on air alert
     */
    public void toOnAirAlertList() {
        postEvent(SchemeManager.getInstance().makeUrl("on_ari_alert_list"));
    }

    /**
     * Turn to program edit of on air alert
     *
     * @param program   - Program
     * @param startTime - Start time of the program
     * @param timing    - Alert timing, may be null
     */
    public void toOnAirAlertEdit(Program program, String startTime, String timing) {
        // These keys are the query names the scheme URL carries; "list" is put with a null value
        // here, unlike the alert-based overload, which puts the given list name.
        HashMap<String, String> map = new HashMap<>();
        map.put("on_air_alert_edit_program_id", program.getProgramId());
        map.put("on_air_edit_title", program.getTitle());
        map.put("on_air_edit_nickname", program.getMedia());
        map.put("on_air_edit_start_time", startTime);
        map.put("list", null);
        // The timing key is left out entirely when timing is null, so the map then holds five
        // entries instead of six.
        if (timing != null) {
            map.put("on_air_edit_timing", timing);
        }
        postEvent(SchemeManager.getInstance().makeUrl("on_ari_alert_editp", map));
    }

    /**
     * Passes a null timing, so the resulting URL has no on_air_edit_timing entry.
     */
    public void toOnAirAlertEdit(Program program, String startTime) {
        toOnAirAlertEdit(program, startTime, null);
    }

    /**
     * Unlike the Program overload, this one always sends a timing, turned into text by
     * String.valueOf, so an alert timing of 15 becomes "15".
     */
    public void toOnAirAlertEdit(OnAirAlert alert, String list) {
        HashMap<String, String> map = new HashMap<>();
        map.put("on_air_alert_edit_program_id", alert.getProgramId());
        map.put("on_air_edit_title", alert.getTitle());
        map.put("on_air_edit_nickname", alert.getTsNickname());
        map.put("on_air_edit_start_time", alert.getStartTime());
        map.put("on_air_edit_timing", String.valueOf(alert.getTiming()));
        map.put("list", list);
        postEvent(SchemeManager.getInstance().makeUrl("on_ari_alert_editp", map));
    }

    /**
     * turn to contact topic selection
     *
     * @param select_flag -show button select or not
     */
    public void toContactTopicSelection(String select_flag) {
        HashMap<String, String> map = new HashMap<>();
        map.put("SELECT_FLAG", select_flag);
        postEvent(SchemeManager.getInstance().makeUrl("setting_contact_topic_selection", map));
    }

    /**
     * To inner web page
     *
     * @param url      - url
     */
    public void toInnerWeb(String url) {
        HashMap<String, String> map = new HashMap<>();
        map.put("inner_web", url);
        postEvent(SchemeManager.getInstance().makeUrl("inner_web", map));
    }

    /**
     * Starts TVerSettingWebActivity directly instead of going through postEvent, so the host's
     * page-change listener is not told about it.
     */
    public void toInnerCommonWeb(String url) {
        Intent intentCommonWeb = new Intent(getContext(), TVerSettingWebActivity.class);
        intentCommonWeb.putExtra("query_url", url);
        intentCommonWeb.putExtra("type_fifa", "type_fifa");
        startActivity(intentCommonWeb);
    }

    /**
     * Also opens its activity directly; the URL travels in the "inner_web" extra.
     */
    public void toInnerFIFAWeb(String url) {
        Intent intent = new Intent(getContext(), TverWebFIFAActivity.class);
        intent.putExtra("inner_web", url);
        startActivity(intent);
    }

    /**
     * To Picker set
     *
     * @param notify_time - notify time
     */
    public void toPickerSet(int notify_time) {
        HashMap map = new HashMap<>();
        // Concatenation with "" turns the int into text, so a notify_time of 30 is sent as "30".
        map.put("notify_time", "" + notify_time);
        postEvent(SchemeManager.getInstance().makeUrl("setting_picker_set", map));
    }

    /**
     * To topic page
     *
     * @param topic - topic
     */
    public void toTopic(String topic) {
        HashMap map = new HashMap<>();
        // Concatenation with "" means a null topic is sent as the text "null".
        map.put("topic", "" + topic);
        postEvent(SchemeManager.getInstance().makeUrl("topic", map));
    }

    /**
     * To contact edit
     *
     * @param text_up      - text up
     * @param text_down    - text down
     * @param message_type - type
     * @param text_edit    - text edit
     */
    public void toContactMessageEdit(String text_up, String text_down, String message_type, String text_edit) {
        HashMap<String, String> map = new HashMap<>();
        map.put("TEXT_UP", text_up);
        map.put("TEXT_DOWN", text_down);
        map.put("TYPE", message_type);
        map.put("TEXT_EDIT", text_edit);
        postEvent(SchemeManager.getInstance().makeUrl("setting_contact_message_edit", map));
    }

    /**
     * To program detail
     *
     * @param url        - webview url
     * @param start_time - start time
     */
    public void toProgramDetail(String url, String start_time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("href", url);
        map.put("start_time", start_time);
        postEvent(SchemeManager.getInstance().makeUrl("program_detail", map));
    }

    /**
     * To catchup detail
     */

    public void toCatchupDetail(String videoId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("href", videoId);
        postEvent(SchemeManager.getInstance().makeUrl("catchup_detail", map));
    }

    /*
     ********************************************************************
     * To other web page or url
     *******************************************************************/

    /**
     * To lineup
     */
    public void toLineUp() {
        postEvent(SchemeManager.getInstance().makeUrl("lineup"));
    }

    /**
     * To setting notice
     */
    public void toSettingNotice() {
        postEvent(SchemeManager.getInstance().makeUrl("setting_notice"));
    }

    /**
     * To any url
     *
     * @param url - url
     */
    public void toUrl(String url) {
        // The system picks the app for ACTION_VIEW; if no app can handle the URI, startActivity
        // throws ActivityNotFoundException.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * To common web page
     *
     * @param context            - context
     * @param query_url          - inputted webview address.
     * @param url_program_list   - further page address.
     * @param url_ch_onair       - further page address.
     * @param url_service_manual - further page address.
     * @param url_operation_log  - further page address.
     */
    public void toSettingActivity(Context context, String query_url, String url_program_list,
                                  String url_ch_onair, String url_service_manual, String url_operation_log) {
        // Uses the context argument rather than the fragment's own; the last argument is always
        // true here, as in toFAQ and toPrivacy.
        startActivity(TVerSettingWebActivity.newInstance(context, query_url, url_program_list,
                url_ch_onair, url_service_manual, url_operation_log, true));
    }

    /**
     * To FAQ page
     */
    public void toFAQ() {
        // The FAQ address comes from the stored config, and the page title from a string resource;
        // the three further page addresses are null.
        startActivity(TVerSettingWebActivity.newInstance(getContext(),
                TverConfigLocalStorageManager.getInstance(getActivity().getApplicationContext()).getFAQ(),
                getString(R.string.setting_questions), null, null, null, true));
    }

    /**
     * To Privacy page
     */
    public void toPrivacy() {
        startActivity(TVerSettingWebActivity.newInstance(getContext(),
                TverConfigLocalStorageManager.getInstance(getActivity().getApplicationContext()).getPrivacyPolicy(),
                getString(R.string.setting_privacy), null, null, null, true));
    }

    /**
     * Back pressed
     *
     * @return - if handled
     */
    public boolean onBackPress() {
        // The keyboard is hidden on every back press; the result is true only when a search bar
        // exists and its list is shown, so the caller treats the press as handled only in that
        // case.
        closeKeyboard();
        return searchBar != null && searchBar.isListShown();
    }

    /**
     * Notify search bar to refresh search items
     */
    public void refreshSearchList() {
        if (searchBar != null) {
            searchBar.refreshSearchList();
        }
    }

    /*********************************************************************************************
     * Interface methods
     *********************************************************************************************/

    @Override
    public void showProgress(String fragment_name) {

    }

    /**
     * Empty default, like the other progress, error and close callbacks below; subclasses override
     * whichever they need.
     */
    @Override
    public void showProgress(String fragment_name, int layer) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMessage(String title, String message) {

    }

    @Override
    public void showMessage(String message) {
        // The only interface method with behaviour here: a short toast using the fragment's
        // context.
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void close() {

    }

    /**
     * Called by the swipe refresh view; it does nothing by default, so pulling to refresh has no
     * effect unless a subclass overrides it.
     */
    @Override
    public void onRefresh() {

    }

    public void showFragment(Fragment fragment) {

    }

    public void refreshFragment() {

    }

    public int getFrameId() {
        return frameId;
    }

    /*********************************************************************************************
     * Abstract methods
     *********************************************************************************************/

    protected abstract int setLayout();

    protected boolean isTabletDevice() {
        // The mask keeps only the screen size bits, and the size constants rise from small to
        // xlarge, so both LARGE and XLARGE screens count as tablets.
        return (this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public void closeKeyboard() {
        // peekDecorView returns null when the window has no decor view yet; then there is no
        // window token to hide the keyboard from, and nothing happens. getActivity() must be
        // non-null, so the fragment has to be attached.
        View v = getActivity().getWindow().peekDecorView();
        if (v != null) {
            InputMethodManager imm =
                    (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    protected int defaultHomeTab(List<Tab> tabs) {
        // Returns the index of the first tab whose href is "/", or 0 when none matches or the list
        // is empty; for hrefs ["/a", "/", "/"] the result is 1.
        int defaultTab = 0;
        // get default in tabs list
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getHref().equals("/")) {
                defaultTab = i;
                break;
            }
        }

        return defaultTab;
    }

}
