/*
 * Displays one web page in a WebView, with a title bar and back, forward and refresh buttons; the
 * page URL arrives as an Intent extra built by newInstance. initView wires the buttons, configures
 * the WebView and only then loads the URL, so every listener and client is attached before the
 * first page starts. After each finished page the WebViewClient checks the WebView history to
 * enable or disable the back and forward buttons. The WebChromeClient copies each received page
 * title into the title text.
 */
package jp.miveza.hamiand1.tver.ui.masthead;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseActivity;

public class AdvertisementWebActivity extends AbsBaseActivity {

    /**
     * 表示するURLのIntentキー
     */
    private static final String ADVERTISEMENT_WEB = "AdvertisementWeb";

    /**
     * WebView
     */
    private WebView webView;

    /**
     * 前のページに移動するボタン
     */
    private RelativeLayout left_btn;

    /**
     * 次のページに移動するボタン
     */
    private RelativeLayout right_btn;
    /**
     * 更新ボタン
     */
    private RelativeLayout refresh_btn;
    /**
     * 共有ボタン
     */
    private RelativeLayout share_btn;
    /**
     * 戻る
     */
    private ImageView str_title_back;
    private TextView str_title_txt;

    /**
     * Builds the Intent that starts this screen; data is stored under ADVERTISEMENT_WEB and read
     * back as the URL at the end of initView.
     */
    public static Intent newInstance(Context context, String data) {
        Intent intent = new Intent(context, AdvertisementWebActivity.class);
        intent.putExtra(ADVERTISEMENT_WEB, data);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        str_title_back = (ImageView) findViewById(R.id.str_title_back);
        str_title_txt = (TextView) findViewById(R.id.str_title_txt);
        webView = (WebView) findViewById(R.id.setting_web);
        left_btn = (RelativeLayout) findViewById(R.id.topicweb_left_btn);// 前のページに移動するボタン
        right_btn = (RelativeLayout) findViewById(R.id.topicweb_right_btn);// 次のページに移動するボタン
        refresh_btn = (RelativeLayout) findViewById(R.id.topicweb_refresh_btn);// 更新ボタン
        share_btn = (RelativeLayout) findViewById(R.id.topicweb_share_btn);// 共有ボタン
        // Button listeners can be attached before the WebView is configured because each handler
        // only queries the WebView when clicked.
        setOnclickWeb();
        // INVISIBLE rather than GONE keeps the share button's space, so the other buttons stay in
        // their places.
        share_btn.setVisibility(View.INVISIBLE);
        str_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        WebSettings webSettings = webView.getSettings();

        //スケールアップ用
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        //Javascript使用する時
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(final WebView view, final String url) {
                super.onPageFinished(view, url);
                //Webviewの戻る進むボタンセット
                setWebViewCanGoBackOrForward();
            }
        });

        // WebView:titleとるときに
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                str_title_txt.setText(title);
            }
        });

        // Loading last means the title and history callbacks above already receive the events of
        // this first page.
        webView.loadUrl(String.valueOf(getIntent().getStringExtra(ADVERTISEMENT_WEB)));
    }

    /**
     * ボタンイベント
     */
    private void setOnclickWeb() {
        left_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks with no history to move through are ignored instead of calling goBack.
                if (webView.canGoBack()) {
                    webView.goBack();
                }
            }
        });
        right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoForward()) {
                    webView.goForward();
                }
            }
        });
        refresh_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
            }
        });
    }

    /**
     * 前のページと次のページ　ボタンロジック
     */
    private void setWebViewCanGoBackOrForward() {

        // Each button's enabled state is taken directly from the matching WebView history check.
        if (webView.canGoBack()) {
            left_btn.setEnabled(true);
        } else {
            left_btn.setEnabled(false);
        }

        if (webView.canGoForward()) {
            right_btn.setEnabled(true);
        } else {
            right_btn.setEnabled(false);
        }
    }

    @Override
    public void onClick(View view) {
        finish();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_tver_setting_web;
    }
}
