/*
 * Declares typed fields for the fragment_rework_my_page_watch_later layout under data binding: two
 * RecyclerViews, a loading FrameLayout, and a sort-order ConstraintLayout pair with an ImageView
 * and a TextView. Instances come only from the static factories, since the class is abstract. The
 * plain inflate and bind overloads fill in DataBindingUtil's default component and delegate to
 * deprecated overloads that accept the component as Object. Those overloads call into
 * ViewDataBinding with this layout's id.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.miveza.hamiand1.R;

public abstract class FragmentReworkMyPageWatchLaterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView laterRecycler;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final RecyclerView noDataRecycler;

  @NonNull
  public final ConstraintLayout sortOrder;

  @NonNull
  public final ImageView sortOrderIcon;

  @NonNull
  public final ConstraintLayout sortOrderSection;

  @NonNull
  public final TextView sortOrderText;

  protected FragmentReworkMyPageWatchLaterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView laterRecycler, FrameLayout loadingLayout,
      RecyclerView noDataRecycler, ConstraintLayout sortOrder, ImageView sortOrderIcon,
      ConstraintLayout sortOrderSection, TextView sortOrderText) {
    // The base class is set up first with the component, root and observed-field count. Only then
    // are the view references assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.laterRecycler = laterRecycler;
    this.loadingLayout = loadingLayout;
    this.noDataRecycler = noDataRecycler;
    this.sortOrder = sortOrder;
    this.sortOrderIcon = sortOrderIcon;
    this.sortOrderSection = sortOrderSection;
    this.sortOrderText = sortOrderText;
  }

  @NonNull
  public static FragmentReworkMyPageWatchLaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentReworkMyPageWatchLaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which concrete binding the library creates. The root and attachToRoot
    // flag go straight to the inflater.
    return ViewDataBinding.<FragmentReworkMyPageWatchLaterBinding>inflateInternal(inflater, R.layout.fragment_rework_my_page_watch_later, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReworkMyPageWatchLaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are derived from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentReworkMyPageWatchLaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the new root detached. The caller owns adding it to a
    // hierarchy.
    return ViewDataBinding.<FragmentReworkMyPageWatchLaterBinding>inflateInternal(inflater, R.layout.fragment_rework_my_page_watch_later, null, false, component);
  }

  public static FragmentReworkMyPageWatchLaterBinding bind(@NonNull View view) {
    // Expects a view inflated from fragment_rework_my_page_watch_later.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentReworkMyPageWatchLaterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves through the base bind by layout id and narrows the result to this type.
    return (FragmentReworkMyPageWatchLaterBinding)bind(component, view, R.layout.fragment_rework_my_page_watch_later);
  }
}
