/*
 * Gives typed access to the tag text view of the layout_tag_view_for_grid layout via the data
 * binding library. Each inflate overload passes this layout's ID to
 * ViewDataBinding.inflateInternal, and each bind overload passes it to ViewDataBinding.bind. The
 * library builds the concrete subclass, and the overloads without a component fill it in from
 * DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutTagViewForGridBinding extends ViewDataBinding {
  @NonNull
  public final TextView tagView;

  /**
   * The view is found before construction. The base class first records the component, root and
   * local field count, and then tagView is stored.
   */
  protected LayoutTagViewForGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagView = tagView;
  }

  @NonNull
  public static LayoutTagViewForGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTagViewForGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. When it is false, root only
    // supplies layout params, and a null root supplies none.
    return ViewDataBinding.<LayoutTagViewForGridBinding>inflateInternal(inflater, R.layout.layout_tag_view_for_grid, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTagViewForGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTagViewForGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attaching, so the returned root carries no parent layout params
    // until the caller adds it somewhere.
    return ViewDataBinding.<LayoutTagViewForGridBinding>inflateInternal(inflater, R.layout.layout_tag_view_for_grid, null, false, component);
  }

  public static LayoutTagViewForGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTagViewForGridBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding is keyed by layout_tag_view_for_grid. The cast holds only for a view inflated from
    // that layout.
    return (LayoutTagViewForGridBinding)bind(component, view, R.layout.layout_tag_view_for_grid);
  }
}
