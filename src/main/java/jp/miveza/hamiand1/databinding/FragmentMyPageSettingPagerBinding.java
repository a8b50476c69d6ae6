/*
 * Holds the three views of the fragment_my_page_setting_pager layout: a TabLayout, a ViewPager and
 * the app's CustomToolBar. FragmentMyPageSettingPagerBindingImpl in this package fills these
 * fields through the protected constructor. It receives them from the slot array that its own
 * constructor maps. The static methods are the public way in. The inflate overloads create the
 * tree first, while bind wraps a tree that already exists. Both resolve the concrete class from
 * R.layout.fragment_my_page_setting_pager.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar;

public abstract class FragmentMyPageSettingPagerBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout favoriteAndWatchLaterLayout;

  @NonNull
  public final ViewPager favoriteAndWatchLaterPager;

  @NonNull
  public final CustomToolBar toolBar;

  /**
   * The parameter order, tab layout then pager then toolbar, must match the argument order in the
   * Impl's super call. That call takes them from slots 2, 3 and 1.
   */
  protected FragmentMyPageSettingPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout favoriteAndWatchLaterLayout, ViewPager favoriteAndWatchLaterPager,
      CustomToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteAndWatchLaterLayout = favoriteAndWatchLaterLayout;
    this.favoriteAndWatchLaterPager = favoriteAndWatchLaterPager;
    this.toolBar = toolBar;
  }

  @NonNull
  public static FragmentMyPageSettingPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaching to root here means the returned binding's root view is already inside that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyPageSettingPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null, and the component-free overloads pass DataBindingUtil's default
    // in its place.
    return ViewDataBinding.<FragmentMyPageSettingPagerBinding>inflateInternal(inflater, R.layout.fragment_my_page_setting_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyPageSettingPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyPageSettingPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent means the root view keeps only the attributes set in its own XML.
    return ViewDataBinding.<FragmentMyPageSettingPagerBinding>inflateInternal(inflater, R.layout.fragment_my_page_setting_pager, null, false, component);
  }

  public static FragmentMyPageSettingPagerBinding bind(@NonNull View view) {
    // Wraps an existing tree from this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyPageSettingPagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails unless the view came from fragment_my_page_setting_pager.
    return (FragmentMyPageSettingPagerBinding)bind(component, view, R.layout.fragment_my_page_setting_pager);
  }
}
