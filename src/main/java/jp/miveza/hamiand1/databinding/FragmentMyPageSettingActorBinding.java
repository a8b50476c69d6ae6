/*
 * Exposes the fragment_my_page_setting_actor layout as a RecyclerView, a ConstraintLayout and a
 * TextView. Because the fields are marked NonNull, the layout must contain all three views.
 * Inflation and bind both pass the same layout id to ViewDataBinding and differ only in how the
 * view tree is obtained. The two-argument bind and the four-argument inflate take an explicit
 * component. Their shorter forms fill in DataBindingUtil's default component.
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

public abstract class FragmentMyPageSettingActorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView actorRecycler;

  @NonNull
  public final ConstraintLayout noneLayout;

  @NonNull
  public final TextView noneText;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The three views are stored once here and
   * never reassigned.
   */
  protected FragmentMyPageSettingActorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView actorRecycler, ConstraintLayout noneLayout,
      TextView noneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actorRecycler = actorRecycler;
    this.noneLayout = noneLayout;
    this.noneText = noneText;
  }

  @NonNull
  public static FragmentMyPageSettingActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot false lets the parent size the root view without adding it.
    // Passing true also adds the root view to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyPageSettingActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type, so callers need no cast. The layout id picks which
    // tree is inflated.
    return ViewDataBinding.<FragmentMyPageSettingActorBinding>inflateInternal(inflater, R.layout.fragment_my_page_setting_actor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyPageSettingActorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate with a null root and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyPageSettingActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyPageSettingActorBinding>inflateInternal(inflater, R.layout.fragment_my_page_setting_actor, null, false, component);
  }

  public static FragmentMyPageSettingActorBinding bind(@NonNull View view) {
    // The caller supplies a view that is already inflated, so no inflation happens here, only
    // wrapping.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyPageSettingActorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_my_page_setting_actor.
    return (FragmentMyPageSettingActorBinding)bind(component, view, R.layout.fragment_my_page_setting_actor);
  }
}
