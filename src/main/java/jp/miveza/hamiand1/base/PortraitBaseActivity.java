/*
 * Base activity that prepares the storage singletons and a progress dialog in onCreate, sends
 * Volley requests through RequestManager tagged with itself, and cancels them all in onStop. A
 * shared error listener closes the progress dialog and, depending on the failure, shows a
 * connection error dialog; for network errors the dialog can recheck connectivity a limited number
 * of times. It also offers an opt-in right-swipe gesture that closes the activity, and returns
 * resources reset to a default configuration.
 */
package jp.miveza.hamiand1.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.calsazo.tver.basis.local_strage.TverConfigLocalStorageManager;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.TVerApplication;
import jp.miveza.hamiand1.tver.ui.tutorial.network.RequestManager;
import jp.miveza.hamiand1.widget.CustomDialog;
import jp.miveza.hamiand1.widget.CustomProgressDialog;

public class PortraitBaseActivity extends Activity {
    private static final String TAG = "PortraitBaseActivity";
    /**
     * Created in onCreate; the error listener dismisses it on every failure, so onCreate must have
     * run before any request can fail.
     */
    protected CustomProgressDialog mProgressDialog;
    protected SettingLocalStorageManager settingLocalStorageManager;
    protected TverConfigLocalStorageManager tverConfigLocalStorageManager;

    protected Activity activity;

    /**
     * Null until setGestureDetector is called; it acts only on events passed to it, and nothing in
     * this class forwards touch events to it.
     */
    public GestureDetector mDetector;

    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settingLocalStorageManager = SettingLocalStorageManager.getInstance(getApplicationContext());
        tverConfigLocalStorageManager = TverConfigLocalStorageManager.getInstance(getApplicationContext());
        activity = this;

        mProgressDialog = new CustomProgressDialog(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Passes the same activity that executeRequest gives to addRequest, so requests started
        // through executeRequest are cancelled once the activity stops.
        RequestManager.cancelAll(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected com.android.volley.Response.ErrorListener errorListener() {
        return new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                // Runs before any branch, so the progress dialog is closed on every error,
                // including the ones that show nothing else.
                mProgressDialog.removeDialog();

                String message = volleyError.getMessage();
                //証明書エラーが発生した場合は、ダイアログを出力
                if (message != null && message.contains("SSLHandshakeException")) {
                    showDialog(false);
                    return;
                }
                // A network error shows a dialog only when no network is active; if a network is
                // active, the user sees nothing beyond the progress dialog closing.
                if (volleyError instanceof NetworkError) {
                    isNetwork();
                } else if (volleyError instanceof ServerError) {

                } else if (volleyError instanceof AuthFailureError) {

                } else if (volleyError instanceof ParseError) {

                } else if (volleyError instanceof NoConnectionError) {

                } else if (volleyError instanceof TimeoutError) {
                    // Timeouts get the dialog without the connectivity recheck on confirm.
                    showDialog(false);
                }
            }
        };
    }

    /**
     * ネットワークのチェック
     */
    private void isNetwork() {
        // Uses the application context for the system service, not this activity.
        ConnectivityManager manager = (ConnectivityManager) TVerApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null) {
            showDialog(true);
        }
    }

    /**
     * Shared by every dialog of this activity and never reset. From the value 4 on the recheck is
     * skipped: the first two confirms recheck, and the third and later confirms do not.
     */
    int count = 1;

    public void showDialog(final boolean isNetwrok) {
        // Every cause shows the same message; the flag only changes what happens on confirm.
        CustomDialog.showRadioDialog(activity, "通信接続に失敗しました。\n電波環境の良い場所で再度接続してください",
                new CustomDialog.DialogClickListener() {

                    @Override
                    public void confirm() {
                        // If the recheck still finds no network, isNetwork opens another dialog
                        // with the flag set, so confirms can chain, limited by count.
                        if (isNetwrok) {//ネットワークのエラーの場合、再度ネットワークをチェックする
                            count += 1;
                            if (count < 4) {
                                isNetwork();
                            }
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    @Override
    public Resources getResources() {
        // Each call resets the resources to a default Configuration before returning them, so
        // defined default values such as a font scale of 1 replace the device's own.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    public void setGestureDetector() {
        mDetector = new GestureDetector(PortraitBaseActivity.this, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || e2 == null) {
                    return false;
                }
                // A fling counts when it moves over 200 px to the right with under 200 px of
                // vertical drift; for example, from (100, 500) to (350, 560) gives 250 and 60, so
                // the activity finishes with a slide-right animation.
                if (e2.getRawX() - e1.getRawX() > 200 && Math.abs(e2.getRawY() - e1.getRawY()) < 200) {
                    finish();
                    overridePendingTransition(R.anim.slide_right_in,
                            R.anim.slide_right_out);
                    return true;
                }
                return false;
            }
        });
    }

    protected void executeRequest(Request<?> request) {
        // Requests are tagged with this activity, which lets onStop cancel them as a group.
        RequestManager.addRequest(request, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


}
