/*
 * Routes an app launch to the splash, tutorial or main tab screen, carrying the launch action and
 * URI along. On start it initializes Firebase, marks the launch as a redirect in settings, asks
 * Firebase Dynamic Links to resolve a link from the launching intent, and passes the intent URI to
 * Adjust. When that lookup succeeds or fails, a view intent for one fixed host goes to the splash
 * screen. Otherwise a first launch opens the tutorial and any other launch opens the main tab.
 * Every one of these routes finishes this activity.
 */
package jp.miveza.hamiand1.tver.ui.splash;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustDeeplink;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.tracing.Trace;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.tver.ui.MainTabActivity;
import jp.miveza.hamiand1.tver.ui.tutorial.TutorialActivity;
import jp.miveza.hamiand1.util.preference.TverPreference;

public class RedirectReceiveActivity extends AppCompatActivity implements TraceFieldInterface {

    private static final String TAG = RedirectReceiveActivity.class.getSimpleName();

    /**
     * Holds the New Relic trace handed in through _nr_setTrace.
     */
    public Trace _nr_trace;

    /**
     * Set to null at the start of each success callback, then to the resolved link if Firebase
     * returned one.
     */
    private Uri deepLinkUrl = null;

    @Override
    public void _nr_setTrace(Trace trace) {
        this._nr_trace = trace;
    }

    @Override
    protected void onStart() {
        // Paired with activityStopped in onStop so the New Relic monitor sees this activity's
        // visible span.
        ApplicationStateMonitor.getInstance().activityStarted();
        super.onStart();

        FirebaseApp.initializeApp(this);

        SettingLocalStorageManager manager = SettingLocalStorageManager.getInstance(getApplicationContext());
        // The redirect flag is saved on every start, before any routing happens.
        manager.saveIsRedirect(true);

        handleDynamicLink();

       FirebaseAnalyticsEvent.getInstance().initialize();
    }



    /**
     * Returns true only after it has recorded the tutorial as shown, started the tutorial and
     * finished this activity. On false the caller opens the main tab instead.
     */
    private boolean showTutorial() {
        SettingLocalStorageManager manager = SettingLocalStorageManager.getInstance(getApplicationContext());

        if (manager.getIsFirstLaunch()) {
            TverPreference.saveShownStatus(true);

            Intent tutorialIntent = new Intent(this, TutorialActivity.class);
            setIntentData(tutorialIntent);
            startActivity(tutorialIntent);
            finish();
            return true;
        } else {
            return false;
        }
    }

    /**
     * True only for a VIEW action with non-null data whose host equals the fixed string. A missing
     * URI or any other host yields false.
     */
    private boolean wakeUpFromUrlScheme() {
        Intent intent = getIntent();

        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                if ("renmeto.jp".equals(uri.getHost())) {
                    return true;
                }
            }
        }

        return false;
    }

    private void showSplash() {
        Intent splashIntent = new Intent(this, TVerSplashActivity.class);
        setIntentData(splashIntent);
        startActivity(splashIntent);
        finish();
    }

    private void showMainActivity() {
        Intent mainActivity = new Intent(this, MainTabActivity.class);
        setIntentData(mainActivity);
        startActivity(mainActivity);
        finish();
    }

    /**
     * Copies this intent's action. The URI is this intent's own data on a fixed-host view launch.
     * Otherwise a stored received-intent string, if present, replaces it. For example, a link with
     * another host plus a stored string gives the target the parsed stored string, not the link.
     */
    private void setIntentData(Intent intent) {
        intent.setAction(getIntent().getAction());
        Uri uri = getIntent().getData();
        DebugLog.d(TAG, "uri: " + uri);

        SettingLocalStorageManager manager = SettingLocalStorageManager.getInstance(getApplicationContext());
        if (!wakeUpFromUrlScheme()) {
            String dataStr = manager.getReceivedIntentData();
            if (dataStr != null) {
                uri = Uri.parse(dataStr);
            }
        }
        // Cleared on every call, so a stored URI is forwarded at most once.
        manager.saveReceivedIntentData(null);

        DebugLog.d(TAG, "uri: " + uri);
        intent.setData(uri);
    }

    private void handleDynamicLink() {
        // The listeners are registered with this activity, so the Tasks API removes them when it
        // stops.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        DebugLog.d("getDynamicLink", "success without link");
                        deepLinkUrl = null;

                        if (pendingDynamicLinkData !=null) {
                            deepLinkUrl = pendingDynamicLinkData.getLink();
                            DebugLog.d("getDynamicLink", deepLinkUrl.toString());
                            Intent  intent = getIntent();
                            // Rewriting this activity's own intent lets wakeUpFromUrlScheme and
                            // setIntentData see the resolved link.
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(deepLinkUrl);

                         FirebaseAnalyticsEvent.getInstance().analyticsEvent(pendingDynamicLinkData.getLink().getQuery());

                        }

                        // The splash check comes first, so a fixed-host link skips the tutorial
                        // even on a first launch.
                        if (wakeUpFromUrlScheme()) {
                            showSplash();
                        } else if (!showTutorial()) {
                            showMainActivity();
                        }
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        DebugLog.d("getDynamicLink failure", e.toString());


                        if (wakeUpFromUrlScheme()) {
                            showSplash();
                        } else if (!showTutorial()) {
                            showMainActivity();
                        }
                    }
                });

        // Read when handleDynamicLink runs, so it reflects the intent as it stands then.
        Uri adjustUri = getIntent().getData();

        if (adjustUri != null) {
            // ディープリンクからアプリ起動
            Adjust.processDeeplink(new AdjustDeeplink(adjustUri), getApplicationContext());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Ends the span opened by activityStarted in onStart.
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
