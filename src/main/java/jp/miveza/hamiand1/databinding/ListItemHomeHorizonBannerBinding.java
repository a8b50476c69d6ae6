/*
 * Exposes typed references to the RecyclerView and title text view of the
 * list_item_home_horizon_banner layout, with static ways to get a binding for it. Every inflate
 * and bind overload passes this layout's resource id to ViewDataBinding, so the runtime builds the
 * concrete subclass, which finds the views and calls the protected constructor. Overloads without
 * a component argument use DataBindingUtil.getDefaultComponent(), which stays null unless one was
 * installed.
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
import androidx.recyclerview.widget.RecyclerView;

import jp.miveza.hamiand1.R;

public abstract class ListItemHomeHorizonBannerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Subclasses pass in the views they found in the inflated layout, and _localFieldCount, the
   * number of observable fields the subclass watches, goes straight to ViewDataBinding.
   */
  protected ListItemHomeHorizonBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @NonNull
  public static ListItemHomeHorizonBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeHorizonBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets the runtime choose the concrete binding class. attachToRoot true adds the
    // inflated root to root, while false only uses root, if any, for layout parameters.
    return ViewDataBinding.<ListItemHomeHorizonBannerBinding>inflateInternal(inflater, R.layout.list_item_home_horizon_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHomeHorizonBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeHorizonBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemHomeHorizonBannerBinding>inflateInternal(inflater, R.layout.list_item_home_horizon_banner, null, false, component);
  }

  public static ListItemHomeHorizonBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHomeHorizonBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id, not the view, decides which binding class is built, so the cast holds only
    // when the view comes from list_item_home_horizon_banner.
    return (ListItemHomeHorizonBannerBinding)bind(component, view, R.layout.list_item_home_horizon_banner);
  }
}
