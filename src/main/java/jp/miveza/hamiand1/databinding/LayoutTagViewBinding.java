/*
 * Gives typed access to the single tag text view of layout_tag_view through the data binding
 * library. The inflate overloads all end in ViewDataBinding.inflateInternal with this layout's ID,
 * and the bind overloads end in ViewDataBinding.bind. The concrete subclass comes from the
 * library, and calls without a component use DataBindingUtil.getDefaultComponent().
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public abstract class LayoutTagViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tagView;

  /**
   * The tag view is already resolved when it arrives. The base constructor stores the component,
   * root and local field count before the field is set.
   */
  protected LayoutTagViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagView = tagView;
  }

  @NonNull
  public static LayoutTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the inflated root is added to root. With a null root, nothing
    // is attached and no parent layout params apply.
    return ViewDataBinding.<LayoutTagViewBinding>inflateInternal(inflater, R.layout.layout_tag_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and never attached, so the caller places the returned
    // root.
    return ViewDataBinding.<LayoutTagViewBinding>inflateInternal(inflater, R.layout.layout_tag_view, null, false, component);
  }

  public static LayoutTagViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTagViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID picks which binding the library builds. The cast assumes the view really came
    // from layout_tag_view.
    return (LayoutTagViewBinding)bind(component, view, R.layout.layout_tag_view);
  }
}
