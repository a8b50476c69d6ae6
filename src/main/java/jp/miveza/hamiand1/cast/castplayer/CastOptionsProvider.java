/*
 * Supplies the Cast framework's options: a media notification with rewind, play/pause, forward and
 * stop-casting actions, an expanded controller shown in ExpandedControlsActivity, and launch
 * options marked as compatible with Android receivers.
 */
package jp.miveza.hamiand1.cast.castplayer;

import android.content.Context;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.MediaIntentReceiver;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.ArrayList;
import java.util.List;

import jp.miveza.hamiand1.cast.customcontrols.ExpandedControlsActivity;

public class CastOptionsProvider implements OptionsProvider {
    @Override
    public CastOptions getCastOptions(Context context) {
        // 通知に表示するAction
        List<String> buttonActions = new ArrayList<>();
        // Order matters here, because the compact-view indices below refer to positions in this
        // list.
        buttonActions.add(MediaIntentReceiver.ACTION_REWIND);
        buttonActions.add(MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK);
        buttonActions.add(MediaIntentReceiver.ACTION_FORWARD);
        buttonActions.add(MediaIntentReceiver.ACTION_STOP_CASTING);
        // コンパクトビューに表示するActionを設定する actionの順番に依存する。
        int[] compatButtonActionsIndicies = new int[]{1, 3};

        // Indices 1 and 3 put play/pause and stop casting in the compact notification. The 10000
        // ms value is the jump used by rewind and forward. Tapping the notification opens the
        // expanded controls.
        NotificationOptions notificationOptions = new NotificationOptions.Builder()
                .setActions(buttonActions, compatButtonActionsIndicies)
                .setSkipStepMs(10000L)
                .setTargetActivityClassName(ExpandedControlsActivity.class.getName()).build();

        CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
                .setNotificationOptions(notificationOptions)
                .setExpandedControllerActivityClassName(ExpandedControlsActivity.class.getName())
                .build();

        LaunchOptions launchOptions = new LaunchOptions.Builder()
                .setAndroidReceiverCompatible(true)
                .build();

         // Receiver application id passed to the framework exactly as written here.
         return new CastOptions.Builder()
         .setReceiverApplicationId("RECEIVER_APP_ID")
         .setCastMediaOptions(mediaOptions)
         .setLaunchOptions(launchOptions)
         .build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // Returning null means no session providers are added beyond Cast.
        return null;
    }


}
