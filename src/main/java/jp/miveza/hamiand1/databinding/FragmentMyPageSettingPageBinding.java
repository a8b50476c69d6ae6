/*
 * Data-binding class for the fragment_my_page_setting_page layout, exposing its noneLayout,
 * noneText and recycler views as final fields. Being abstract, it is instantiated only as a
 * subclass supplied by the data binding library. Each inflate and bind overload here forwards to
 * ViewDataBinding with this layout's id, filling in DataBindingUtil.getDefaultComponent() where no
 * component is given.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.miveza.hamiand1.R;

public abstract class FragmentMyPageSettingPageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout noneLayout;

  @NonNull
  public final TextView noneText;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The library supplies all arguments; _bindingComponent, _root and _localFieldCount are passed
   * to ViewDataBinding before the three views are stored.
   */
  protected FragmentMyPageSettingPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout noneLayout, TextView noneText, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noneLayout = noneLayout;
    this.noneText = noneText;
    this.recycler = recycler;
  }

  @NonNull
  public static FragmentMyPageSettingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyPageSettingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the inflater build layout params from it even when attachToRoot is false.
    return ViewDataBinding.<FragmentMyPageSettingPageBinding>inflateInternal(inflater, R.layout.fragment_my_page_setting_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyPageSettingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyPageSettingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the new tree stands alone until a caller adds it somewhere.
    return ViewDataBinding.<FragmentMyPageSettingPageBinding>inflateInternal(inflater, R.layout.fragment_my_page_setting_page, null, false, component);
  }

  public static FragmentMyPageSettingPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyPageSettingPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses an existing view tree rather than inflating a new one.
    return (FragmentMyPageSettingPageBinding)bind(component, view, R.layout.fragment_my_page_setting_page);
  }
}
