/*
 * Shows a full-screen, transparent dialog that loads an ad page from the ad server URL into a
 * WebView. Tapping a link in that page sends the user out to a custom tab or to the Play Store.
 * The ad info arrives as a Parcelable argument set by newInstance and is read in onCreateView
 * before initView wires the views. Both the display and each tap are logged to two analytics
 * trackers. Closing through dismissAd saves the info back to preferences, marks it limited when
 * the checkbox is ticked, and sets a shared application flag.
 */
package jp.miveza.hamiand1.tver.ui.masthead;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.DialogFragment;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.tver.TVerApplication;
import jp.miveza.hamiand1.tver.ui.tvprogram.DateUtil;
import jp.miveza.hamiand1.util.UIUtil;
import jp.miveza.hamiand1.util.preference.TverPreference;

public class AdvertisementFragment extends DialogFragment implements View.OnClickListener {

    public static final String TAG = AdvertisementFragment.class.getName();
    private static final int AD_IMG_WIDTH = 480;
    private static final int AD_IMG_HEIGHT = 610;

    /**
     * Upper bound in dp for the ad area; calculateDisplayHeight converts it to pixels using the
     * display density.
     */
    private static final int AD_WEB_MAX_HEIGHT = 450;

    /**
     * The state of this checkbox when the dialog closes decides whether the ad is marked limited.
     */
    private CheckBox ckbLimitShowAd;
    private ImageView imvAd;
    private View viewAdDlg;
    private LinearLayout rootBanner;
    private LinearLayout layoutAd;
    private Button btnShowAdBackground;
    /**
     * Holds the ad page, and its measured height drives the cap applied in calculateDisplayHeight.
     */
    private WebView wvAd;

    private Context context;
    private AdvertisementInformation mAdvertisementInformation;

