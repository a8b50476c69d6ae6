/*
 * Shows the FAQ page in a WebView and decides where each link opens. initView records a screen
 * view with Google Analytics and Firebase. initData configures the WebView and loads the URL
 * returned by tverConfigLocalStorageManager.getFAQ(). shouldOverrideUrlLoading uses the isFirst
 * field: the first intercepted URL loads inside the view, and later ones go to a mail app, to
 * another app, or load in place.
 */
package jp.miveza.hamiand1.tver.ui.setting.settingold2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import jp.co.calsazo.tver.basis.constant.ApplicationInfo;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseFragment;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;

public class FAQFragment extends AbsBaseFragment {

    WebView mWebView;

    public static FAQFragment newInstance() {
        FAQFragment f = new FAQFragment();
        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(View view) {
        mWebView = (WebView) view.findViewById(R.id.common_wb_view);
        view.findViewById(R.id.setting_bt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        GoogleAnalyticsEvent.getInstance().analyticsView(getActivity(), "よくあるご質問");
        FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "", null, null, null, "よくあるご質問");
    }

    @Override
    protected void initData() {
        setWebSettings();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_question;
    }

    /**
     * Enables JavaScript and DOM storage, and wide viewport with overview mode so a wide page is
     * scaled to the screen width; the user agent string comes from ApplicationInfo.
     */
    private void setWebSettings() {

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUserAgentString(ApplicationInfo.tverUserAgent);

        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // Every branch returns true, so the WebView never follows a link by itself; each URL
            // is either loaded explicitly with loadUrl or handed to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The first intercepted URL is loaded in place whatever its form, and the flag is
                // then cleared, so only later links are sorted by type.
                if (isFirst) {
                    view.loadUrl(url);
                    isFirst = false;
                } else {
                    // メールリンク処理
                    if (url != null && url.startsWith("mailto:")) {
                        // A mailto URL ending in ?target=_blank loses that suffix before it is
                        // parsed into the send intent; if no app handles ACTION_SENDTO the
                        // exception is caught and the tap does nothing.
                        String replacedUrl = url.replace("?target=_blank", "");
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        intent.setData(Uri.parse(replacedUrl));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.getLocalizedMessage();
                        }
                    } else if (url.contains("target=_blank")) {
                        // Only the text target=_blank is removed, so a URL ending in
                        // ?target=_blank keeps its trailing question mark; the result opens
                        // through ACTION_VIEW outside the WebView.
                        String replacedUrl = url.replace("target=_blank", "");
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(replacedUrl));
                        startActivity(intent);
                    } else {
                        view.loadUrl(url);
                    }
                }

                return true;
            }
        });

        mWebView.loadUrl(tverConfigLocalStorageManager.getFAQ());
    }

    /**
     * Read and cleared by the WebViewClient above; it starts true for each fragment instance.
     */
    private boolean isFirst = true;

}
