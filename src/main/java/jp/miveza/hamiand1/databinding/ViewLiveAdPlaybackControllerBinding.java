/*
 * Gives typed access to the nine views of the view_live_ad_playback_controller layout: three
 * ConstraintLayout containers, three text views, an image and two plain views. Instances come from
 * the static inflate and bind overloads, which delegate to ViewDataBinding.inflateInternal and
 * ViewDataBinding.bind with this layout's id. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). A subclass that has located the views passes them to the
 * protected constructor, which sets the final fields once, so callers read the fields but never
 * replace them.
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

import jp.miveza.hamiand1.R;

public abstract class ViewLiveAdPlaybackControllerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout adControllerLayout;

  @NonNull
  public final AppCompatTextView adNumber;

  @NonNull
  public final ConstraintLayout close;

  @NonNull
  public final AppCompatTextView position;

  @NonNull
  public final AppCompatTextView pr;

  @NonNull
  public final AppCompatImageView resize;

  @NonNull
  public final ConstraintLayout resizeFrame;

  @NonNull
  public final View shadowBottom;

  @NonNull
  public final View shadowTop;

  /**
   * Argument order must match the order in which a subclass passes the located views. Several
   * parameters share a type (three AppCompatTextView, three ConstraintLayout, two View), so a
   * swapped pair would still compile.
   */
  protected ViewLiveAdPlaybackControllerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout adControllerLayout, AppCompatTextView adNumber,
      ConstraintLayout close, AppCompatTextView position, AppCompatTextView pr,
      AppCompatImageView resize, ConstraintLayout resizeFrame, View shadowBottom, View shadowTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adControllerLayout = adControllerLayout;
    this.adNumber = adNumber;
    this.close = close;
    this.position = position;
    this.pr = pr;
    this.resize = resize;
    this.resizeFrame = resizeFrame;
    this.shadowBottom = shadowBottom;
    this.shadowTop = shadowTop;
  }

  @NonNull
  public static ViewLiveAdPlaybackControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLiveAdPlaybackControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot reach the inflater unchanged. With attachToRoot true, the new views
    // become children of root.
    return ViewDataBinding.<ViewLiveAdPlaybackControllerBinding>inflateInternal(inflater, R.layout.view_live_ad_playback_controller, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLiveAdPlaybackControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLiveAdPlaybackControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<ViewLiveAdPlaybackControllerBinding>inflateInternal(inflater, R.layout.view_live_ad_playback_controller, null, false, component);
  }

  public static ViewLiveAdPlaybackControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLiveAdPlaybackControllerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the library returning this type for this layout id.
    return (ViewLiveAdPlaybackControllerBinding)bind(component, view, R.layout.view_live_ad_playback_controller);
  }
}
