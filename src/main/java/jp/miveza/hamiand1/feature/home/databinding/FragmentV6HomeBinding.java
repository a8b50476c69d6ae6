package jp.miveza.hamiand1.feature.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import java.lang.Deprecated;
import java.lang.Object;
import jp.miveza.hamiand1.feature.home.R;

public abstract class FragmentV6HomeBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;

  @NonNull
  public final android.view.View homeTabView;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 pager;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final jp.miveza.hamiand1.feature.home.widgets.views.V6HomeCustomToolBar toolBar;

  protected FragmentV6HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBar,
      android.view.View homeTabView,
      androidx.viewpager2.widget.ViewPager2 pager,
      com.facebook.shimmer.ShimmerFrameLayout shimmerLayout,
      com.google.android.material.tabs.TabLayout tabLayout,
      jp.miveza.hamiand1.feature.home.widgets.views.V6HomeCustomToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.homeTabView = homeTabView;
    this.pager = pager;
    this.shimmerLayout = shimmerLayout;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
  }

  @NonNull
  public static FragmentV6HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_v6_home, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentV6HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentV6HomeBinding>inflateInternal(inflater, R.layout.fragment_v6_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentV6HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_v6_home, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentV6HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentV6HomeBinding>inflateInternal(inflater, R.layout.fragment_v6_home, null, false, component);
  }

  public static FragmentV6HomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentV6HomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentV6HomeBinding)bind(component, view, R.layout.fragment_v6_home);
  }
}
