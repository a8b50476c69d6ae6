/*
 * Declares typed views of the fragment_search_condition layout for data binding: two
 * ConstraintLayouts, two AppCompatButtons, an ImageView, a RecyclerView and a TextView. Callers
 * obtain instances only through the static inflate and bind methods, since the class is abstract.
 * The overloads without a component use DataBindingUtil's default component and forward to
 * deprecated overloads taking it as Object. Those call ViewDataBinding with
 * R.layout.fragment_search_condition, which decides the concrete binding created for the view
 * tree.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.miveza.hamiand1.R;

public abstract class FragmentSearchConditionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatButton clearButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final AppCompatButton decideButton;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final ConstraintLayout searchConditionLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments must arrive in this order, since each one is stored into the field of the same
   * position.
   */
  protected FragmentSearchConditionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomLayout, AppCompatButton clearButton,
      ImageView closeButton, AppCompatButton decideButton, RecyclerView filterRecyclerView,
      ConstraintLayout searchConditionLayout, TextView titleText) {
    // The base class records the component, the root and the observed-field count before the view
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.clearButton = clearButton;
    this.closeButton = closeButton;
    this.decideButton = decideButton;
    this.filterRecyclerView = filterRecyclerView;
    this.searchConditionLayout = searchConditionLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static FragmentSearchConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout under the given root, honouring attachToRoot, and binds
    // the result.
    return ViewDataBinding.<FragmentSearchConditionBinding>inflateInternal(inflater, R.layout.fragment_search_condition, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is detached and gets no layout params from a container.
    return ViewDataBinding.<FragmentSearchConditionBinding>inflateInternal(inflater, R.layout.fragment_search_condition, null, false, component);
  }

  public static FragmentSearchConditionBinding bind(@NonNull View view) {
    // The view passed in must be the root of a fragment_search_condition tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSearchConditionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind works by layout id and returns ViewDataBinding, so the result is narrowed
    // here.
    return (FragmentSearchConditionBinding)bind(component, view, R.layout.fragment_search_condition);
  }
}
