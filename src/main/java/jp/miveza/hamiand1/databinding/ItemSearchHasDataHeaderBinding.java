/*
 * Exposes the two text views of the search results header shown when there is data: one for the
 * sort order and one for the total count. Factories inflate item_search_has_data_header or bind an
 * existing view built from it. The short overloads pass the library's default component to the
 * deprecated ones, which forward the layout id to the base class helpers.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public abstract class ItemSearchHasDataHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView sortOrderText;

  @NonNull
  public final TextView totalCountTextView;

  protected ItemSearchHasDataHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView sortOrderText, TextView totalCountTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sortOrderText = sortOrderText;
    this.totalCountTextView = totalCountTextView;
  }

  @NonNull
  public static ItemSearchHasDataHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchHasDataHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the header to root; false uses root only for layout parameters.
    return ViewDataBinding.<ItemSearchHasDataHeaderBinding>inflateInternal(inflater, R.layout.item_search_has_data_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchHasDataHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchHasDataHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchHasDataHeaderBinding>inflateInternal(inflater, R.layout.item_search_has_data_header, null, false, component);
  }

  public static ItemSearchHasDataHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchHasDataHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view must have been inflated from item_search_has_data_header for the cast to
    // hold.
    return (ItemSearchHasDataHeaderBinding)bind(component, view, R.layout.item_search_has_data_header);
  }
}
