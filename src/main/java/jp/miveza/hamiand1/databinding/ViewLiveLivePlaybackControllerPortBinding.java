/*
 * Declares typed references to the views of the port controller layout and the static entry points
 * that create or attach a binding for it. All the inflate overloads pass the port layout id to
 * ViewDataBinding.inflateInternal, and both bind overloads pass it to the library's bind, so the
 * data binding library builds the concrete instance and the result is cast back to this type. The
 * constructor only stores views that a subclass has already found and makes no lookups itself.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import jp.miveza.hamiand1.R;

/**
 * Abstract, so callers obtain instances through the inflate and bind methods below, with a
 * subclass supplying the found views and the rebind behaviour.
 */
@SuppressWarnings("unchecked")
public abstract class ViewLiveLivePlaybackControllerPortBinding extends ViewDataBinding {

    /**
     * Holds a nested binding around the channel switching view rather than the view, so its
     * children are reached through that binding.
     */
    @NonNull
    public final ViewChannelSwitchingBinding channelSwitching;

    @NonNull
    public final ConstraintLayout close;

    /**
     * Declared as a plain View, so only View methods can be called on it without a cast.
     */
    @NonNull
    public final View dimBg;

    @NonNull
    public final AppCompatTextView episodeTitle;

    @NonNull
    public final AppCompatImageView favorite;

    @NonNull
    public final LottieAnimationView favoriteAnimation;

    @NonNull
    public final ConstraintLayout favoriteFrame;

    /**
     * The Impl subclass fills this from slot 0 of its mapped views and clears its tag after
     * construction.
     */
    @NonNull
    public final ConstraintLayout liveControllerLayout;

    @NonNull
    public final AppCompatTextView liveLabel;

    @NonNull
    public final ConstraintLayout playFromBeginning;

    @NonNull
    public final AppCompatImageView playFromBeginningIcon;

    @NonNull
    public final AppCompatTextView playFromBeginningNotLoggedIn;

    @NonNull
    public final AppCompatTextView playFromBeginningText;

    @NonNull
    public final AppCompatImageView playPause;

    @NonNull
    public final AppCompatTextView position;

    @NonNull
    public final ConstraintLayout qualityFrame;

    @NonNull
    public final AppCompatTextView qualityText;

    @NonNull
    public final AppCompatImageView resize;

    @NonNull
    public final ConstraintLayout resizeFrame;

    @NonNull
    public final AppCompatImageView share;

    @NonNull
    public final ConstraintLayout shareFrame;

    @NonNull
    public final ConstraintLayout subtitleFrame;

    @NonNull
    public final AppCompatImageView subtitleIcon;

    /**
     * _localFieldCount tells the base class how many observable fields to watch, and the Impl
     * subclass passes 0. The views come in field order, so reordering these parameters would
     * silently swap references of the same type, such as the many ConstraintLayout frames.
     */
    protected ViewLiveLivePlaybackControllerPortBinding(Object _bindingComponent, View _root,
                                                        int _localFieldCount, ViewChannelSwitchingBinding channelSwitching, ConstraintLayout close,
                                                        View dimBg, AppCompatTextView episodeTitle, AppCompatImageView favorite,
                                                        LottieAnimationView favoriteAnimation, ConstraintLayout favoriteFrame,
                                                        ConstraintLayout liveControllerLayout, AppCompatTextView liveLabel,
                                                        ConstraintLayout playFromBeginning, AppCompatImageView playFromBeginningIcon,
                                                        AppCompatTextView playFromBeginningNotLoggedIn,
                                                        AppCompatTextView playFromBeginningText, AppCompatImageView playPause,
                                                        AppCompatTextView position, ConstraintLayout qualityFrame,
                                                        AppCompatTextView qualityText, AppCompatImageView resize,
                                                        ConstraintLayout resizeFrame, AppCompatImageView share,
                                                        ConstraintLayout shareFrame, ConstraintLayout subtitleFrame,
                                                        AppCompatImageView subtitleIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelSwitching = channelSwitching;
        this.close = close;
        this.dimBg = dimBg;
        this.episodeTitle = episodeTitle;
        this.favorite = favorite;
        this.favoriteAnimation = favoriteAnimation;
        this.favoriteFrame = favoriteFrame;
        this.liveControllerLayout = liveControllerLayout;
        this.liveLabel = liveLabel;
        this.playFromBeginning = playFromBeginning;
        this.playFromBeginningIcon = playFromBeginningIcon;
        this.playFromBeginningNotLoggedIn = playFromBeginningNotLoggedIn;
        this.playFromBeginningText = playFromBeginningText;
        this.playPause = playPause;
        this.position = position;
        this.qualityFrame = qualityFrame;
        this.qualityText = qualityText;
        this.resize = resize;
        this.resizeFrame = resizeFrame;
        this.share = share;
        this.shareFrame = shareFrame;
        this.subtitleFrame = subtitleFrame;
        this.subtitleIcon = subtitleIcon;
    }

    @NonNull
    public static ViewLiveLivePlaybackControllerPortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Takes the default component from DataBindingUtil, which is null unless the app has set
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewLiveLivePlaybackControllerPortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the port layout under root and builds its binding; the cast
        // throws ClassCastException if the library returns a binding of another type for that
        // layout.
        return (ViewLiveLivePlaybackControllerPortBinding) inflateInternal(
                inflater, R.layout.view_live_live_playback_controller_port, root, attachToRoot, component);
    }

    @NonNull
    public static ViewLiveLivePlaybackControllerPortBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent using the default component, so no parent layout params are
        // applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewLiveLivePlaybackControllerPortBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach false means the returned root belongs to no view group.
        return (ViewLiveLivePlaybackControllerPortBinding) inflateInternal(
                inflater, R.layout.view_live_live_playback_controller_port, null, false, component);
    }

    public static ViewLiveLivePlaybackControllerPortBinding bind(@NonNull View view) {
        // Attaches a binding to a view of this layout that has already been inflated, instead of
        // inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewLiveLivePlaybackControllerPortBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the view and the port layout id to the library's bind and casts the result to
        // this type.
        return (ViewLiveLivePlaybackControllerPortBinding) bind(component, view, R.layout.view_live_live_playback_controller_port);
    }
}
