/*
 * Binds the header row above the talent live list, which holds a "see all" text view and its
 * wrapping LinearLayoutCompat. The binding is made by inflating
 * R.layout.list_item_talent_live_header or by binding an existing view. The overloads without a
 * component add DataBindingUtil.getDefaultComponent() and forward, ending in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. The abstract
 * constructor only keeps the two views that a concrete subclass provides.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public abstract class ListItemTalentLiveHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView seeAll;

  @NonNull
  public final LinearLayoutCompat seeAllLayout;

  /**
   * Records the component, root and observed-field count in ViewDataBinding, then keeps both views
   * in final fields so the references never change.
   */
  protected ListItemTalentLiveHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView seeAll, LinearLayoutCompat seeAllLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seeAll = seeAll;
    this.seeAllLayout = seeAllLayout;
  }

  /**
   * If attachToRoot is true, the header is added to root, which must then be non-null. If it is
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static ListItemTalentLiveHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTalentLiveHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemTalentLiveHeaderBinding>inflateInternal(inflater, R.layout.list_item_talent_live_header, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTalentLiveHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and no attaching, the header stays detached until the caller places it in a
   * container.
   */
  @NonNull
  @Deprecated
  public static ListItemTalentLiveHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemTalentLiveHeaderBinding>inflateInternal(inflater, R.layout.list_item_talent_live_header, null, false, component);
  }

  /**
   * Wraps an existing header view, using the default component.
   */
  public static ListItemTalentLiveHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTalentLiveHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the concrete binding class; the cast then narrows the result to this
    // type.
    return (ListItemTalentLiveHeaderBinding)bind(component, view, R.layout.list_item_talent_live_header);
  }
}
