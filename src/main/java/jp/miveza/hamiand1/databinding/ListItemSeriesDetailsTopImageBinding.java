/*
 * Gives typed access to the single image view of the series details top-image item. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the list_item_series_details_top_image
 * layout. Both bind overloads wrap an already inflated view of that layout. The overloads without
 * a component argument add DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public abstract class ListItemSeriesDetailsTopImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView seriesImage;

  /**
   * A subclass finds seriesImage in the inflated hierarchy and passes it here. _localFieldCount
   * tells the base class how many observable fields to track.
   */
  protected ListItemSeriesDetailsTopImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView seriesImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seriesImage = seriesImage;
  }

  @NonNull
  public static ListItemSeriesDetailsTopImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the view is added to root
    // or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSeriesDetailsTopImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemSeriesDetailsTopImageBinding>inflateInternal(inflater, R.layout.list_item_series_details_top_image, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSeriesDetailsTopImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null root and attachToRoot false, so the view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSeriesDetailsTopImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemSeriesDetailsTopImageBinding>inflateInternal(inflater, R.layout.list_item_series_details_top_image, null, false, component);
  }

  public static ListItemSeriesDetailsTopImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSeriesDetailsTopImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on view being the root of a list_item_series_details_top_image hierarchy,
    // because the base lookup is typed as ViewDataBinding.
    return (ListItemSeriesDetailsTopImageBinding)bind(component, view, R.layout.list_item_series_details_top_image);
  }
}
