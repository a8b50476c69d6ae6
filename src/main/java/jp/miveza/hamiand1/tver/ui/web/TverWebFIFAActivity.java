/*
 * Shows a web page whose URL comes from the launching intent's "inner_web" extra, with a back
 * button that closes the activity and a share button. The WebView runs JavaScript, uses a wide
 * viewport, skips the cache and appends the app's user agent to the default one. Sharing is a
 * round trip through the page: share() arms urlGetHandler and calls the page's androidGetJson(),
 * and the page's alert() comes back through onJsAlert. Its message becomes url and goes to
 * GetUrlHandler, which opens the share dialog. The handler is cleared after every alert, so only
 * the first alert after a share click opens the dialog.
 */
package jp.miveza.hamiand1.tver.ui.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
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
import jp.miveza.hamiand1.widget.CustomDialog;

public class TverWebFIFAActivity extends AbsBaseActivity implements View.OnClickListener {

    String url;
    WebView web_view;
    ImageView web_back;
    TextView web_share_btn;
    TextView web_title;
    String title;

    GetUrlHandler urlGetHandler;
    /**
     * Message code that GetUrlHandler checks before opening the dialog; TverWebFragment uses 10001
     * for its own handler.
     */
    private static int GET_URL_WHAT = 10000;

    @Override
    protected int setLayout() {
        return R.layout.fragment_web;
    }

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    protected void initView() {
        // Null if the extra is absent; the value is passed straight to loadUrl at the end of
        // initView.
        url = getIntent().getStringExtra("inner_web");

        web_title = (TextView) findViewById(R.id.web_title);
        web_back = (ImageView) findViewById(R.id.web_back);
        web_share_btn = (TextView) findViewById(R.id.web_share_btn);
        web_back.setOnClickListener(this);
        web_share_btn.setOnClickListener(this);
        web_view = (WebView) findViewById(R.id.web_view);
        WebSettings webSettings = web_view.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        String ua = webSettings.getUserAgentString();
        // Adds a space and the app token after the default agent, so a default of "X" becomes "X
        // <token>".
        ua = ua + " ";
        ua += ApplicationInfo.tverUserAgent;
        webSettings.setUserAgentString(ua);
        // Every page load goes to the network instead of the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        web_view.setWebViewClient(new WebViewClient(){
            @TargetApi(21)
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
                // Defers to super, which in the framework forwards to the string-based overload
                // below, so both paths end in toUrl.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (Utils.checkNotNull(url)) {
                    toUrl(url);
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
        });
        web_view.setWebChromeClient(new WebChromeClient() {
            public void onReceivedTitle(WebView view, String mytitle) {
                super.onReceivedTitle(view, mytitle);

                if (Utils.checkNotNull(mytitle)) {
                    // The header always shows the fixed label, and the page title is kept only in
                    // the title field.
                    web_title.setText("マルチアングル");
                    title = mytitle;
                }
            }

            @Override
            public boolean onJsAlert(final WebView view, final String url, final String message, final JsResult result) {
                if (urlGetHandler != null) {
                    // Only while a share is pending does the alert text replace url. handleMessage
                    // is called directly, so the dialog opens within this callback instead of
                    // being queued.
                    TverWebFIFAActivity.this.url = message;
                    Message msg = Message.obtain();
                    msg.what = GET_URL_WHAT;
                    urlGetHandler.handleMessage(msg);
                }
                // Disarms the handler so later alerts from the page do not reopen the share
                // dialog.
                urlGetHandler = null;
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
            case R.id.web_share_btn:
                share();
                break;
        }
    }

    private void share() {
        urlGetHandler = new GetUrlHandler();
        // Runs the page's androidGetJson(); the share URL arrives later through onJsAlert.
        web_view.loadUrl("javascript:androidGetJson()");

    }

    /**
     * Used as a callback holder: messages reach it only through the direct handleMessage call in
     * onJsAlert.
     */
    class GetUrlHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == GET_URL_WHAT) {
                // Shares the URL the page reported, under the fixed label with the "fifa_share"
                // tag.
                CustomDialog.showShareDialog(TverWebFIFAActivity.this, TverWebFIFAActivity.this, "マルチアングル", null, null, url, null, null, "fifa_share");
            }
        }
    }
}
