/*
 * Holds the three text views of the search header shown when there are no results: a title, a
 * detail line and a recommendation title. The binding is built from item_search_no_data_header,
 * either by inflating it or by binding a view that already has it. Convenience overloads fill in
 * the library's default component and call the deprecated overloads that take one explicitly.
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

public abstract class ItemSearchNoDataHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView noResultDetail;

  @NonNull
  public final TextView noResultRecommendTitle;

  @NonNull
  public final TextView noResultTitle;

  /**
   * The views arrive sorted by field name (detail, recommend title, title), so callers must pass
   * them in that order.
   */
  protected ItemSearchNoDataHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView noResultDetail, TextView noResultRecommendTitle,
      TextView noResultTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noResultDetail = noResultDetail;
    this.noResultRecommendTitle = noResultRecommendTitle;
    this.noResultTitle = noResultTitle;
  }

  @NonNull
  public static ItemSearchNoDataHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchNoDataHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchNoDataHeaderBinding>inflateInternal(inflater, R.layout.item_search_no_data_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchNoDataHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchNoDataHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the header is returned detached and without parent layout
    // parameters.
    return ViewDataBinding.<ItemSearchNoDataHeaderBinding>inflateInternal(inflater, R.layout.item_search_no_data_header, null, false, component);
  }

  public static ItemSearchNoDataHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchNoDataHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's general binding to this type; the cast holds only for views from
    // item_search_no_data_header.
    return (ItemSearchNoDataHeaderBinding)bind(component, view, R.layout.item_search_no_data_header);
  }
}
