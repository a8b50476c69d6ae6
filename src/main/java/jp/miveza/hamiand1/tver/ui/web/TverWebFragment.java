/*
 * Fragment variant of the in-app web page. The start URL comes from the "inner_web" argument set
 * by newInstance, and back delegates to the host's onBackPressed, so the host must be
 * MainTabActivity. Unlike the activity variants, it keeps the default user agent and viewport and
 * shows the real page title in the header. The url field is overwritten by each finished page load
 * and by the alert that answers a share click. Sharing otherwise matches: share() arms
 * GetUrlHandler, the page's androidGetJson() reports a URL through alert(), and the handler opens
 * the share dialog once.
 */
package jp.miveza.hamiand1.tver.ui.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Bundle;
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

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseFragment;
import jp.miveza.hamiand1.tver.ui.MainTabActivity;
import jp.miveza.hamiand1.util.Utils;
import jp.miveza.hamiand1.widget.CustomDialog;

public class TverWebFragment extends AbsBaseFragment implements View.OnClickListener {

    String url;
    WebView web_view;
    ImageView web_back;
    TextView web_share_btn;
    TextView web_title;
    String title;

    GetUrlHandler urlGetHandler;
    /**
     * Message code checked by GetUrlHandler before it opens the dialog.
     */
    private static int GET_URL_WHAT = 10001;

    @Override
    protected int setLayout() {
        return R.layout.fragment_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView(View convertView) {
        // getArguments() is non-null only when the fragment was built through newInstance.
        url = getArguments().getString("inner_web");

        web_title = (TextView) convertView.findViewById(R.id.web_title);
        web_back = (ImageView) convertView.findViewById(R.id.web_back);
        web_share_btn = (TextView) convertView.findViewById(R.id.web_share_btn);
        web_back.setOnClickListener(this);
        web_share_btn.setOnClickListener(this);
        web_view = (WebView) convertView.findViewById(R.id.web_view);
        WebSettings webSettings = web_view.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Only the request-based navigation callback is overridden, and it defers to super, so
        // links load inside this WebView.
        web_view.setWebViewClient(new WebViewClient(){
            @TargetApi(21)
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
                // 画面開始時に呼ばれる

                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(final WebView view, final String url) {
                // 画面終了時に呼ばれる
                TverWebFragment.this.url = url;
                // url now follows the page currently shown, and a share reply replaces it with the
                // alert message.
                super.onPageFinished(view, url);
            }
        });
        web_view.setWebChromeClient(new WebChromeClient() {
            public void onReceivedTitle(WebView view, String mytitle) {
                super.onReceivedTitle(view, mytitle);

                if (Utils.checkNotNull(mytitle)) {
                    // The header shows the page's own title, and title is reused as the share
                    // heading.
                    web_title.setText(mytitle);
                    title = mytitle;
                }
            }

            @Override
            public boolean onJsAlert(final WebView view, final String url, final String message, final JsResult result) {
                if (urlGetHandler != null) {
                    // Only while a share is pending does the alert text replace url. handleMessage
                    // runs synchronously here rather than through the message queue.
                    TverWebFragment.this.url = message;

                    Message msg = Message.obtain();
                    msg.what = GET_URL_WHAT;
                    urlGetHandler.handleMessage(msg);
                }
                // Disarms the handler so later alerts from the page do not reopen the dialog.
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
                ((MainTabActivity) getContext()).onBackPressed();
                break;
            case R.id.web_share_btn:
                share();
                break;
        }
    }

    private void share() {
        urlGetHandler = new GetUrlHandler();
        // Asks the page for the share URL; the answer comes back as an alert handled in onJsAlert.
        web_view.loadUrl("javascript:androidGetJson()");

    }

    @Override
    protected void initData() {

    }

    class GetUrlHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == GET_URL_WHAT) {
                // Falls back to the tab_gorin string when the page has not reported a title yet,
                // e.g. before onReceivedTitle fires.
                String share_title = Utils.checkNotNull(TverWebFragment.this.title) ? TverWebFragment.this.title : TverWebFragment.this.getResources().getString(R.string.tab_gorin);
                CustomDialog.showShareDialog(getActivity(), TverWebFragment.this.getContext(), share_title, null, null, url, null, null, "detail_share");
            }
        }
    }

    /**
     * Stores innerUrl under the key that initView reads; a fragment created any other way has null
     * arguments.
     */
    public static TverWebFragment newInstance(String innerUrl) {
        TverWebFragment fragment = new TverWebFragment();
        Bundle args = new Bundle();
        args.putString("inner_web", innerUrl);
        fragment.setArguments(args);
        return fragment;
    }
}
