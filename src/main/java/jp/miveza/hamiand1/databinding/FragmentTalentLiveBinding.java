/*
 * Declares the binding type for the talent live layout, with the same three view fields as the
 * other talent bindings: a RecyclerView, a ConstraintLayout and a CustomToolBar. All factory
 * overloads end in inflateInternal or bind keyed on R.layout.fragment_talent_live. Omitting the
 * component means DataBindingUtil.getDefaultComponent() is used.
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

public abstract class FragmentTalentLiveBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView detailRecycler;

  @NonNull
  public final ConstraintLayout seriesTopLayout;

  @NonNull
  public final CustomToolBar toolBar;

  /**
   * Stores the views handed over by the subclass; these references never change after
   * construction.
   */
  protected FragmentTalentLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView detailRecycler, ConstraintLayout seriesTopLayout, CustomToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailRecycler = detailRecycler;
    this.seriesTopLayout = seriesTopLayout;
    this.toolBar = toolBar;
  }

  @NonNull
  public static FragmentTalentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTalentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal handles both inflation and attachment to root for this layout.
    return ViewDataBinding.<FragmentTalentLiveBinding>inflateInternal(inflater, R.layout.fragment_talent_live, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTalentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTalentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null root and false to the four-argument form.
    return ViewDataBinding.<FragmentTalentLiveBinding>inflateInternal(inflater, R.layout.fragment_talent_live, null, false, component);
  }

  @NonNull
  public static FragmentTalentLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTalentLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view through the library and casts it.
    return (FragmentTalentLiveBinding)bind(component, view, R.layout.fragment_talent_live);
  }
}
