/*
 * Holds typed references to the chart RecyclerView and the CustomToolBar of the
 * fragment_home_special_and_topics_chart layout, and offers static ways to get an instance. The
 * inflate overloads inflate that layout through ViewDataBinding.inflateInternal, optionally into a
 * parent. The bind overloads wrap a view that has already been inflated. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to its deprecated counterpart.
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
import jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar;

public abstract class FragmentHomeSpecialAndTopicsChartBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView chartRecycler;

  @NonNull
  public final CustomToolBar toolBar;

  protected FragmentHomeSpecialAndTopicsChartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView chartRecycler, CustomToolBar toolBar) {
    // Both view references are final and are set once here, after the base class has recorded the
    // root and the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.chartRecycler = chartRecycler;
    this.toolBar = toolBar;
  }

  @NonNull
  public static FragmentHomeSpecialAndTopicsChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeSpecialAndTopicsChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeSpecialAndTopicsChartBinding>inflateInternal(inflater, R.layout.fragment_home_special_and_topics_chart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeSpecialAndTopicsChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeSpecialAndTopicsChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This path inflates with a null parent and attachToRoot false, so the returned root is
    // detached and the caller must add it to a container. With no parent, LayoutInflater also does
    // not resolve the root's layout_ attributes against one.
    return ViewDataBinding.<FragmentHomeSpecialAndTopicsChartBinding>inflateInternal(inflater, R.layout.fragment_home_special_and_topics_chart, null, false, component);
  }

  public static FragmentHomeSpecialAndTopicsChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeSpecialAndTopicsChartBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentHomeSpecialAndTopicsChartBinding)bind(component, view, R.layout.fragment_home_special_and_topics_chart);
  }
}
