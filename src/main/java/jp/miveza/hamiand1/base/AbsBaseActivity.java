/*
 * Base for the app's screens: it fixes phones to portrait, inflates the subclass layout, wires
 * optional back and cancel title buttons, and offers keyboard and toast helpers. The navigation
 * helpers build scheme URLs through SchemeManager and pass them to onPageChanged, which only takes
 * effect when the activity is a MainTabActivity.
 */
package jp.miveza.hamiand1.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.manager.SchemeManager;
import jp.miveza.hamiand1.tver.ui.MainTabActivity;

public abstract class AbsBaseActivity extends AppCompatActivity implements IBaseView, View.OnClickListener {

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The orientation is requested before the content view is set, so the first layout is
        // built for the locked orientation.
        setScreenOrientation();
        // Subclasses give the layout resource through setLayout; initView then runs once the views
        // exist.
        setContentView(setLayout());
        initView();

        // Either title button may be missing from a layout, so each one is wired only if found.
        View titleBack = findViewById(R.id.title_back);
        View titleCancel = findViewById(R.id.title_cancle);

        if (titleBack != null) {
            titleBack.setOnClickListener(this);
        }

        if (titleCancel != null) {
            titleCancel.setOnClickListener(this);
        }

    }

    @Override
    public void setTitle(int resId) {
        // Replaces the framework title: the text goes only into the title_txt view, and if the
        // layout lacks it nothing is shown.
        View titleView = findViewById(R.id.title_txt);
        if (titleView != null) {
            TextView textView = (TextView) titleView;
            textView.setText(getString(resId));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    protected abstract int setLayout();

    protected abstract void initView();

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void showProgress(String message, int cancelable) {

    }

    @Override
    public void close() {

    }


    @Override
    public void showErrorMessage(String errorcode, String error) {

    }

    @Override
    public void hideProgress() {
    }

    public void closeKeyboard() {
        // peekDecorView returns null before the window's views exist, in which case there is no
        // keyboard to hide.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void openKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown, so
        // calling this twice leaves it closed.
        inputManager.toggleSoftInput(0, ((InputMethodManager.HIDE_NOT_ALWAYS)));
    }

    @Override
    public void onClick(View v) {
        // The back button closes this screen; cancel opens MainTabActivity on top of it without
        // finishing this one.
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_cancle:
                Intent intent = new Intent(this, MainTabActivity.class);
                startActivity(intent);
                break;
        }

    }

    @Override
    public void showMessage(String message) {
        // Concatenation with "" turns a null message into the text "null" instead of failing.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    public boolean isTabletDevice() {
        // The masked size bits are compared in framework order, so large and xlarge screens count
        // as tablets and small and normal ones do not.
        return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    private void setScreenOrientation() {
        // Tablets keep whatever orientation the manifest or system gives them.
        if (false == isTabletDevice()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private void postEvent(String url) {
        // From any other subclass the URL is dropped, so all the to... helpers except toUrl do
        // nothing there.
        if (this instanceof MainTabActivity) {
            ((MainTabActivity) this).onPageChanged(url, null);
        }
    }

    public void toCatchupDetail(String href) {
        // Defaults: no autoplay, null position and signature, and pre-roll enabled.
        toCatchupDetail(href, false, null, null, true);
    }

    public void toCatchupDetail(String href, boolean autoPlay, String position, String signature, boolean preRollEnabled) {
        HashMap<String, String> params = new HashMap<>();
        params.put("href", href);
        params.put("auto_play", String.valueOf(autoPlay));
        params.put("position", position);
        params.put("signature", signature);
        params.put("pre_roll_enabled", String.valueOf(preRollEnabled));
        // The flags go in as the strings "true" or "false", and null position or signature values
        // are put into the map unchanged.
        String url = SchemeManager.getInstance().makeUrl("catchup_detail", params);
        postEvent(url);
    }

    public void toLp(String href) {
        HashMap<String, String> params = new HashMap<>();
        params.put("href", href);
        String url = SchemeManager.getInstance().makeUrl("lp", params);
        postEvent(url);
    }

    public void toProgramDetail(String href) {
        HashMap<String, String> params = new HashMap<>();
        params.put("href", href);
        String url = SchemeManager.getInstance().makeUrl("program_detail", params);
        postEvent(url);
    }

    public void toQuickSearch(String quickSearchData) {
        HashMap<String, String> params = new HashMap<>();
        params.put("quick_search_data", quickSearchData);
        String url = SchemeManager.getInstance().makeUrl("quick_search", params);
        postEvent(url);
    }

    public void toLineUp() {
        String url = SchemeManager.getInstance().makeUrl("lineup");
        postEvent(url);
    }

    public void toUrl(String url) {
        Uri webPage = Uri.parse(url);
        // ACTION_VIEW hands the URL to any app able to open it; if none exists, startActivity
        // throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, webPage);
        startActivity(intent);
    }
}
