/*
 * Wraps a Cast button whose container is hidden while the shared CastContext reports no devices
 * and shown otherwise. A CastStateListener does this only while the view is attached and only
 * while TVerApplication.appInForeground is true, and it notifies an optional IVisiableCast each
 * time it shows the button. Construction also starts a Handler loop that, on some MainTabActivity
 * tabs, waits for a device and isTEADClosed. It then shows a one-time introductory overlay and
 * records that in TverPreference.
 */
package jp.miveza.hamiand1.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.exoplayer2.util.Log;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.listener.FragmentEventListener;
import jp.miveza.hamiand1.olympic.OMainActivity;
import jp.miveza.hamiand1.tver.TVerApplication;
import jp.miveza.hamiand1.tver.ui.MainTabActivity;
import jp.miveza.hamiand1.util.preference.TverPreference;

public class TverCastView  extends FrameLayout {
    private FrameLayout cast_btn_layout;
    private MediaRouteButton mediaRouteButton;
    private   CastContext  mCastContext;
    private IntroductoryOverlay mIntroductoryOverlay;
    private FragmentEventListener eventListener;
    private IVisiableCast iVisiableCast;
    private Context context;
    private CastStateListener castStateListener;
    public TverCastView(@NonNull Context context) {
        this(context, null);
    }

