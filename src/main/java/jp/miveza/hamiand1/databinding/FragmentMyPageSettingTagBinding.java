/*
 * Holds three views of the fragment_my_page_setting_tag layout: a NestedScrollView, a RecyclerView
 * and a LinearLayout. FragmentMyPageSettingTagBindingImpl sets these fields from slots 0, 1 and 2
 * of its mapped array, in the same order as the constructor's parameters. The static methods are
 * the entry points. The inflate overloads create the tree, and bind wraps an existing one. Every
 * path passes R.layout.fragment_my_page_setting_tag to ViewDataBinding, together with either the
 * caller's component or DataBindingUtil's default.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.miveza.hamiand1.R;

public abstract class FragmentMyPageSettingTagBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView myPageSettingTagScrollView;

  @NonNull
  public final RecyclerView tagRecycler;

  @NonNull
  public final LinearLayout tagRecyclerList;

  /**
   * Unlike the program layout, the parameter order here matches the slot order, scroll view first.
   */
  protected FragmentMyPageSettingTagBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView myPageSettingTagScrollView, RecyclerView tagRecycler,
      LinearLayout tagRecyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myPageSettingTagScrollView = myPageSettingTagScrollView;
    this.tagRecycler = tagRecycler;
    this.tagRecyclerList = tagRecyclerList;
  }

  @NonNull
  public static FragmentMyPageSettingTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot decides whether the root view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyPageSettingTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Choosing the concrete class depends on the layout id, so this returns the Impl type through
    // the abstract one.
    return ViewDataBinding.<FragmentMyPageSettingTagBinding>inflateInternal(inflater, R.layout.fragment_my_page_setting_tag, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyPageSettingTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyPageSettingTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means no layout params are produced from a container.
    return ViewDataBinding.<FragmentMyPageSettingTagBinding>inflateInternal(inflater, R.layout.fragment_my_page_setting_tag, null, false, component);
  }

  public static FragmentMyPageSettingTagBinding bind(@NonNull View view) {
    // Adopts a tree that is already inflated, without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyPageSettingTagBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views from fragment_my_page_setting_tag.
    return (FragmentMyPageSettingTagBinding)bind(component, view, R.layout.fragment_my_page_setting_tag);
  }
}
