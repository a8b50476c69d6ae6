/*
 * Opens a web page whose title and URL come from the intent extras "gorin_title_web" and
 * "gorin_url_web", with only a back button, which finishes the activity. The WebView reloads every
 * navigation inside itself, appends the app's user agent and disables caching. HTTP authentication
 * challenges get fixed credentials only when the challenging host equals the host of the start
 * URL, and any other host is cancelled. JavaScript alerts are confirmed silently, and the header
 * follows the page title.
 */
package jp.miveza.hamiand1.tver.ui.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import jp.co.calsazo.tver.basis.constant.ApplicationInfo;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseActivity;
import jp.miveza.hamiand1.util.Utils;

public class TverWebGorinActivity extends AbsBaseActivity implements View.OnClickListener {

    String url;
    String title;
    private WebView web_view;
    private ImageView web_back;
    private TextView web_title;
    /**
     * Host of the start URL, captured once in initView; it is the only host that receives
     * credentials.
     */
    private String authHost;


    private static int GET_URL_WHAT = 10000;

    @Override
    protected int setLayout() {
        return R.layout.fragment_web_gorin;
    }

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    protected void initView() {
        // Initial value from the intent; the title field is replaced once onReceivedTitle reports
        // a page title.
        title = getIntent().getStringExtra("gorin_title_web");
        url = getIntent().getStringExtra("gorin_url_web");
        authHost = url == null ? null : Uri.parse(url).getHost();

        web_title = (TextView) findViewById(R.id.web_title);
        web_back = (ImageView) findViewById(R.id.web_back);
        web_back.setOnClickListener(this);
        web_view = (WebView) findViewById(R.id.web_view);
        WebSettings webSettings = web_view.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        String ua = webSettings.getUserAgentString();
        ua = ua + " ";
        ua += ApplicationInfo.tverUserAgent;
        webSettings.setUserAgentString(ua);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        web_view.setWebViewClient(new WebViewClient(){
            @TargetApi(21)
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each URL that passes Utils.checkNotNull is loaded again in this same WebView.
                // Returning true stops the default handling, so links never leave this view.
                if (Utils.checkNotNull(url)) {
                    web_view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
                // 画面開始時に呼ばれる 

                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(final WebView view, final String url) {
                // 画面終了時に呼ばれる

                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                // The host match ignores case. A challenge from any other host, including a
                // redirect target, is cancelled.
                if (authHost != null && authHost.equalsIgnoreCase(host)) {
                    handler.proceed("YOUR_AUTH_USER", "YOUR_AUTH_PASSWORD");
                } else {
                    handler.cancel();
                }
            }
        });
        web_view.setWebChromeClient(new WebChromeClient() {
            public void onReceivedTitle(WebView view, String mytitle) {
                super.onReceivedTitle(view, mytitle);

                if (Utils.checkNotNull(mytitle)) {
                    web_title.setText(mytitle);
                    title = mytitle;
                }
            }

            @Override
            public boolean onJsAlert(final WebView view, final String url, final String message, final JsResult result) {
                // Dismisses any alert without showing it, and true marks it as handled.
                result.confirm();
                return true;
            }
        });
        web_view.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.web_back:
                finish();
                break;
        }
    }
}
