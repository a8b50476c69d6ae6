/*
 * Shared base for the app's RecyclerView adapters: listener wiring, a clamped layout level, and
 * navigation helpers. The constructor takes a FragmentEventListener and an OnLikeStatusListener
 * from the context and another OnLikeStatusListener from the fragment, each only when the object
 * implements that interface. Most navigation helpers build a scheme URL with SchemeManager and
 * hand it to the event listener through postEvent; the rest start activities directly. layoutLevel
 * stays within 1 to 3 and is compared with the pinch level to tell whether it is out of step.
 */
package jp.miveza.hamiand1.tver.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import jp.miveza.hamiand1.listener.FragmentEventListener;
import jp.miveza.hamiand1.listener.OnLikeStatusListener;
import jp.miveza.hamiand1.tver.manager.SchemeManager;
import jp.miveza.hamiand1.tver.ui.pinch.PinchViewHelper;
import jp.miveza.hamiand1.tver.ui.setting.TVerSettingWebActivity;
import jp.miveza.hamiand1.util.Utils;

/**
 * Base Recycler Adapter
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Exact hrefs that goChildTabDrama maps to home tabs; matching uses equals, so a trailing
     * slash or a query string does not match.
     */
    private static final String HOME_TAB_HOME = "/";
    private static final String HOME_TAB_SOON = "/soon";
    private static final String HOME_TAB_RANKING = "/ranking";
    private static final String HOME_TAB_DRAMA = "/drama";
    private static final String HOME_TAB_VARIETY = "/variety";
    private static final String HOME_TAB_DOCUMENTARY = "/documentary";
    private static final String HOME_TAB_ANIME = "/anime";
    private static final String HOME_TAB_SPORT = "/sport";
    private static final String HOME_TAB_OTHER = "/other";

    /**
     * Mapped to the top_olympic scheme key in goChildTabDrama.
     */
    private static final String HOME_TAB_OLYMPIC = "/russia2018";

    public Fragment adpFragment;

    public Context context;

    public FragmentEventListener eventListener;

    private int spanCount = 1;

    /**
     * Kept between 1 and 3 by addLayoutLevel and subtractLayoutLevel; direct writes to this public
     * field bypass that clamp.
     */
    public int layoutLevel = 1;

    /**
     * Taken from the fragment in the constructor or replaced later by setOnLikeStatusListener.
     */
    public OnLikeStatusListener likeListener;

    /**
     * Taken from the context only; nothing else in this class sets it.
     */
    public OnLikeStatusListener mylistLikeListener;

    public BaseAdapter(Context context) {
        // Without a fragment, likeListener starts null.
        this(context, null);
    }

    public BaseAdapter(Context context, Fragment fragment) {
        this.context = context;

        this.adpFragment = fragment;

        if (this.context instanceof FragmentEventListener) {
            this.eventListener = (FragmentEventListener) this.context;
        }

        if (context instanceof OnLikeStatusListener) {
            mylistLikeListener = (OnLikeStatusListener) context;
        }

        if (adpFragment instanceof OnLikeStatusListener) {
            likeListener = (OnLikeStatusListener) adpFragment;
        }
    }

    public boolean checkLevel() {

        // True when the adapter's level differs from the pinch level stored for this context, for
        // example level 2 against a pinch level of 3.
        return layoutLevel != PinchViewHelper.getPinchLevel(context);
    }

    public void setSpanCount(int count) {
        spanCount = count;
    }

    public int addLayoutLevel() {
        // Increment, then clamp: at level 3 the call still returns 3.
        layoutLevel++;
        if (layoutLevel > 3) {
            layoutLevel = 3;
        }
        return layoutLevel;
    }

    public int subtractLayoutLevel() {
        // Decrement, then clamp: at level 1 the call still returns 1.
        layoutLevel--;
        if (layoutLevel < 1) {
            layoutLevel = 1;
        }
        return layoutLevel;
    }

    public int getLevel() {
        return layoutLevel;
    }

    private void postEvent(String href) {
        // Does nothing when the context did not implement FragmentEventListener; the second
        // argument is always null.
        if (eventListener != null) {
            eventListener.onPageChanged(href, null);
        }
    }

    /*
    * 総合トピック
    * */
    public void toTopic() {
        postEvent(SchemeManager.getInstance().makeUrl("topic"));
    }

    /*
   * 外部ブラウザで開く
   * */
    public void toUrl(String url) {

        Uri webpage = Uri.parse(url);

        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);

        // Started from the stored context.
        this.context.startActivity(intent);
    }

    /*
* INTERNAL-WEBで開く
* */
    public void toInnerCommonWeb(String url) {
        // Opens the settings web activity with the URL under query_url, plus a fixed type_fifa
        // extra whose key and value are the same string.
        Intent intent = new Intent(context, TVerSettingWebActivity.class);
        intent.putExtra("query_url", url);
        intent.putExtra("type_fifa", "type_fifa");
        context.startActivity(intent);


    }

    /*
    * クイック検索
    * */
    public void toQuickSearch(String data) {
        HashMap<String, String> params = new HashMap<>();
        params.put("quick_search_data", data);
        String realUrl = SchemeManager.getInstance().makeUrl("quick_search", params);
        postEvent(realUrl);
    }

    /*
    * Setting画面へ行く
    * */

    public void toSettingActivity(Context context, String url, String title, String functionName, String oldUrl, String oldTitle) {
        // Uses the context passed in, not the stored one; the last argument to newInstance is
        // fixed at false.
        context.startActivity(TVerSettingWebActivity.newInstance(context, url, title, functionName, oldUrl, oldTitle, false));
    }

    /*
     * ホームの子タブへ遷移
     * */
    public void goChildTabDrama(String href) {
        // Each known href picks one top_ scheme key, for example "/ranking" posts the top_ranking
        // URL. A null or unmatched href, such as "/ranking/", falls through to
        // goMainTabMyListRecommend.
        if (HOME_TAB_SOON.equals(href)) {
            String realUrl = SchemeManager.getInstance().makeUrl("top_soon");
            postEvent(realUrl);
        } else if (HOME_TAB_RANKING.equals(href)) {
            String realUrl = SchemeManager.getInstance().makeUrl("top_ranking");
            postEvent(realUrl);
        } else if (HOME_TAB_HOME.equals(href)) {
            String realUrl = SchemeManager.getInstance().makeUrl("top_home");
            postEvent(realUrl);
        } else if (HOME_TAB_DRAMA.equals(href)) {
            String realUrl = SchemeManager.getInstance().makeUrl("top_drama");
            postEvent(realUrl);
        } else if (HOME_TAB_VARIETY.equals(href)) {
            String realUrl = SchemeManager.getInstance().makeUrl("top_variety");
            postEvent(realUrl);
        } else if (HOME_TAB_DOCUMENTARY.equals(href)) {
            String realUrl = SchemeManager.getInstance().makeUrl("top_documentary");
            postEvent(realUrl);
        } else if (HOME_TAB_ANIME.equals(href)) {
            String realUrl = SchemeManager.getInstance().makeUrl("top_anime");
            postEvent(realUrl);
        } else if ("/special".equals(href)) {
            String realUrl = SchemeManager.getInstance().makeUrl("top_special");
            postEvent(realUrl);
        } else if (HOME_TAB_SPORT.equals(href)) {
            String realUrl = SchemeManager.getInstance().makeUrl("top_sport");
            postEvent(realUrl);
        } else if (HOME_TAB_OTHER.equals(href)) {
            String realUrl = SchemeManager.getInstance().makeUrl("top_other");
            postEvent(realUrl);
        } else if (HOME_TAB_OLYMPIC.equals(href)) {
            String realUrl = SchemeManager.getInstance().makeUrl("top_olympic");
            postEvent(realUrl);
        } else if ("/gorin".equals(href)) {
            String realUrl = SchemeManager.getInstance().makeUrl("top_gorin");
            postEvent(realUrl);
        } else if ("/l".equals(href)) {
            String realUrl = SchemeManager.getInstance().makeUrl("top_live");
            postEvent(realUrl);
        } else if ("/simul/ntv".equals(href)) {
            String realUrl = SchemeManager.getInstance().makeUrl("top_simul");
            postEvent(realUrl);
        } else {
            goMainTabMyListRecommend();
        }
    }

    public boolean goChildTabOlympicFromSearch() {
        // Refreshes the status before testing it; returns true only when the
        // search_to_home_olympic URL was posted, so false means no navigation took place.
        Utils.refreshOlympicStatus();

        if (Utils.isOlympicTime()) {
            String realUrl = SchemeManager.getInstance().makeUrl("search_to_home_olympic");
            postEvent(realUrl);

            return true;
        } else {
            return false;
        }
    }

    /*
    * Goto Special Catchup Detail
    * */
    public void toSpecialCatchupDetail(String href) {
        // Same scheme key as the carousel's special route, with the href passed unchanged.
        HashMap<String, String> params = new HashMap<>();
        params.put("href", href);
        String realUrl = SchemeManager.getInstance().makeUrl("special_catchup_detail", params);
        postEvent(realUrl);
    }

    public void goMainTabMyList() {
        postEvent(SchemeManager.getInstance().makeUrl("mylist"));
    }

    public void goMainTabMyListRecommend() {
        postEvent(SchemeManager.getInstance().makeUrl("mylist_recommend"));
    }

    public void setOnLikeStatusListener(OnLikeStatusListener listener) {
        // Overrides whatever the constructor took from the fragment.
        likeListener = listener;
    }

}