    public TverCastView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TverCastView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs);
        this.context= context;
        // eventListener is kept only when the hosting context implements FragmentEventListener,
        // and stays null otherwise.
        if(context instanceof FragmentEventListener){
            eventListener =(FragmentEventListener)context;
        }
        initiateView();

    }
    private void  initiateView(){
        LayoutInflater.from(context).inflate(R.layout.home_cast_view, this, true);
        cast_btn_layout = (FrameLayout) findViewById(R.id.search_cast_btn_layout);
        mediaRouteButton = (MediaRouteButton) cast_btn_layout.findViewById(R.id.cast_btn);
        CastButtonFactory.setUpMediaRouteButton(context, mediaRouteButton);
        mCastContext = CastContext.getSharedInstance(context);
        // Sets the starting visibility, because the listener is not registered until
        // onAttachedToWindow.
        if (mCastContext.getCastState() == CastState.NO_DEVICES_AVAILABLE) {
            cast_btn_layout.setVisibility(View.INVISIBLE);
        }
        castStateListener = new CastStateListener() {
            @Override
            public void onCastStateChanged(int i) {
                Log.d("onCastStateChanged"," "+i);
             // State changes arriving while appInForeground is false are ignored, so visibility
             // keeps its last value.
             if(TVerApplication.appInForeground && cast_btn_layout !=null){
                 if (i == CastState.NO_DEVICES_AVAILABLE) {
                     cast_btn_layout.setVisibility(View.INVISIBLE);
                 } else {
                     // Fires before showing, on every state other than NO_DEVICES_AVAILABLE,
                     // repeats included.
                     if(iVisiableCast!=null){
                         iVisiableCast.onVisiableCast();
                     }
                     cast_btn_layout.setVisibility(View.VISIBLE);
                 }
             }
            }
        };
        checkIntroductoryOverlayConditions();

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with removal on detach, so the shared CastContext holds the listener only while
        // the view is in a window.
        mCastContext.addCastStateListener(castStateListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        mCastContext.removeCastStateListener(castStateListener);
        super.onDetachedFromWindow();
    }

    /**
     * Returns true only for NO_DEVICES_AVAILABLE, so every other state counts as available.
     */
    public boolean checkCastNotAvailable(){
        mCastContext = CastContext.getSharedInstance(context);
        if (mCastContext.getCastState() == CastState.NO_DEVICES_AVAILABLE) {
            return true;
        }else{
            return false;
        }
    }
    public void setIVisiableCast(IVisiableCast iVisiableCast){
        this.iVisiableCast =iVisiableCast;
    }

    private void checkIntroductoryOverlayConditions() {
        // Stays 0 unless the context is a MainTabActivity, and 0 is excluded, so other hosts never
        // schedule the overlay.
        int currTab =0;
        if (context != null) {
            Activity activity = (Activity) context;
            if(activity instanceof MainTabActivity){
                currTab = ((MainTabActivity)activity).currTab;

            }
        }
        // no introduction on tabs 0, 3 and 4
        if (currTab != 0 && currTab != 3 && currTab != 4) {
            // Bound to the constructing thread's Looper, so every run below happens on that
            // thread.
            final Handler handler = new Handler();
            final int finalInitTab = currTab;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked on each run, so the loop ends once an overlay has been recorded.
                    if (!TverPreference.getCastIntroductionShownStatus()) {// show the introduction only once
                        int tab =-1;
                        if (context != null) {
                            Activity activity = (Activity) context;
                            if(activity instanceof MainTabActivity){
                                tab = ((MainTabActivity)activity).currTab;

                            }
                        }
                        // The tab is read again because the user may have switched; an excluded
                        // tab then ends the loop with no overlay.
                        if (mCastContext != null && mCastContext.getCastState() != CastState.NO_DEVICES_AVAILABLE&&TVerApplication.isTEADClosed) { // check the cast connection conditions are met
                            // build the overlay
                            if(!(tab ==0)&&!(tab ==3)&&!(tab ==4)){
                                buildIntroductoryOverlay();

                            }

                        }else{
                            // retry while the user stays on the same tab
                            if(tab== finalInitTab){
                                // Retries only while the tab matches the one seen at construction.
                                // E.g. built on tab 1 with no device: runs at 0, 2000 and 4000 ms
                                // until a device appears or tab 1 is left.
                                handler.postDelayed(this,2000);
                            }

                        }
                    }

                }
            }, 0);

        }

    }
    private void buildIntroductoryOverlay() {
        if (!TverPreference.getCastIntroductionShownStatus()) {
            // With an overlay still up, this call only removes it, builds nothing and leaves the
            // preference unset.
            if (mIntroductoryOverlay != null) { // an overlay exists
                // dismiss it without delay
                mIntroductoryOverlay.remove();
            } else { // an overlay is not present; build a new one
                if(((Activity) context) instanceof MainTabActivity){
                    // Anchored to the static MainTabActivity.mainTabActivity rather than this
                    // view's context. The dismiss listener clears the field so a later call can
                    // build again.
                    mIntroductoryOverlay = new IntroductoryOverlay.Builder(MainTabActivity.mainTabActivity, (MediaRouteButton) mediaRouteButton)
                            .setTitleText(
                                    "キャスト再生するには\n" +
                                            "こちらをタップし、\n" +
                                            "キャスト先を選んでください。"
                            )
                            .setOverlayColor(R.color.dark_sky_transparent_blue_introduction)
                            .setSingleTime()
                            .setOnOverlayDismissedListener(
                                    new IntroductoryOverlay.OnOverlayDismissedListener() {
                                        @Override
                                        public void onOverlayDismissed() {
                                            mIntroductoryOverlay = null;
                                        }
                                    })
                            .build();
                }else{
                    mIntroductoryOverlay = new IntroductoryOverlay.Builder(OMainActivity.oMainActivity, (MediaRouteButton) mediaRouteButton)
                            .setTitleText(
                                    "キャスト再生するには\n" +
                                            "こちらをタップし、\n" +
                                            "キャスト先を選んでください。"
                            )
                            .setOverlayColor(R.color.dark_sky_transparent_blue_introduction)
                            .setSingleTime()
                            .setOnOverlayDismissedListener(
                                    new IntroductoryOverlay.OnOverlayDismissedListener() {
                                        @Override
                                        public void onOverlayDismissed() {
                                            mIntroductoryOverlay = null;
                                        }
                                    })
                            .build();
                }

                // Saved before show, so pending Handler runs stop at their first check.
                TverPreference.saveCastIntroductionShownStatus(true);
                mIntroductoryOverlay.show();

            }
        }
    }
    /**
     * Called by the cast state listener whenever the button container is made visible.
     */
    public interface  IVisiableCast{
        void onVisiableCast();
    }

}
