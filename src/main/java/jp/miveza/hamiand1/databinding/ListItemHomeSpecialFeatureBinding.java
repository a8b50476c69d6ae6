/*
 * Declares typed handles to the four views of the list_item_home_special_feature layout: a
 * RecyclerView, a title, a see-all label and a separate see-all clickable area. The class also
 * provides static entry points that create or attach a binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Each bind overload ends in
 * ViewDataBinding.bind on an existing view, and forms without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.miveza.hamiand1.R;

public abstract class ListItemHomeSpecialFeatureBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView seeAll;

  @NonNull
  public final View seeAllClickableArea;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Forwards the first three arguments to ViewDataBinding and stores each view in the field of the
   * same name. seeAllClickableArea is typed as a plain View, so any view type found at that slot
   * is accepted.
   */
  protected ListItemHomeSpecialFeatureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView seeAll, View seeAllClickableArea,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.seeAll = seeAll;
    this.seeAllClickableArea = seeAllClickableArea;
    this.title = title;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters, and
   * it may be null.
   */
  @NonNull
  public static ListItemHomeSpecialFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeSpecialFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the XML to inflate and the binding class to construct.
    return ViewDataBinding.<ListItemHomeSpecialFeatureBinding>inflateInternal(inflater, R.layout.list_item_home_special_feature, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ListItemHomeSpecialFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeSpecialFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemHomeSpecialFeatureBinding>inflateInternal(inflater, R.layout.list_item_home_special_feature, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout rather than inflating a new one.
   */
  public static ListItemHomeSpecialFeatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHomeSpecialFeatureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding.bind choose the binding class; the cast narrows the
    // result.
    return (ListItemHomeSpecialFeatureBinding)bind(component, view, R.layout.list_item_home_special_feature);
  }
}
