package jp.miveza.hamiand1.tver.ui.setting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import java.net.URLDecoder;

import jp.co.calsazo.tver.basis.constant.ApplicationInfo;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseFragment;
import jp.miveza.hamiand1.tver.ui.MainTabActivity;
import jp.miveza.hamiand1.widget.CustomDialog;
import jp.miveza.hamiand1.widget.TverSearchBar;

/**
 * 应用内WebView    TVerSettingWebfragment
 */
public class TVerSettingWebFragment extends AbsBaseFragment {


    private WebView settingWeb;
    private TverSearchBar search_layout;

    private String mUrl;
    private String media;
    private String imageUrl;
    private String href;
    private String title;

    private LinearLayout topicweb_ll_share;
    private RelativeLayout left_btn;
    private RelativeLayout right_btn;
    private RelativeLayout refresh_btn;
    private RelativeLayout share_btn;

    /**
     * Stores no media or image_url, so the share bar stays hidden for fragments made here.
     */
    public static TVerSettingWebFragment newInstance(String url, String web_title) {
        TVerSettingWebFragment tVerSettingWebFragment = new TVerSettingWebFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("query_url", url);
        mBundle.putString("web_title", web_title);
        tVerSettingWebFragment.setArguments(mBundle);
        return tVerSettingWebFragment;
    }

    /**
     * 详情页里面使用的需要传分享的参数
     *
     * @param url
     * @param web_title
     * @param media
     * @param url_param
     * @param image_url
     * @param hide_footer_tab
     */
    public static TVerSettingWebFragment newInstance(String url, String web_title,
                                                     String media,
                                                     String url_param,
                                                     String image_url, boolean hide_footer_tab) {
        TVerSettingWebFragment tVerSettingWebFragment = new TVerSettingWebFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("query_url", url);
        mBundle.putString("web_title", web_title);
        mBundle.putString("media", media);
        mBundle.putString("href", url_param);
        mBundle.putString("image_url", image_url);
        mBundle.putBoolean("hide_footer_tab", hide_footer_tab);
        tVerSettingWebFragment.setArguments(mBundle);
        return tVerSettingWebFragment;
    }

    @Override
    protected void initView(View view) {
        search_layout = (TverSearchBar) view.findViewById(R.id.search_layout);
        // The title is shown in the search bar, with a back control.
        String titleLeft = getArguments().getString("web_title");
        search_layout.showStrTitleWithBack(titleLeft);

        media = getArguments().getString("media");
        imageUrl = getArguments().getString("image_url");
        href = getArguments().getString("href");
        title = getArguments().getString("web_title");
        boolean isHideFooterTab = getArguments().getBoolean("hide_footer_tab", false);

        try {
            // Decodes with UTF-8; on failure the exception is swallowed and mUrl stays null.
            mUrl = URLDecoder.decode(getArguments().getString("query_url"), "UTF-8");
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
        // Replaces the url_param argument with the decoded page URL, so both the share link and
        // the check below use the page address.
        href = mUrl;
        settingWeb = (WebView) view.findViewById(R.id.setting_web);
        topicweb_ll_share = (LinearLayout) view.findViewById(R.id.topicweb_ll_share);
        left_btn = (RelativeLayout) view.findViewById(R.id.topicweb_left_btn);
        right_btn = (RelativeLayout) view.findViewById(R.id.topicweb_right_btn);
        refresh_btn = (RelativeLayout) view.findViewById(R.id.topicweb_refresh_btn);
        share_btn = (RelativeLayout) view.findViewById(R.id.topicweb_share_btn);


        // The share bar shows only when media, image and decoded URL are all non-null. Otherwise
        // the web view's bottom margin is set to 0 so it fills the bar's space; the cast needs a
        // RelativeLayout parent.
        if (media != null && imageUrl != null && href != null) {
            topicweb_ll_share.setVisibility(View.VISIBLE);
        } else {
            topicweb_ll_share.setVisibility(View.GONE);
            RelativeLayout.LayoutParams webParams = (RelativeLayout.LayoutParams) settingWeb.getLayoutParams();
            webParams.bottomMargin = 0;
            settingWeb.setLayoutParams(webParams);
        }


        WebSettings webSettings = settingWeb.getSettings();
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // 适应页面尺寸
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);

        // Replaces the default user agent entirely with the app agent.
        webSettings.setUserAgentString(ApplicationInfo.tverUserAgent);

        // Only calls super; the page title is not used here.
        settingWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        // 内容交互
        settingWeb.setWebViewClient(new WebViewClient() {


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //设置webView可以在浏览历史记录中返回的支持
                setWebViewCanGoBackOrForward();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url.startsWith("intent://renmeto.jp")) {
                    url = "tverapp" + url.substring("intent".length());
                }
                if (url != null && url.startsWith("mailto:")) {
                    url = url.replace("?target=_blank", "");
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.getLocalizedMessage();
                    }
                } else if (url.indexOf("target=_blank") != -1) {
                    // 在外部浏览器中打开
                    url = url.replace("target=_blank", "");
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    startActivity(intent);
                } else if(url.startsWith("tverapp://")) {
                    // tverapp links go to the host's checkUrl; under any other host they are
                    // dropped and nothing loads.
                    FragmentActivity activity = getActivity();
                    if(activity != null && activity instanceof MainTabActivity) {
                        MainTabActivity mainTabActivity = (MainTabActivity) activity;
                        mainTabActivity.checkUrl(url);
                    }
                }
                else {
                    view.loadUrl(url);
                }
                // Always true, so the WebView never loads these URLs on its own; plain links load
                // through loadUrl above.
                return true;
            }
        });
        settingWeb.loadUrl(mUrl);

        setOnclickWeb();
        // Hidden after setup; onDestroy shows the navigation again.
        if(isHideFooterTab) {
            setFooterMenuVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_tver_setting_web;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Makes the navigation visible on every destroy, whether or not this fragment hid it.
        setFooterMenuVisibility(View.VISIBLE);
    }

    private void setFooterMenuVisibility(int visibility) {
        // instanceof is false for null, so a detached fragment does nothing.
        FragmentActivity activity = getActivity();
        if(activity instanceof MainTabActivity) {
            MainTabActivity mainTabActivity = (MainTabActivity) activity;
            mainTabActivity.setNavigationVisibility(visibility);
        }
    }

    private void setOnclickWeb() {
        //返回
        left_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingWeb.canGoBack()) {
                    settingWeb.goBack();
                }

            }
        });
        //跳转
        right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingWeb.canGoForward()) {
                    settingWeb.goForward();
                }
            }
        });
        //刷新
        refresh_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingWeb.reload();

            }
        });

        //分享
        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shares the argument title, the decoded page URL as href, media and image, tagged
                // "topic_share".
                CustomDialog.showShareDialog(getActivity(),
                        getContext(), title, "", media, href, "",
                        imageUrl, "topic_share");

            }
        });
    }

    /**
     * 设置webview前进按钮和后退按钮的是否可以有效点击
     */
    private void setWebViewCanGoBackOrForward() {
        // Called after each finished page, so the buttons follow the WebView history.
        if (settingWeb.canGoBack()) {
            left_btn.setEnabled(true);
        } else {
            left_btn.setEnabled(false);
        }
        if (settingWeb.canGoForward()) {
            right_btn.setEnabled(true);
        } else {
            right_btn.setEnabled(false);
        }

    }
}
