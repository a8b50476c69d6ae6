/*
 * Gives typed access to the tag text and count text of the layout_rework_favorite_tag_view layout
 * through the data binding library. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout ID, and every bind overload ends in ViewDataBinding.bind. The library then
 * supplies the concrete subclass. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutReworkFavoriteTagViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tagCount;

  @NonNull
  public final TextView tagView;

  /**
   * The two views arrive already resolved. The base constructor first records the binding
   * component, root and local field count, and only then are the views stored.
   */
  protected LayoutReworkFavoriteTagViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tagCount, TextView tagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagCount = tagCount;
    this.tagView = tagView;
  }

  @NonNull
  public static LayoutReworkFavoriteTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Whether the root is added to root depends on attachToRoot. With a null root and attachToRoot
    // false, the layout is inflated without parent layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReworkFavoriteTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutReworkFavoriteTagViewBinding>inflateInternal(inflater, R.layout.layout_rework_favorite_tag_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReworkFavoriteTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReworkFavoriteTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the layout gets no parent layout params and is never attached.
    // The caller must add the returned root itself.
    return ViewDataBinding.<LayoutReworkFavoriteTagViewBinding>inflateInternal(inflater, R.layout.layout_rework_favorite_tag_view, null, false, component);
  }

  public static LayoutReworkFavoriteTagViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutReworkFavoriteTagViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID tells the library which binding to build for the view. The cast holds only if
    // the view was inflated from this same layout.
    return (LayoutReworkFavoriteTagViewBinding)bind(component, view, R.layout.layout_rework_favorite_tag_view);
  }
}
