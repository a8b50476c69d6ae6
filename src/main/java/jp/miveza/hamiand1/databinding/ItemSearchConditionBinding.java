/*
 * Exposes the search-condition item's section title and its RecyclerView of conditions. The
 * binding is created by inflating item_search_condition or by binding an existing view built from
 * it. Overloads without a component argument supply the library's default component and delegate
 * to the deprecated overloads, which call the base class helpers with the layout id.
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
import androidx.recyclerview.widget.RecyclerView;

import jp.miveza.hamiand1.R;

public abstract class ItemSearchConditionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView conditionRecycler;

  @NonNull
  public final TextView sectionTitle;

  /**
   * Stores the two views the library hands over after mapping the layout; the local field count
   * goes to the base class unchanged.
   */
  protected ItemSearchConditionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView conditionRecycler, TextView sectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conditionRecycler = conditionRecycler;
    this.sectionTitle = sectionTitle;
  }

  @NonNull
  public static ItemSearchConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchConditionBinding>inflateInternal(inflater, R.layout.item_search_condition, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root to a view hierarchy
    // itself.
    return ViewDataBinding.<ItemSearchConditionBinding>inflateInternal(inflater, R.layout.item_search_condition, null, false, component);
  }

  public static ItemSearchConditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchConditionBinding bind(@NonNull View view, @Nullable Object component) {
    // bind expects a view inflated from item_search_condition; the cast narrows the base class
    // result to this type.
    return (ItemSearchConditionBinding)bind(component, view, R.layout.item_search_condition);
  }
}
