/*
 * Declares the binding type for the talent layout, holding its detail RecyclerView, top
 * ConstraintLayout and CustomToolBar. Inflating goes through inflateInternal, and binding an
 * existing view goes through bind, both keyed on R.layout.fragment_talent. The forms without a
 * component fall back to DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentTalentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView detailRecycler;

  @NonNull
  public final ConstraintLayout seriesTopLayout;

  @NonNull
  public final CustomToolBar toolBar;

  /**
   * The fields are set once here from views the subclass resolved; _localFieldCount goes straight
   * to the parent.
   */
  protected FragmentTalentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView detailRecycler, ConstraintLayout seriesTopLayout, CustomToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailRecycler = detailRecycler;
    this.seriesTopLayout = seriesTopLayout;
    this.toolBar = toolBar;
  }

  @NonNull
  public static FragmentTalentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which may be null when none has been installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTalentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTalentBinding>inflateInternal(inflater, R.layout.fragment_talent, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTalentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTalentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false leaves the caller to add the root view.
    return ViewDataBinding.<FragmentTalentBinding>inflateInternal(inflater, R.layout.fragment_talent, null, false, component);
  }

  @NonNull
  public static FragmentTalentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTalentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout ID and casts it to this type.
    return (FragmentTalentBinding)bind(component, view, R.layout.fragment_talent);
  }
}
