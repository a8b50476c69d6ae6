/*
 * Declares the data-binding type for layout_shortcut_view, exposing its tagView. The class is
 * abstract and its constructor is protected, so instances come only from ViewDataBinding's
 * inflateInternal and bind helpers. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public abstract class LayoutShortcutViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tagView;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding; this class only
   * stores tagView.
   */
  protected LayoutShortcutViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagView = tagView;
  }

  @NonNull
  public static LayoutShortcutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShortcutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout against root and creates the matching binding, attaching
    // it only when attachToRoot is true.
    return ViewDataBinding.<LayoutShortcutViewBinding>inflateInternal(inflater, R.layout.layout_shortcut_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShortcutViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShortcutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attach false yields a binding whose views have no parent layout
    // parameters.
    return ViewDataBinding.<LayoutShortcutViewBinding>inflateInternal(inflater, R.layout.layout_shortcut_view, null, false, component);
  }

  public static LayoutShortcutViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShortcutViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is keyed by the layout ID, and its result is cast to this type.
    return (LayoutShortcutViewBinding)bind(component, view, R.layout.layout_shortcut_view);
  }
}
