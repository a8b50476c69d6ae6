/*
 * Declares the portrait DVR-end controller binding, the counterpart for
 * view_live_dvr_end_controller_port: ten public final view fields are filled once by the protected
 * constructor, which a subclass calls with views it has already found. Inflate methods build the
 * tree from that layout, and bind methods attach to an existing root from it. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that call
 * ViewDataBinding.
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

public abstract class ViewLiveDvrEndControllerPortBinding extends ViewDataBinding {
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
   * The final fields depend on this single assignment pass; _localFieldCount, the number of
   * observable fields, goes straight to ViewDataBinding.
   */
  protected ViewLiveDvrEndControllerPortBinding(Object _bindingComponent, View _root,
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
  public static ViewLiveDvrEndControllerPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLiveDvrEndControllerPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding that ViewDataBinding creates for the inflated root; with attachToRoot
    // true the new tree is added to root.
    return ViewDataBinding.<ViewLiveDvrEndControllerPortBinding>inflateInternal(inflater, R.layout.view_live_dvr_end_controller_port, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLiveDvrEndControllerPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLiveDvrEndControllerPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A fixed null parent and false attachment mean the returned root has no parent until the
    // caller adds it.
    return ViewDataBinding.<ViewLiveDvrEndControllerPortBinding>inflateInternal(inflater, R.layout.view_live_dvr_end_controller_port, null, false, component);
  }

  public static ViewLiveDvrEndControllerPortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLiveDvrEndControllerPortBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Succeeds as a cast only when view is the root of view_live_dvr_end_controller_port, whose
    // layout id selects the binding to create.
    return (ViewLiveDvrEndControllerPortBinding)bind(component, view, R.layout.view_live_dvr_end_controller_port);
  }
}
