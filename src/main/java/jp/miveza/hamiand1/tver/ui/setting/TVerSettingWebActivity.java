/*
 * Shows a web page in an in-app WebView with back, forward, refresh and share buttons. It can be
 * launched in two ways. A FIFA launch sets the TYPE_FIFA extra to "type_fifa" and passes a raw
 * "query_url" extra; the title then comes from the page. Any other launch carries the "SettingWeb"
 * bundle built by newInstance, holding a URL-encoded address, a title and share data. initView
 * reads the launch data, configures the WebView, installs its clients, loads mUrl and only then
 * wires the buttons. onPageFinished keeps the back and forward buttons in step with the WebView
 * history.
 */
package jp.miveza.hamiand1.tver.ui.setting;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.net.URLDecoder;

import jp.co.calsazo.tver.basis.constant.ApplicationInfo;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseActivity;
import jp.miveza.hamiand1.widget.CustomDialog;

/**
 * 详情页的WebView    TVerSettingWebActivity
 */
public class TVerSettingWebActivity extends AbsBaseActivity {

    /**
     * Used both as the extra key and as the value that marks a FIFA launch; initView compares the
     * extra's value with this same string.
     */
    public static final String TYPE_FIFA = "type_fifa";
    /**
     * Equal to the literal "SettingWeb" that newInstance writes, so intents built there are read
     * through this key.
     */
    public static final String SETTING_WEB = "SettingWeb";

    private ImageView str_title_back;
    private TextView str_title_txt;
    private WebView settingWeb;
    private Bundle bundleWeb;
    private String mUrl;
    private String media;
    private String imageUrl;
    private String href;

    /**
     * Comes from the bundle for ordinary launches; for FIFA launches onReceivedTitle overwrites it
     * with each page title, so the share dialog sends the latest one.
     */
    private String title;
    private boolean isFIFA;
    /**
     * This field is static. It is set by newInstance and again in initView from the launch
     * extras, so each screen follows the value it was launched with.
     */
    public static boolean isHiddenShareBtn;
    private LinearLayout topicweb_ll_share;
    private RelativeLayout left_btn;
    private RelativeLayout right_btn;
    private RelativeLayout refresh_btn;
    private RelativeLayout share_btn;

