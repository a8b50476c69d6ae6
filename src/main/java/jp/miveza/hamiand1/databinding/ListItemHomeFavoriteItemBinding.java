/*
 * Declares the abstract data binding for one favorite entry, holding a ConstraintLayout cell, a
 * thumbnail image and a title as public final fields. The static inflate and bind overloads hand
 * the list_item_home_favorite_item layout id to ViewDataBinding, supplying DataBindingUtil's
 * default component when the caller passes none.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

public abstract class ListItemHomeFavoriteItemBinding extends ViewDataBinding {
  /**
   * In ListItemHomeFavoriteItemBindingImpl this is the view at slot 0 of the mapped array.
   */
  @NonNull
  public final ConstraintLayout myListCell;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Views come in cell, thumbnail, title order, matching slots 0, 1 and 2 of the implementation's
   * array.
   */
  protected ListItemHomeFavoriteItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout myListCell, ShapeableImageView thumbnail,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myListCell = myListCell;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @NonNull
  public static ListItemHomeFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the component overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemHomeFavoriteItemBinding>inflateInternal(inflater, R.layout.list_item_home_favorite_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHomeFavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root comes back detached.
    return ViewDataBinding.<ListItemHomeFavoriteItemBinding>inflateInternal(inflater, R.layout.list_item_home_favorite_item, null, false, component);
  }

  @NonNull
  public static ListItemHomeFavoriteItemBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeFavoriteItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from list_item_home_favorite_item, or the cast fails.
    return (ListItemHomeFavoriteItemBinding)bind(component, view, R.layout.list_item_home_favorite_item);
  }
}
