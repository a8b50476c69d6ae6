/*
 * Holds the single RecyclerView of the fragment_home_newer_ender_chart layout for the data binding
 * library. Every inflate and bind overload falls back to the default binding component. Each then
 * ends in ViewDataBinding, which picks the concrete binding for this layout id.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.miveza.hamiand1.R;

public abstract class FragmentHomeNewerEnderChartBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView chartRecycler;

  /**
   * Stores the RecyclerView after the base constructor has recorded the root and the count of
   * observed fields.
   */
  protected FragmentHomeNewerEnderChartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView chartRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartRecycler = chartRecycler;
  }

  /**
   * When attachToRoot is true, the inflated layout is attached to root, which must then be
   * non-null.
   */
  public static FragmentHomeNewerEnderChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeNewerEnderChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeNewerEnderChartBinding>inflateInternal(inflater, R.layout.fragment_home_newer_ender_chart, root, attachToRoot, component);
  }

  public static FragmentHomeNewerEnderChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null and false, so the layout comes back detached.
   */
  @Deprecated
  public static FragmentHomeNewerEnderChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeNewerEnderChartBinding>inflateInternal(inflater, R.layout.fragment_home_newer_ender_chart, null, false, component);
  }

  public static FragmentHomeNewerEnderChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the layout id selecting a binding of this type.
   */
  @Deprecated
  public static FragmentHomeNewerEnderChartBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeNewerEnderChartBinding)bind(component, view, R.layout.fragment_home_newer_ender_chart);
  }
}
