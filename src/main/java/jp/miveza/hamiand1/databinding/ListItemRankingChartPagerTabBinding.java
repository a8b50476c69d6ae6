/*
 * Holds a typed reference to the single season-tab text view of the ranking-chart pager tab layout
 * and provides static factories to inflate that layout or bind to a view already made from it. The
 * inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.list_item_ranking_chart_pager_tab. The bind overloads resolve through
 * ViewDataBinding.bind with that id. Overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

/**
 * Abstract base; the concrete subclass that finds seasonTab is chosen by the data binding library
 * from the layout id.
 */
public abstract class ListItemRankingChartPagerTabBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView seasonTab;

  /**
   * seasonTab is stored once and never reassigned.
   */
  protected ListItemRankingChartPagerTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView seasonTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seasonTab = seasonTab;
  }

  @NonNull
  public static ListItemRankingChartPagerTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemRankingChartPagerTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the new view is added to it.
    return ViewDataBinding.<ListItemRankingChartPagerTabBinding>inflateInternal(inflater, R.layout.list_item_ranking_chart_pager_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemRankingChartPagerTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemRankingChartPagerTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the view itself.
    return ViewDataBinding.<ListItemRankingChartPagerTabBinding>inflateInternal(inflater, R.layout.list_item_ranking_chart_pager_tab, null, false, component);
  }

  public static ListItemRankingChartPagerTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemRankingChartPagerTabBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the view by this layout id and narrows the result to this type.
    return (ListItemRankingChartPagerTabBinding)bind(component, view, R.layout.list_item_ranking_chart_pager_tab);
  }
}
