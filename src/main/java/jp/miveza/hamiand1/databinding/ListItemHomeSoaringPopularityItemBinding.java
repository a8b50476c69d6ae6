/*
 * Declares typed handles to the four views of the list_item_home_soaring_popularity_item layout,
 * together with the static factories that produce a binding. inflate reaches
 * ViewDataBinding.inflateInternal with that layout id. bind wraps an existing view through
 * ViewDataBinding.bind. Overloads without a component use DataBindingUtil.getDefaultComponent().
 * The constructor stores the view references chosen by
 * ListItemHomeSoaringPopularityItemBindingImpl, where soaringPopularityCell is the root of the
 * tree.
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

public abstract class ListItemHomeSoaringPopularityItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView episodeImage;

  @NonNull
  public final AppCompatTextView episodeTitle;

  @NonNull
  public final AppCompatTextView seriesTitle;

  @NonNull
  public final ConstraintLayout soaringPopularityCell;

  /**
   * Passes the first three arguments to ViewDataBinding and keeps each view in the same-named
   * field. The two AppCompatTextViews share a type, so swapping episodeTitle and seriesTitle would
   * still compile but bind the wrong view.
   */
  protected ListItemHomeSoaringPopularityItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView episodeImage, AppCompatTextView episodeTitle,
      AppCompatTextView seriesTitle, ConstraintLayout soaringPopularityCell) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeImage = episodeImage;
    this.episodeTitle = episodeTitle;
    this.seriesTitle = seriesTitle;
    this.soaringPopularityCell = soaringPopularityCell;
  }

  /**
   * Uses the default component. attachToRoot decides whether the new view is added to root or only
   * measured against its layout parameters.
   */
  @NonNull
  public static ListItemHomeSoaringPopularityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeSoaringPopularityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the XML and the binding class built for it.
    return ViewDataBinding.<ListItemHomeSoaringPopularityItemBinding>inflateInternal(inflater, R.layout.list_item_home_soaring_popularity_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied.
   */
  @NonNull
  public static ListItemHomeSoaringPopularityItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeSoaringPopularityItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemHomeSoaringPopularityItemBinding>inflateInternal(inflater, R.layout.list_item_home_soaring_popularity_item, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of creating a new one.
   */
  public static ListItemHomeSoaringPopularityItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHomeSoaringPopularityItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding.bind pick the binding class; the cast narrows the result.
    return (ListItemHomeSoaringPopularityItemBinding)bind(component, view, R.layout.list_item_home_soaring_popularity_item);
  }
}