    public AdvertisementFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the info in the fragment's arguments under the same key that onCreateView reads back.
     */
    public static AdvertisementFragment newInstance(AdvertisementInformation advertisementInformation) {
        AdvertisementFragment fragment = new AdvertisementFragment();
        Bundle args = new Bundle();
        args.putParcelable("bundle_ad_info", advertisementInformation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The dialog window exists by this point, so its attributes are set to match the screen in
        // both directions.
        Dialog dialog = getDialog();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);

        context = getActivity();
        initView(getView());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Makes the base dialog borderless: transparent background, no title bar, and no dismissal
        // on an outside touch. requestFeature must run before content is set, which is why it is
        // called here during dialog creation.
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.dialog_advertisement_webview, container, false);
        // The info has to be read before initView, which returns without touching any view when it
        // is null.
        if (getArguments() != null) {
            mAdvertisementInformation = getArguments().getParcelable("bundle_ad_info");
        }
        initView(v);
        // The info is dereferenced here, so the fragment expects the argument to be present.
        GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "エントランスアド",
                "エントランスアド表示", mAdvertisementInformation.getAdServerUrl(), "ホーム");
        FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), FirebaseAnalyticsEvent.ENTERANCE_ADD_CLICK, "エントランスアド",
                "エントランスアド表示", mAdvertisementInformation.getAdServerUrl(), "ホーム");


        return v;
    }

    /**
     * Looks up the ad views and, unless the ad asks for transparency, applies a white background
     * and a different checkbox text color. It then configures the WebView and loads the ad server
     * URL into it.
     */
    private void initView(View view) {

        if (mAdvertisementInformation == null) {
            return;
        }


        viewAdDlg = view.findViewById(R.id.view_adDlg);
        layoutAd = view.findViewById(R.id.layout_advertisement);

        rootBanner = view.findViewById(R.id.root_banner);
        ckbLimitShowAd = view.findViewById(R.id.cb_advertisement);


        // Waits for the first layout pass so the WebView has a real height. It then removes itself
        // so the height check runs only once.
        viewAdDlg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                viewAdDlg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                calculateDisplayHeight();
            }
        });

        if (!mAdvertisementInformation.isTransparentBackground()) {
            rootBanner.setBackgroundColor(getResources().getColor(R.color.white));
            ckbLimitShowAd.setTextColor(getResources().getColor(R.color.bg_tead_olympic));
        }
        wvAd = view.findViewById(R.id.wv_advertisement);
        wvAd.setBackgroundColor(Color.TRANSPARENT);
        wvAd.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // An initial scale of 1, together with overview mode and a wide viewport, zooms the page
        // out so its full width fits the view.
        wvAd.setInitialScale(1);
        WebSettings ws = wvAd.getSettings();
        ws.setJavaScriptEnabled(true);
        // With the cache disabled, each showing fetches the ad page from the network.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setLoadWithOverviewMode(true);
        ws.setUseWideViewPort(true);

        ImageButton closeAdButton = view.findViewById(R.id.ib_close_advertisement);

        wvAd.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("intent://renmeto.jp")) {
                    url = "tverapp" + url.substring("intent".length());
                }

                FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), FirebaseAnalyticsEvent.ENTERANCE_ADD_CLICK, "エントランスアド",
                        "エントランスアドタップ", mAdvertisementInformation.getAdServerUrl(), "ホーム");
                GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "エントランスアド",
                        "エントランスアドタップ", mAdvertisementInformation.getAdServerUrl(), "ホーム");
                // Sets the shared application flag before the user is sent outside the app.
                TVerApplication.isBackFromBrowser = true;
                toAdvertisement(view, url);
                // Returning true stops the WebView from loading the tapped link itself, so the ad
                // page stays in place while the link opens elsewhere.
                return true;
            }
        });
        wvAd.loadUrl(mAdvertisementInformation.getAdServerUrl());

        closeAdButton.setOnClickListener(this);
    }

    private void calculateBannerSize() {
        int widthByDpPixel;
        int heightByDpPixel;

        if (UIUtil.isTabletDevice() && UIUtil.isLandscape()) {
            heightByDpPixel = (int) (viewAdDlg.getHeight() * 3f / 5f);
            widthByDpPixel = AD_IMG_WIDTH * heightByDpPixel / AD_IMG_HEIGHT;
        } else {
            widthByDpPixel = (int) (viewAdDlg.getWidth() * 2f / 3f);
            heightByDpPixel = AD_IMG_HEIGHT * widthByDpPixel / AD_IMG_WIDTH;
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(widthByDpPixel, heightByDpPixel);
        params.gravity = Gravity.CENTER;
        imvAd.setLayoutParams(params);


        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(widthByDpPixel, widthByDpPixel / 5);
        btnShowAdBackground.setLayoutParams(relativeLayoutParams);

    }

    /**
     * Caps the ad area at AD_WEB_MAX_HEIGHT dp. At density 2.0 the limit is 900 px, so a WebView
     * taller than that has its container fixed at 900 px, while a shorter one keeps its layout.
     */
    private void calculateDisplayHeight() {
        int maxHeight = (int) (AD_WEB_MAX_HEIGHT * getResources().getDisplayMetrics().density);
        if (wvAd.getHeight() > maxHeight) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight);
            layoutAd.setLayoutParams(params);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_show_advertise:
                String url = mAdvertisementInformation.getVideoUrl();

                TVerApplication.isBackFromBrowser = true;
                toAdvertisement(v, url);
                dismissAd();
                TVerApplication.isTEADClosed = true;
                break;
            case R.id.ib_close_advertisement:
                // Saves the ad state and closes the dialog, then raises the shared closed flag.
                dismissAd();
                TVerApplication.isTEADClosed = true;
                break;
        }
    }

    private void toAdvertisement(View v, String url) {
        if (!url.isEmpty()) {
            try {
                String packageName = getPackageNameFromUrl(url);
                if (!TextUtils.isEmpty(packageName)) {
                    openAppOnGooglePlay(packageName);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            toChromeCustomTab(v, url);
        }
    }

    private void toChromeCustomTab(View v, String url) {
        // The custom tab shows the page title and hides its URL bar while scrolling.
        CustomTabsIntent mIntent = (new CustomTabsIntent.Builder()).setShowTitle(true).enableUrlBarHiding().build();
        mIntent.launchUrl(v.getContext(), Uri.parse(url));
    }

    private String getPackageNameFromUrl(String url) {
        // The host text may appear anywhere in the URL. When the id parameter is absent the method
        // returns null, and toAdvertisement then uses a custom tab.
        if (!TextUtils.isEmpty(url) && url.contains("play.google.com")) {
            Uri uri = Uri.parse(url);
            return uri.getQueryParameter("id");
        }
        return null;
    }

    private void openAppOnGooglePlay(String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        getActivity().startActivity(intent);
    }

    /**
     * When the checkbox is ticked, stamps the current time in the same pattern the show period
     * uses and marks the ad limited. The info is saved in either case, and then the dialog is
     * closed if one exists.
     */
    public void dismissAd() {
        if (ckbLimitShowAd.isChecked()) {
            mAdvertisementInformation.setLastShowTime(DateUtil.getNowDate("yyyy/MM/dd HH:mm:ss"));
            mAdvertisementInformation.setLimitShow(true);
        }
        TverPreference.saveAdvetisementInfo(mAdvertisementInformation);
        if (getDialog() != null) {
            getDialog().dismiss();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
