/*
 * Gives typed access to the views of the view_live_broadcast_suspend_layout_land layout. These
 * include a thumbnail and a dim background view, four labels, a favorite image with a
 * LottieAnimationView, a resize image and its frame, and an included channel switching section.
 * Instances come from the static inflate and bind overloads, which pass this layout's id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and fill in
 * DataBindingUtil.getDefaultComponent() when no component is given. A subclass that has located
 * the views supplies them to the protected constructor, which stores each one in a final field.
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

public abstract class ViewLiveBroadcastSuspendLayoutLandBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout broadcastSuspendLayout;

  /**
   * Unlike the other fields, this holds a ViewChannelSwitchingBinding rather than a view, so the
   * channel switching views are reached through that binding's own fields.
   */
  @NonNull
  public final ViewChannelSwitchingBinding channelSwitching;

  @NonNull
  public final AppCompatImageView favorite;

  /**
   * Typed as the Lottie library's LottieAnimationView, so callers drive the animation through that
   * class's API rather than through a plain image view.
   */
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
   * Thirteen values arrive in the declared field order. Many parameters share a type (four
   * AppCompatTextView, three AppCompatImageView, three ConstraintLayout), so a swapped argument
   * would still compile and would silently put the wrong view in a field.
   */
  protected ViewLiveBroadcastSuspendLayoutLandBinding(Object _bindingComponent, View _root,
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
  public static ViewLiveBroadcastSuspendLayoutLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. root and attachToRoot go unchanged to the inflater, so
    // when attachToRoot is true the views are added under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLiveBroadcastSuspendLayoutLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLiveBroadcastSuspendLayoutLandBinding>inflateInternal(inflater, R.layout.view_live_broadcast_suspend_layout_land, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLiveBroadcastSuspendLayoutLandBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLiveBroadcastSuspendLayoutLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewLiveBroadcastSuspendLayoutLandBinding>inflateInternal(inflater, R.layout.view_live_broadcast_suspend_layout_land, null, false, component);
  }

  public static ViewLiveBroadcastSuspendLayoutLandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLiveBroadcastSuspendLayoutLandBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Meant for a view inflated from this layout; the cast relies on the library returning this
    // type for that layout id.
    return (ViewLiveBroadcastSuspendLayoutLandBinding)bind(component, view, R.layout.view_live_broadcast_suspend_layout_land);
  }
}
