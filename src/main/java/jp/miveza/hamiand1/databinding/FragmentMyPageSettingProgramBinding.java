/*
 * Gives typed access to five views of fragment_my_page_setting_program: a TextView, a
 * NestedScrollView, a ConstraintLayout, a RecyclerView and a LinearLayout.
 * FragmentMyPageSettingProgramBindingImpl fills these fields from its mapped slot array, and in
 * that class programNestedScrollView is the root view. Callers reach an instance through the
 * static entry points. The inflate overloads create the tree, while bind adopts a tree that
 * already exists. Overloads without a component argument substitute DataBindingUtil's default and
 * then delegate to the deprecated forms.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.miveza.hamiand1.R;

public abstract class FragmentMyPageSettingProgramBinding extends ViewDataBinding {
  @NonNull
  public final TextView noneText;

  @NonNull
  public final NestedScrollView programNestedScrollView;

  @NonNull
  public final ConstraintLayout programNoneLayout;

  @NonNull
  public final RecyclerView programRecycler;

  @NonNull
  public final LinearLayout programRecyclerList;

  /**
   * Parameter order differs from slot order. The Impl passes slots 4, 0, 3, 1 and 2 here, so the
   * two must be changed together.
   */
  protected FragmentMyPageSettingProgramBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView noneText, NestedScrollView programNestedScrollView,
      ConstraintLayout programNoneLayout, RecyclerView programRecycler,
      LinearLayout programRecyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noneText = noneText;
    this.programNestedScrollView = programNestedScrollView;
    this.programNoneLayout = programNoneLayout;
    this.programRecycler = programRecycler;
    this.programRecyclerList = programRecyclerList;
  }

  @NonNull
  public static FragmentMyPageSettingProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, root must be non-null for the view to be attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyPageSettingProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding already owns the new tree, and its first pass is scheduled during
    // construction.
    return ViewDataBinding.<FragmentMyPageSettingProgramBinding>inflateInternal(inflater, R.layout.fragment_my_page_setting_program, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyPageSettingProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Equal to inflating with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyPageSettingProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root view is not attached and gets no layout params from a container.
    return ViewDataBinding.<FragmentMyPageSettingProgramBinding>inflateInternal(inflater, R.layout.fragment_my_page_setting_program, null, false, component);
  }

  public static FragmentMyPageSettingProgramBinding bind(@NonNull View view) {
    // Wraps an existing tree from this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyPageSettingProgramBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for views inflated from fragment_my_page_setting_program.
    return (FragmentMyPageSettingProgramBinding)bind(component, view, R.layout.fragment_my_page_setting_program);
  }
}
