/*
 * Declares the abstract data binding for the home banner list item, which holds five
 * ShapeableImageView views as public final fields. Its static inflate and bind overloads all end
 * in the data binding library, which inflates or binds the list_item_home_banner layout and
 * returns the binding registered for it. The overloads without a component argument fill in
 * DataBindingUtil's default DataBindingComponent.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

public abstract class ListItemHomeBannerBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView bannerImage16To9;

  @NonNull
  public final ShapeableImageView bannerImage1To1;

  @NonNull
  public final ShapeableImageView bannerImage1To12;

  @NonNull
  public final ShapeableImageView bannerImage1To5;

  @NonNull
  public final ShapeableImageView bannerImage1To6;

  /**
   * Subclasses pass the views they found in the inflated layout. The local field count goes
   * straight to ViewDataBinding.
   */
  protected ListItemHomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView bannerImage16To9, ShapeableImageView bannerImage1To1,
      ShapeableImageView bannerImage1To12, ShapeableImageView bannerImage1To5,
      ShapeableImageView bannerImage1To6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage16To9 = bannerImage16To9;
    this.bannerImage1To1 = bannerImage1To1;
    this.bannerImage1To12 = bannerImage1To12;
    this.bannerImage1To5 = bannerImage1To5;
    this.bannerImage1To6 = bannerImage1To6;
  }

  @NonNull
  public static ListItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through the library with the given component and returns its binding.
    return ViewDataBinding.<ListItemHomeBannerBinding>inflateInternal(inflater, R.layout.list_item_home_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root is returned detached.
    return ViewDataBinding.<ListItemHomeBannerBinding>inflateInternal(inflater, R.layout.list_item_home_banner, null, false, component);
  }

  @NonNull
  public static ListItemHomeBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The cast assumes the view was inflated from
    // list_item_home_banner.
    return (ListItemHomeBannerBinding)bind(component, view, R.layout.list_item_home_banner);
  }
}
