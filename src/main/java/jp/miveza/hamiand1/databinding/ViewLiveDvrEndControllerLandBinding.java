/*
 * Declares the landscape DVR-end controller binding: final public fields hold ten views of
 * view_live_dvr_end_controller_land, set once through the protected constructor by a subclass that
 * has already located them. The static inflate methods create the view tree from that layout, and
 * the bind methods wrap a view already inflated from it. Each short overload supplies
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that takes a
 * component.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public abstract class ViewLiveDvrEndControllerLandBinding extends ViewDataBinding {
  @NonNull
  public final ViewChannelSwitchingBinding channelSwitching;

  @NonNull
  public final View dimBg;

  @NonNull
  public final ConstraintLayout dvrEndLayout;

  @NonNull
  public final AppCompatTextView replayDvr;

  @NonNull
  public final ConstraintLayout replayLive;

  @NonNull
  public final AppCompatImageView replayLiveIcon;

  @NonNull
  public final AppCompatTextView replayLiveText;

  @NonNull
  public final AppCompatImageView resize;

  @NonNull
  public final ConstraintLayout resizeFrame;

  @NonNull
  public final LinearLayout videoEndContainer;

  /**
   * Parameters arrive in alphabetical field order, which subclasses must match when passing views;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ViewLiveDvrEndControllerLandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewChannelSwitchingBinding channelSwitching, View dimBg,
      ConstraintLayout dvrEndLayout, AppCompatTextView replayDvr, ConstraintLayout replayLive,
      AppCompatImageView replayLiveIcon, AppCompatTextView replayLiveText, AppCompatImageView resize,
      ConstraintLayout resizeFrame, LinearLayout videoEndContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelSwitching = channelSwitching;
    this.dimBg = dimBg;
    this.dvrEndLayout = dvrEndLayout;
    this.replayDvr = replayDvr;
    this.replayLive = replayLive;
    this.replayLiveIcon = replayLiveIcon;
    this.replayLiveText = replayLiveText;
    this.resize = resize;
    this.resizeFrame = resizeFrame;
    this.videoEndContainer = videoEndContainer;
  }

  @NonNull
  public static ViewLiveDvrEndControllerLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLiveDvrEndControllerLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false lets root supply layout parameters without adding the
    // new view to it.
    return ViewDataBinding.<ViewLiveDvrEndControllerLandBinding>inflateInternal(inflater, R.layout.view_live_dvr_end_controller_land, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLiveDvrEndControllerLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLiveDvrEndControllerLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container.
    return ViewDataBinding.<ViewLiveDvrEndControllerLandBinding>inflateInternal(inflater, R.layout.view_live_dvr_end_controller_land, null, false, component);
  }

  public static ViewLiveDvrEndControllerLandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLiveDvrEndControllerLandBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks ViewDataBinding for the binding of this layout id on view; the cast holds only if view
    // was inflated from view_live_dvr_end_controller_land.
    return (ViewLiveDvrEndControllerLandBinding)bind(component, view, R.layout.view_live_dvr_end_controller_land);
  }
}
