/*
 * Holds typed references to the four views of the ranking-chart list item and offers static
 * factories that either inflate its layout or attach to an already inflated view. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.list_item_ranking_chart, and both
 * bind overloads go through ViewDataBinding.bind with that same layout id. The overloads that take
 * no component pass DataBindingUtil.getDefaultComponent() to the ones that do.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

/**
 * Abstract so that the data binding library can return a concrete subclass, which finds the views
 * and passes them to the constructor below.
 */
public abstract class ListItemRankingChartBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView program;

  @NonNull
  public final ConstraintLayout programCell;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Each field is set once here from views that the subclass has already found; _localFieldCount
   * goes to ViewDataBinding unchanged.
   */
  protected ListItemRankingChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView program, ConstraintLayout programCell, ImageView rankIcon,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.program = program;
    this.programCell = programCell;
    this.rankIcon = rankIcon;
    this.title = title;
  }

  @NonNull
  public static ListItemRankingChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemRankingChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the new view is added to it.
    return ViewDataBinding.<ListItemRankingChartBinding>inflateInternal(inflater, R.layout.list_item_ranking_chart, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemRankingChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemRankingChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is returned without being attached to
    // anything.
    return ViewDataBinding.<ListItemRankingChartBinding>inflateInternal(inflater, R.layout.list_item_ranking_chart, null, false, component);
  }

  public static ListItemRankingChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemRankingChartBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view by this layout id and narrows the result to this type.
    return (ListItemRankingChartBinding)bind(component, view, R.layout.list_item_ranking_chart);
  }
}
