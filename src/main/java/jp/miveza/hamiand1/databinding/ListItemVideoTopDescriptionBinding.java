/*
 * Typed handle for the video top description layout: a description text view, a FrameLayout named
 * expandableArea, a readMore image view and a plain View named shadowEffect. The three- and
 * one-argument inflate forms add DataBindingUtil.getDefaultComponent() and forward to overloads
 * that call inflateInternal with list_item_video_top_description. bind casts what
 * ViewDataBinding.bind returns for that layout. The protected constructor sets each final field
 * once.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public abstract class ListItemVideoTopDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final FrameLayout expandableArea;

  @NonNull
  public final AppCompatImageView readMore;

  @NonNull
  public final View shadowEffect;

  /**
   * _localFieldCount sizes the base class's table of observed fields and is chosen by the
   * subclass.
   */
  protected ListItemVideoTopDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView description, FrameLayout expandableArea,
      AppCompatImageView readMore, View shadowEffect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.expandableArea = expandableArea;
    this.readMore = readMore;
    this.shadowEffect = shadowEffect;
  }

  @NonNull
  public static ListItemVideoTopDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemVideoTopDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false a non-null root still shapes the layout parameters, but the view
    // is not added to it.
    return ViewDataBinding.<ListItemVideoTopDescriptionBinding>inflateInternal(inflater, R.layout.list_item_video_top_description, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemVideoTopDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemVideoTopDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false give a detached view.
    return ViewDataBinding.<ListItemVideoTopDescriptionBinding>inflateInternal(inflater, R.layout.list_item_video_top_description, null, false, component);
  }

  public static ListItemVideoTopDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   */
  @Deprecated
  public static ListItemVideoTopDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout ID so the library builds the matching binding for view, then casts it to
    // this type.
    return (ListItemVideoTopDescriptionBinding)bind(component, view, R.layout.list_item_video_top_description);
  }
}
