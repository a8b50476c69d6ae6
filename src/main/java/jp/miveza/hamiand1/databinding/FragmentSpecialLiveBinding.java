package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import java.lang.Deprecated;
import java.lang.Object;
import jp.miveza.hamiand1.R;

public abstract class FragmentSpecialLiveBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView timeline;

  @NonNull
  public final jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar toolbar;

  protected FragmentSpecialLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView timeline,
      jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeline = timeline;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentSpecialLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_special_live, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSpecialLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSpecialLiveBinding>inflateInternal(inflater, R.layout.fragment_special_live, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSpecialLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_special_live, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSpecialLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSpecialLiveBinding>inflateInternal(inflater, R.layout.fragment_special_live, null, false, component);
  }

  public static FragmentSpecialLiveBinding bind(@NonNull View view) {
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
  public static FragmentSpecialLiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSpecialLiveBinding)bind(component, view, R.layout.fragment_special_live);
  }
}
