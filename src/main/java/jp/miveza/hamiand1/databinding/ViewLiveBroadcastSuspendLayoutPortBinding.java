/*
 * Declares the portrait suspended-broadcast binding: public final fields expose each view of
 * view_live_broadcast_suspend_layout_port, filled once by the protected constructor that a
 * subclass calls with views it has already found. Static inflate methods build the view tree from
 * that layout, and bind methods attach to a view already inflated from it. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that do the
 * work.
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

public abstract class ViewLiveBroadcastSuspendLayoutPortBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout broadcastSuspendLayout;

  @NonNull
  public final ViewChannelSwitchingBinding channelSwitching;

  @NonNull
  public final AppCompatImageView favorite;

  @NonNull
  public final LottieAnimationView favoriteAnimation;

  @NonNull
  public final ConstraintLayout favoriteFrame;

  @NonNull
  public final AppCompatTextView liveLabel;

  @NonNull
  public final AppCompatTextView liveRestartTime;

  @NonNull
  public final AppCompatTextView liveSuspendLabel;

  @NonNull
  public final AppCompatTextView liveSuspendTop;

  @NonNull
  public final AppCompatImageView resize;

  @NonNull
  public final ConstraintLayout resizeFrame;

  @NonNull
  public final View scheduleDimBg;

  @NonNull
  public final AppCompatImageView thumbnail;

  /**
   * Takes every view as an argument so the fields can stay final; _localFieldCount is handed to
   * ViewDataBinding to size its table of observed fields.
   */
  protected ViewLiveBroadcastSuspendLayoutPortBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout broadcastSuspendLayout,
      ViewChannelSwitchingBinding channelSwitching, AppCompatImageView favorite,
      LottieAnimationView favoriteAnimation, ConstraintLayout favoriteFrame,
      AppCompatTextView liveLabel, AppCompatTextView liveRestartTime,
      AppCompatTextView liveSuspendLabel, AppCompatTextView liveSuspendTop,
      AppCompatImageView resize, ConstraintLayout resizeFrame, View scheduleDimBg,
      AppCompatImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.broadcastSuspendLayout = broadcastSuspendLayout;
    this.channelSwitching = channelSwitching;
    this.favorite = favorite;
    this.favoriteAnimation = favoriteAnimation;
    this.favoriteFrame = favoriteFrame;
    this.liveLabel = liveLabel;
    this.liveRestartTime = liveRestartTime;
    this.liveSuspendLabel = liveSuspendLabel;
    this.liveSuspendTop = liveSuspendTop;
    this.resize = resize;
    this.resizeFrame = resizeFrame;
    this.scheduleDimBg = scheduleDimBg;
    this.thumbnail = thumbnail;
  }

  @NonNull
  public static ViewLiveBroadcastSuspendLayoutPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot false the root only supplies layout
    // parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLiveBroadcastSuspendLayoutPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding object that ViewDataBinding creates for its
    // root.
    return ViewDataBinding.<ViewLiveBroadcastSuspendLayoutPortBinding>inflateInternal(inflater, R.layout.view_live_broadcast_suspend_layout_port, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLiveBroadcastSuspendLayoutPortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and uses no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLiveBroadcastSuspendLayoutPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewLiveBroadcastSuspendLayoutPortBinding>inflateInternal(inflater, R.layout.view_live_broadcast_suspend_layout_port, null, false, component);
  }

  public static ViewLiveBroadcastSuspendLayoutPortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLiveBroadcastSuspendLayoutPortBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of view_live_broadcast_suspend_layout_port; the layout id
    // tells ViewDataBinding which binding to create.
    return (ViewLiveBroadcastSuspendLayoutPortBinding)bind(component, view, R.layout.view_live_broadcast_suspend_layout_port);
  }
}
