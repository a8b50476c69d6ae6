/*
 * Shows a web page inside the main tab screen and turns certain in-page links into native player
 * screens. The page URL comes in through the fragment arguments and is loaded with JavaScript on,
 * no cache and an extended user agent. Links carrying a "link=https" parameter are decoded; video
 * and live targets open the catch-up detail in MainTabActivity, using their last path segment as
 * the id, and all other links load in the WebView. While resumed, the fragment hides the host's
 * navigation and cast button, and it restores the navigation on stop.
 */
package jp.miveza.hamiand1.olympic;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import java.net.URLDecoder;

import jp.co.calsazo.tver.basis.constant.ApplicationInfo;
import jp.co.calsazo.tver.basis.data.api.v4.olympic.OlympicDataManager;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseFragment;
import jp.miveza.hamiand1.tver.ui.MainTabActivity;
import jp.miveza.hamiand1.util.Utils;

/**
 * オリンピックHOME画面のフラグメント
 */
public class WebviewHomeOlpFragment extends AbsBaseFragment implements View.OnClickListener {

    private static final String TAG = "TabHomeOlpFragment";
    private ImageView imvBack;
    private WebView webView;
    private Activity activity;
    protected OlympicDataManager olympicDataManager;

    /**
     * WebviewHomeOlpFragment クラスのインスタンスを返します。
     *
     * @param url
     * @return WebviewHomeOlpFragment
     */
    public static WebviewHomeOlpFragment newInstance(String url) {
        // The URL is stored under the same argument key that initView reads, so it survives
        // re-creation of the fragment.
        WebviewHomeOlpFragment webFragment = new WebviewHomeOlpFragment();

        Bundle bundle = new Bundle();
        bundle.putString("main_gorin_url", url);
        webFragment.setArguments(bundle);
        return webFragment;
    }

    /**
     * 初期化ビュー
     *
     * @param view
     */
    @Override
    protected void initView(View view) {
        activity = getActivity();
        webView = view.findViewById(R.id.webview);
        imvBack = view.findViewById(R.id.imvBack);
        imvBack.setOnClickListener(this);
        Bundle bundle = getArguments();

        // Without arguments or a URL, the WebView stays blank.
        if (bundle != null) {
            String url = bundle.getString("main_gorin_url", null);
            if (url != null) {
                handleWebview(url);
            }
        }
    }

    private void handleWebview(String url) {
        WebSettings webSettings = webView.getSettings();
        // Wide viewport with overview mode scales the page to fit the screen width.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);

        // The platform's default agent is kept, and a constant suffix from ApplicationInfo is
        // appended after a space.
        String userAgent = webView.getSettings().getUserAgentString() + " ";
        userAgent += ApplicationInfo.tverUserAgent;
        webView.getSettings().setUserAgentString(userAgent);
        // Pages are always fetched from the network, never from the WebView cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The client is set before loadUrl, so links on the first page also pass through the
        // interception below.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.w("WebviewHomeOlpFragment", "shouldOverrideUrlLoading:  " + url);

                // Trace: for a URL with "link=" followed by an encoded https target, split keeps
                // the text after the first "link=", decoding turns %2F back into "/", and a target
                // whose last path segment is "abc" opens detail "abc". If decoding fails, the raw
                // text is checked instead.
                if (Utils.checkNotNull(url)) {
                    if (url.contains("link=https")) {
                        String[] arrLink = url.split("link=");
                        if (arrLink.length > 1) {
                            String link = arrLink[1];
                            try {
                                link = URLDecoder.decode(link, "UTF-8");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Video targets open as catch-up (false) and live targets with the
                            // live flag (true); returning true stops the WebView from loading the
                            // URL itself.
                            if (link.contains("https://renmeto.jp/beijing2022/video/")) {
                                Uri uri = Uri.parse(link);
                                String lastPathSegment = uri.getLastPathSegment();
                                ((MainTabActivity) context).gotoCatchupDetailGorin(lastPathSegment, false);

                                return true;
                            } else if (link.contains("https://renmeto.jp/beijing2022/live/")) {
                                Uri uri = Uri.parse(link);
                                String lastPathSegment = uri.getLastPathSegment();
                                ((MainTabActivity) context).gotoCatchupDetailGorin(lastPathSegment, true);

                                return true;
                            }
                        }

                    }
                }

                // Everything else, including "link=" targets that match neither prefix, loads
                // normally in the WebView.
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The default implementation forwards the request URL to the string overload
                // above, so newer API levels take the same path.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.w("WebviewHomeOlpFragment", "onPageStarted:  " + url);

                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        webView.loadUrl(url);
    }

    /**
     * 必要なデータの準備。
     */
    @Override
    protected void initData() {

    }

    /**
     * レイアウトの設定
     *
     * @return R.layout.fragment_web_home_olp.
     */
    @Override
    protected int setLayout() {
        return R.layout.fragment_web_home_olp;
    }

    @Override
    public void onClick(View v) {
        // The back arrow defers to the host activity's onBackPressed.
        if (v.getId() == R.id.imvBack) {
            ((MainTabActivity) getActivity()).onBackPressed();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Restores the bottom navigation hidden in onResume, so it reappears when the fragment is
        // left.
        Log.w("WebviewHomeOlpFragment", "onStop ");
        ((MainTabActivity) getActivity()).setNavigationVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the navigation and cast button each time the fragment returns to the foreground.
        if (getActivity() != null) {
            Log.w("WebviewHomeOlpFragment", "onResume ");
            ((MainTabActivity) getActivity()).setNavigationVisibility(View.GONE);
            ((MainTabActivity) getActivity()).setCastButtonVisible(false, false);
        }

    }
}
