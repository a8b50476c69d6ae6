/*
 * Declares the typed view fields of the tab container layout as a data binding base class and
 * offers factory methods that inflate or bind that layout. Each inflate and bind overload without
 * a component argument forwards to its deprecated twin with DataBindingUtil's default component.
 * Those twins call the library's inflateInternal or bind with R.layout.fragment_tab_container.
 * Because this class is abstract, the object returned is a concrete subclass, which fills the
 * fields through the protected constructor.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import jp.miveza.hamiand1.R;

public abstract class FragmentTabContainerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout baseBackground;

  @NonNull
  public final FrameLayout baseContents;

  @NonNull
  public final FrameLayout castMiniControllerContainer;

  @NonNull
  public final FrameLayout modalContents;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View tabShadow;

  /**
   * Receives views already located by the subclass and stores them without checks;
   * _localFieldCount is handed to the library as the number of observed fields.
   */
  protected FragmentTabContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout baseBackground, FrameLayout baseContents,
      FrameLayout castMiniControllerContainer, FrameLayout modalContents, TabLayout tabLayout,
      View tabShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseBackground = baseBackground;
    this.baseContents = baseContents;
    this.castMiniControllerContainer = castMiniControllerContainer;
    this.modalContents = modalContents;
    this.tabLayout = tabLayout;
    this.tabShadow = tabShadow;
  }

  @NonNull
  public static FragmentTabContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same result as the four-argument form with the default component, which is null when no
    // default has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabContainerBinding>inflateInternal(inflater, R.layout.fragment_tab_container, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root to a hierarchy itself.
    return ViewDataBinding.<FragmentTabContainerBinding>inflateInternal(inflater, R.layout.fragment_tab_container, null, false, component);
  }

  public static FragmentTabContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns a binding for this same layout id.
    return (FragmentTabContainerBinding)bind(component, view, R.layout.fragment_tab_container);
  }
}
