/*
 * Declares the data-binding type for the search-loading layout. Each static inflate or bind
 * overload supplies the default binding component when none is given. It then hands off to
 * ViewDataBinding, which creates the concrete subclass for R.layout.fragment_search_loading.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public abstract class FragmentSearchLoadingBinding extends ViewDataBinding {
  /**
   * The arguments go straight to ViewDataBinding; the third is how many observable fields the
   * subclass watches.
   */
  protected FragmentSearchLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentSearchLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching is left to inflateInternal, which passes attachToRoot on to the inflater rather
    // than adding the view afterwards.
    return ViewDataBinding.<FragmentSearchLoadingBinding>inflateInternal(inflater, R.layout.fragment_search_loading, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchLoadingBinding>inflateInternal(inflater, R.layout.fragment_search_loading, null, false, component);
  }

  public static FragmentSearchLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   */
  @Deprecated
  public static FragmentSearchLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected ViewDataBinding.bind returns the base type, hence the cast to this class.
    return (FragmentSearchLoadingBinding)bind(component, view, R.layout.fragment_search_loading);
  }
}