    @Override
    protected int setLayout() {
        return R.layout.activity_tver_setting_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {

        str_title_back = (ImageView) findViewById(R.id.str_title_back);
        str_title_txt = (TextView) findViewById(R.id.str_title_txt);
        settingWeb = (WebView) findViewById(R.id.setting_web);
        topicweb_ll_share = (LinearLayout) findViewById(R.id.topicweb_ll_share);
        left_btn = (RelativeLayout) findViewById(R.id.topicweb_left_btn);
        right_btn = (RelativeLayout) findViewById(R.id.topicweb_right_btn);
        refresh_btn = (RelativeLayout) findViewById(R.id.topicweb_refresh_btn);
        share_btn = (RelativeLayout) findViewById(R.id.topicweb_share_btn);
        String type = getIntent().getStringExtra(TYPE_FIFA);

        // equals is called on the constant, so a missing extra (null) gives false and takes the
        // ordinary path.
        isFIFA = TYPE_FIFA.equals(type);
        if (!isFIFA) {
            //非FIFA
            bundleWeb = getIntent().getBundleExtra(SETTING_WEB);
            media = bundleWeb.getString("media");
            imageUrl = bundleWeb.getString("image_url");
            href = bundleWeb.getString("href");
            title = bundleWeb.getString("web_title");
            isHiddenShareBtn = bundleWeb.getBoolean("hidden_share", false);
            try {
                mUrl = URLDecoder.decode(bundleWeb.getString("query_url"), "UTF-8");
            } catch (Exception e) {
                e.getLocalizedMessage();
            }

            str_title_txt.setText(bundleWeb.getString("web_title"));
        } else {
            //FIFA
            mUrl = getIntent().getStringExtra("query_url");
            // Resets the static flag so a FIFA screen always shows share, whatever an earlier
            // launch set.
            isHiddenShareBtn = false;

        }

        if(isHiddenShareBtn){
            // INVISIBLE rather than GONE keeps the button's space, so the other toolbar buttons
            // stay in place.
            share_btn.setVisibility(View.INVISIBLE);
        }
        str_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        // JavaScript and DOM storage are enabled for the loaded pages; wide viewport plus overview
        // mode fits the page width to the screen.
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
        // 不显示控制缩放按钮
        webSettings.setDisplayZoomControls(false);

        // 在默认UA后追加应用的UA
        StringBuilder ua = new StringBuilder();
        // The default string is read before overriding, so the app agent is appended, giving
        // "<default UA> <app UA>".
        String defaultWebUa = webSettings.getUserAgentString();

        ua.append(defaultWebUa).append(" ").append(ApplicationInfo.tverUserAgent);
        webSettings.setUserAgentString(ua.toString());


        settingWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Only FIFA launches take the title from the page; ordinary launches keep the
                // bundle title set above.
                if (isFIFA) {
                    TVerSettingWebActivity.this.title = title;
                    str_title_txt.setText(title);
                }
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
                // For mailto links, "?target=_blank" is stripped and the address goes to a mail
                // app via ACTION_SENDTO; if no app can handle it, nothing happens.
                if (url != null && url.startsWith("mailto:")) {
                    url = url.replace("?target=_blank", "");
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.getLocalizedMessage();
                    }
                } else if (url.contains("target=_blank") || url.contains("target=blank")) {
                    url = url.replace("target=_blank", "");
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    startActivity(intent);

                } else {
                    // Any other link loads in this same WebView; returning true tells the WebView
                    // the app has handled every URL itself.
                    view.loadUrl(url);
                }
                return true;
            }
        });
        // Loaded after both clients are set, so the first page already goes through them.
        settingWeb.loadUrl(mUrl);

        setOnclickWeb();
    }


    /**
     * Back and forward act only when the history allows it; refresh reloads the current page;
     * share opens the app's share dialog.
     */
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
                // FIFA share sends mUrl as the link, with no media or image; ordinary share sends
                // the href and imageUrl from the bundle.
                if (isFIFA) {
                    CustomDialog.showShareDialog(TVerSettingWebActivity.this,
                            TVerSettingWebActivity.this, title, "", "",
                            mUrl, "", "", "detail_share");
                } else {
                    CustomDialog.showShareDialog(TVerSettingWebActivity.this,
                            TVerSettingWebActivity.this, title,"", media, href, "",
                            imageUrl, "detail_share");
                }


            }
        });
    }

    /**
     * 设置webview前进按钮和后退按钮的是否可以有效点击
     */
    private void setWebViewCanGoBackOrForward() {
        // Runs after each finished page, so button states match the history from the first load
        // on.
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

    @Override
    public void onClick(View v) {
        // Any click routed here closes the screen.
        finish();
    }

    /**
     * 可用于其他界面请求本界面
     *
     * @param url           请求地址
     * @param web_title     标题
     * @param media         分享参数
     * @param url_param     分享参数
     * @param media_image   分享参数
     * @param isHiddenShare 分享按钮是否隐藏
     * @return
     */
    public static Intent newInstance(Context cx, String url,
                                     String web_title,
                                     String media,
                                     String url_param,
                                     String media_image,
                                     boolean isHiddenShare) {
        // Builds the ordinary launch: the intent has no TYPE_FIFA extra, so initView reads this
        // bundle.
        Intent intent = new Intent(cx, TVerSettingWebActivity.class);
        Bundle mExtra = new Bundle();
        mExtra.putString("query_url", url);
        mExtra.putString("web_title", web_title);
        mExtra.putString("media", media);
        mExtra.putString("href", url_param);
        mExtra.putString("image_url", media_image);
        mExtra.putBoolean("hidden_share", isHiddenShare);
        intent.putExtra("SettingWeb", mExtra);
        // Sets the static flag straight away; initView sets it again from the bundle when the
        // screen starts.
        isHiddenShareBtn = isHiddenShare;
        return intent;
    }

}
