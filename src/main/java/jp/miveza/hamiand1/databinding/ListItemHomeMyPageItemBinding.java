/*
 * Gives typed access to four views of the list_item_home_my_page_item layout: a ConstraintLayout
 * cell, an AppCompatImageView and two AppCompatTextViews. Instances come only from the static
 * inflate and bind methods. These route to ViewDataBinding with this layout's resource id, so the
 * runtime builds the concrete subclass. That subclass finds the views and passes them to the
 * protected constructor in a fixed order.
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

public abstract class ListItemHomeMyPageItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout episodeCell;

  @NonNull
  public final AppCompatImageView episodeImage;

  @NonNull
  public final AppCompatTextView episodeTitle;

  @NonNull
  public final AppCompatTextView seriesTitle;

  /**
   * Parameter order matters here. The two text views share a type, so a subclass that swapped them
   * would still compile but fill the wrong fields.
   */
  protected ListItemHomeMyPageItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout episodeCell, AppCompatImageView episodeImage,
      AppCompatTextView episodeTitle, AppCompatTextView seriesTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeCell = episodeCell;
    this.episodeImage = episodeImage;
    this.episodeTitle = episodeTitle;
    this.seriesTitle = seriesTitle;
  }

  @NonNull
  public static ListItemHomeMyPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, so callers need not pass one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeMyPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemHomeMyPageItemBinding>inflateInternal(inflater, R.layout.list_item_home_my_page_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHomeMyPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeMyPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false.
    return ViewDataBinding.<ListItemHomeMyPageItemBinding>inflateInternal(inflater, R.layout.list_item_home_my_page_item, null, false, component);
  }

  public static ListItemHomeMyPageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHomeMyPageItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view instead of inflating a new one, and the view must come from
    // this layout for the cast to hold.
    return (ListItemHomeMyPageItemBinding)bind(component, view, R.layout.list_item_home_my_page_item);
  }
}
