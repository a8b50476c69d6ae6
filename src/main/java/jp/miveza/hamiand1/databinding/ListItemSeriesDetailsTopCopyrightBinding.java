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

public abstract class ListItemSeriesDetailsTopCopyrightBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView copyright;

  protected ListItemSeriesDetailsTopCopyrightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView copyright) {
    // The superclass keeps the root view and the number of observable local fields. The concrete
    // subclass passes 0, so this row observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.copyright = copyright;
  }

  @NonNull
  public static ListItemSeriesDetailsTopCopyrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSeriesDetailsTopCopyrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Even when attachToRoot is false, root is still used to resolve the row's layout parameters,
    // so a list parent gives the row fitting params.
    return ViewDataBinding.<ListItemSeriesDetailsTopCopyrightBinding>inflateInternal(inflater, R.layout.list_item_series_details_top_copyright, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSeriesDetailsTopCopyrightBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSeriesDetailsTopCopyrightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the row's layout_ attributes are not resolved against any container until
    // the caller adds it somewhere.
    return ViewDataBinding.<ListItemSeriesDetailsTopCopyrightBinding>inflateInternal(inflater, R.layout.list_item_series_details_top_copyright, null, false, component);
  }

  public static ListItemSeriesDetailsTopCopyrightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSeriesDetailsTopCopyrightBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from this layout; the cast relies on the mapper returning
    // this binding type for that layout id.
    return (ListItemSeriesDetailsTopCopyrightBinding)bind(component, view, R.layout.list_item_series_details_top_copyright);
  }
}
