/*
 * Gives typed access to a list row built from the layout list_item_series_details_top_titles,
 * whose root is a SeriesDetailsTopView exposed as titlesView. The inflate overloads pass that
 * layout id to ViewDataBinding.inflateInternal, and the bind overloads pass it to
 * ViewDataBinding.bind. The mapper then returns the concrete subclass instance. Overloads that
 * omit the component fill it in with DataBindingUtil.getDefaultComponent().
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.series.SeriesDetailsTopView;

public abstract class ListItemSeriesDetailsTopTitlesBinding extends ViewDataBinding {
  @NonNull
  public final SeriesDetailsTopView titlesView;

  protected ListItemSeriesDetailsTopTitlesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SeriesDetailsTopView titlesView) {
    // The local field count passed up here is 0 from the concrete subclass, so no observable
    // fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.titlesView = titlesView;
  }

  @NonNull
  public static ListItemSeriesDetailsTopTitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSeriesDetailsTopTitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters even when attachToRoot is false. When attachToRoot is true,
    // the row is also added to root.
    return ViewDataBinding.<ListItemSeriesDetailsTopTitlesBinding>inflateInternal(inflater, R.layout.list_item_series_details_top_titles, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSeriesDetailsTopTitlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSeriesDetailsTopTitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so any layout_ sizing in the row stays unresolved until the caller
    // attaches it.
    return ViewDataBinding.<ListItemSeriesDetailsTopTitlesBinding>inflateInternal(inflater, R.layout.list_item_series_details_top_titles, null, false, component);
  }

  public static ListItemSeriesDetailsTopTitlesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSeriesDetailsTopTitlesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only valid for a view inflated from the titles layout; the cast depends on the mapper
    // returning this type for that id.
    return (ListItemSeriesDetailsTopTitlesBinding)bind(component, view, R.layout.list_item_series_details_top_titles);
  }
}
