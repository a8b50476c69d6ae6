package jp.miveza.hamiand1.feature.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import java.lang.Deprecated;
import java.lang.Object;
import jp.miveza.hamiand1.feature.home.R;

public abstract class ListItemV6HomeFavoriteItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout myListCell;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView thumbnail;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  protected ListItemV6HomeFavoriteItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout myListCell,
      com.google.android.material.imageview.ShapeableImageView thumbnail,
      androidx.appcompat.widget.AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myListCell = myListCell;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @NonNull
  public static ListItemV6HomeFavoriteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_v6_home_favorite_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListItemV6HomeFavoriteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemV6HomeFavoriteItemBinding>inflateInternal(inflater, R.layout.list_item_v6_home_favorite_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemV6HomeFavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_v6_home_favorite_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemV6HomeFavoriteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemV6HomeFavoriteItemBinding>inflateInternal(inflater, R.layout.list_item_v6_home_favorite_item, null, false, component);
  }

  public static ListItemV6HomeFavoriteItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ListItemV6HomeFavoriteItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemV6HomeFavoriteItemBinding)bind(component, view, R.layout.list_item_v6_home_favorite_item);
  }
}
