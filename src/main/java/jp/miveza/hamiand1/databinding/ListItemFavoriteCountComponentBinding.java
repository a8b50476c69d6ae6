/*
 * Gives typed access to the six views of the favorite-count list item, and the ways to get one.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * list_item_favorite_count_component layout. Every bind overload wraps a view already inflated
 * from that layout. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, so both routes share
 * one path.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

public abstract class ListItemFavoriteCountComponentBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView favCount;

  @NonNull
  public final TextView favCountLabel;

  @NonNull
  public final ShapeableImageView favSeriesThumbnail;

  @NonNull
  public final AppCompatImageButton favoriteButton;

  @NonNull
  public final View topDivider;

  /**
   * The concrete subclass finds each view in the inflated hierarchy and passes it in here. The
   * fields are final, so each is set once and keeps pointing at the same view for the life of the
   * binding. _localFieldCount tells the base class how many observable fields it must track.
   */
  protected ListItemFavoriteCountComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomDivider, TextView favCount, TextView favCountLabel,
      ShapeableImageView favSeriesThumbnail, AppCompatImageButton favoriteButton,
      View topDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.favCount = favCount;
    this.favCountLabel = favCountLabel;
    this.favSeriesThumbnail = favSeriesThumbnail;
    this.favoriteButton = favoriteButton;
    this.topDivider = topDivider;
  }

  @NonNull
  public static ListItemFavoriteCountComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves like the four-argument version with the default component. With attachToRoot true
    // the new view is added to root; otherwise root only supplies layout parameters, as
    // LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemFavoriteCountComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemFavoriteCountComponentBinding>inflateInternal(inflater, R.layout.list_item_favorite_count_component, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemFavoriteCountComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and no parent layout parameters are
    // applied to the layout's root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemFavoriteCountComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemFavoriteCountComponentBinding>inflateInternal(inflater, R.layout.list_item_favorite_count_component, null, false, component);
  }

  public static ListItemFavoriteCountComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemFavoriteCountComponentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base lookup is typed as ViewDataBinding, so the cast depends on the layout id; view must
    // be the root of a list_item_favorite_count_component hierarchy.
    return (ListItemFavoriteCountComponentBinding)bind(component, view, R.layout.list_item_favorite_count_component);
  }
}
