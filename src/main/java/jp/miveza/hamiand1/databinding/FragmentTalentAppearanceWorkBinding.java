/*
 * Declares the binding type for the talent appearance-work layout, exposing its RecyclerView,
 * ConstraintLayout and CustomToolBar as final fields. Every static factory ends in either
 * inflateInternal or bind with R.layout.fragment_talent_appearance_work. Callers therefore get the
 * binding the data binding library maps to that layout. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(), and those that take one are deprecated.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar;

public abstract class FragmentTalentAppearanceWorkBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView detailRecycler;

  @NonNull
  public final ConstraintLayout seriesTopLayout;

  @NonNull
  public final CustomToolBar toolBar;

  /**
   * Subclasses pass the views they located and the number of observable local fields they track.
   */
  protected FragmentTalentAppearanceWorkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView detailRecycler, ConstraintLayout seriesTopLayout,
      CustomToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailRecycler = detailRecycler;
    this.seriesTopLayout = seriesTopLayout;
    this.toolBar = toolBar;
  }

  @NonNull
  public static FragmentTalentAppearanceWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTalentAppearanceWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaches only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<FragmentTalentAppearanceWorkBinding>inflateInternal(inflater, R.layout.fragment_talent_appearance_work, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTalentAppearanceWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTalentAppearanceWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, as the single-argument inflate does.
    return ViewDataBinding.<FragmentTalentAppearanceWorkBinding>inflateInternal(inflater, R.layout.fragment_talent_appearance_work, null, false, component);
  }

  @NonNull
  public static FragmentTalentAppearanceWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTalentAppearanceWorkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the library with this layout's ID and casts the result to this binding type.
    return (FragmentTalentAppearanceWorkBinding)bind(component, view, R.layout.fragment_talent_appearance_work);
  }
}
