/*
 * Gives typed access to the two FrameLayout views of the fragment_main_container layout,
 * baseBackground and subContents. A caller gets an instance in one of two ways: it inflates the
 * layout through an inflate overload, or it wraps a view that is already inflated with bind. Every
 * path ends in a ViewDataBinding helper called with R.layout.fragment_main_container. Unless the
 * caller passes a binding component, the default one from DataBindingUtil is used.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public abstract class FragmentMainContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout baseBackground;

  @NonNull
  public final FrameLayout subContents;

  /**
   * Receives views that are already located. Both fields are final, so they keep pointing at the
   * same views for the life of the binding.
   */
  protected FragmentMainContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout baseBackground, FrameLayout subContents) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseBackground = baseBackground;
    this.subContents = subContents;
  }

  @NonNull
  public static FragmentMainContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the source of the component differs from the four-argument form: this one uses the
    // process-wide default, the other takes the caller's value.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainContainerBinding>inflateInternal(inflater, R.layout.fragment_main_container, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the result is detached, and no container supplies
    // layout params for its root view.
    return ViewDataBinding.<FragmentMainContainerBinding>inflateInternal(inflater, R.layout.fragment_main_container, null, false, component);
  }

  public static FragmentMainContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view's tree came from fragment_main_container. Views from
    // another layout do not produce this type.
    return (FragmentMainContainerBinding)bind(component, view, R.layout.fragment_main_container);
  }
}
