/*
 * Declares the data-binding holder for the list_item_series_details_top_description layout,
 * exposing its CollapsibleDetailsView child. Instances come from ViewDataBinding's inflateInternal
 * or bind, keyed by this layout's id. The non-deprecated overloads pass DataBindingUtil's default
 * component, so they behave like the deprecated ones called with that component.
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
import jp.miveza.hamiand1.tver.ui.widgets.view.CollapsibleDetailsView;

public abstract class ListItemSeriesDetailsTopDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final CollapsibleDetailsView collapsibleDetails;

  /**
   * _localFieldCount tells the superclass how many observable fields the subclass tracks; the
   * subclass supplies it along with the resolved view.
   */
  protected ListItemSeriesDetailsTopDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CollapsibleDetailsView collapsibleDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsibleDetails = collapsibleDetails;
  }

  @NonNull
  public static ListItemSeriesDetailsTopDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemSeriesDetailsTopDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the view-binding holders, attaching is not done here; root and attachToRoot go on to
    // inflateInternal unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSeriesDetailsTopDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id selects which layout is inflated and which binding is created for it.
    return ViewDataBinding.<ListItemSeriesDetailsTopDescriptionBinding>inflateInternal(inflater, R.layout.list_item_series_details_top_description, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListItemSeriesDetailsTopDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the view is created detached, with no parent layout params.
    return ViewDataBinding.<ListItemSeriesDetailsTopDescriptionBinding>inflateInternal(inflater, R.layout.list_item_series_details_top_description, null, false, component);
  }

  public static ListItemSeriesDetailsTopDescriptionBinding bind(@NonNull View view) {
    // Delegates to the component overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSeriesDetailsTopDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id; the cast relies on view having been
    // inflated from this layout.
    return (ListItemSeriesDetailsTopDescriptionBinding)bind(component, view, R.layout.list_item_series_details_top_description);
  }
}
