/*
 * Binds the list item that holds a FrameLayout used as the frame for a companion ad on the video
 * top screen. The binding is created by inflating R.layout.list_item_video_top_companion_ad_frame
 * or by binding an existing view. The overloads without a component add
 * DataBindingUtil.getDefaultComponent() and forward, ending in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The abstract constructor only keeps the frame that a concrete subclass
 * passes in.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public abstract class ListItemVideoTopCompanionAdFrameBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout companionAdFrame;

  /**
   * Keeps the frame in a final field, so callers always work with the same container for the life
   * of the binding.
   */
  protected ListItemVideoTopCompanionAdFrameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout companionAdFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companionAdFrame = companionAdFrame;
  }

  /**
   * If attachToRoot is true, the item is added to root, so root must not be null. Otherwise root
   * only sets its layout parameters.
   */
  @NonNull
  public static ListItemVideoTopCompanionAdFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemVideoTopCompanionAdFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemVideoTopCompanionAdFrameBinding>inflateInternal(inflater, R.layout.list_item_video_top_companion_ad_frame, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemVideoTopCompanionAdFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemVideoTopCompanionAdFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller must add the item to a container before it
    // is shown.
    return ViewDataBinding.<ListItemVideoTopCompanionAdFrameBinding>inflateInternal(inflater, R.layout.list_item_video_top_companion_ad_frame, null, false, component);
  }

  public static ListItemVideoTopCompanionAdFrameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemVideoTopCompanionAdFrameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets the binding machinery build the matching concrete binding before
    // the cast.
    return (ListItemVideoTopCompanionAdFrameBinding)bind(component, view, R.layout.list_item_video_top_companion_ad_frame);
  }
}
