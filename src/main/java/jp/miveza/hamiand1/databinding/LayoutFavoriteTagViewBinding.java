/*
 * Declares the data-binding class for the favorite tag layout, which exposes a single TextView and
 * leaves the binding work to ViewDataBinding. Because the class is abstract, instances come from
 * the library's inflateInternal and bind calls, keyed by R.layout.layout_favorite_tag_view. The
 * overloads without a component argument fetch DataBindingUtil.getDefaultComponent and pass it on
 * to the deprecated overloads that take one.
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

public abstract class LayoutFavoriteTagViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tagView;

  /**
   * The component, root and field count go straight to ViewDataBinding. tagView is kept in a final
   * field, so it stays the same view for the object's lifetime.
   */
  protected LayoutFavoriteTagViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagView = tagView;
  }

  @NonNull
  public static LayoutFavoriteTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFavoriteTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFavoriteTagViewBinding>inflateInternal(inflater, R.layout.layout_favorite_tag_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFavoriteTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFavoriteTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFavoriteTagViewBinding>inflateInternal(inflater, R.layout.layout_favorite_tag_view, null, false, component);
  }

  public static LayoutFavoriteTagViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFavoriteTagViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding for view using the given layout ID, and the cast narrows its
    // result to this type.
    return (LayoutFavoriteTagViewBinding)bind(component, view, R.layout.layout_favorite_tag_view);
  }
}
