/*
 * Declares the data binding type for the list_item_mypage_favorite_filtered_parent layout,
 * exposing a title, a moreVert icon with its moreVertTapArea view, and a RecyclerView. Unlike the
 * view-binding classes, it extends ViewDataBinding and is abstract; instances are produced through
 * ViewDataBinding's inflateInternal and bind. Each overload without a component fetches
 * DataBindingUtil's default component and delegates to a deprecated overload that takes one.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.miveza.hamiand1.R;

public abstract class ListItemMypageFavoriteFilteredParentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView moreVert;

  @NonNull
  public final View moreVertTapArea;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Protected, so only subclasses construct it; the binding component, root and local field count
   * go straight to ViewDataBinding.
   */
  protected ListItemMypageFavoriteFilteredParentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView moreVert, View moreVertTapArea,
      RecyclerView recyclerView, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreVert = moreVert;
    this.moreVertTapArea = moreVertTapArea;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @NonNull
  public static ListItemMypageFavoriteFilteredParentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMypageFavoriteFilteredParentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Passes the layout id so ViewDataBinding can inflate it and return the matching binding;
    // attachToRoot is forwarded unchanged.
    return ViewDataBinding.<ListItemMypageFavoriteFilteredParentBinding>inflateInternal(inflater, R.layout.list_item_mypage_favorite_filtered_parent, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMypageFavoriteFilteredParentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMypageFavoriteFilteredParentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload above but with a null root and attachToRoot false, so the view is
    // inflated detached.
    return ViewDataBinding.<ListItemMypageFavoriteFilteredParentBinding>inflateInternal(inflater, R.layout.list_item_mypage_favorite_filtered_parent, null, false, component);
  }

  public static ListItemMypageFavoriteFilteredParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMypageFavoriteFilteredParentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the layout id and casts the result to this type.
    return (ListItemMypageFavoriteFilteredParentBinding)bind(component, view, R.layout.list_item_mypage_favorite_filtered_parent);
  }
}
