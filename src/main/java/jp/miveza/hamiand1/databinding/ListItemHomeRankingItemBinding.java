/*
 * Declares the data-binding class for the home ranking list item: typed fields for its six views,
 * which a subclass's constructor fills, plus static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads end in
 * ViewDataBinding.bind. The concrete class is therefore chosen by the data binding library from
 * the layout id, not named here. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

public abstract class ListItemHomeRankingItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView broadcaster;

  @NonNull
  public final AppCompatTextView episodeTitle;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatImageView rankingImage;

  @NonNull
  public final ConstraintLayout rankingLayout;

  @NonNull
  public final AppCompatTextView seriesTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the other arguments
   * fill the view fields in this parameter order.
   */
  protected ListItemHomeRankingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView broadcaster, AppCompatTextView episodeTitle,
      ShapeableImageView image, AppCompatImageView rankingImage,
      ConstraintLayout rankingLayout, AppCompatTextView seriesTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.broadcaster = broadcaster;
    this.episodeTitle = episodeTitle;
    this.image = image;
    this.rankingImage = rankingImage;
    this.rankingLayout = rankingLayout;
    this.seriesTitle = seriesTitle;
  }

  @NonNull
  public static ListItemHomeRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemHomeRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot reach the library unchanged, so attaching follows LayoutInflater's
    // usual rules.
    return ViewDataBinding.<ListItemHomeRankingItemBinding>inflateInternal(inflater, R.layout.list_item_home_ranking_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHomeRankingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemHomeRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the item comes back detached, without layout params derived
    // from a parent.
    return ViewDataBinding.<ListItemHomeRankingItemBinding>inflateInternal(inflater, R.layout.list_item_home_ranking_item, null, false, component);
  }

  public static ListItemHomeRankingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHomeRankingItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns its general binding type, which the cast narrows; the layout id tells
    // the library which binding class to build for view.
    return (ListItemHomeRankingItemBinding)bind(component, view, R.layout.list_item_home_ranking_item);
  }
}
