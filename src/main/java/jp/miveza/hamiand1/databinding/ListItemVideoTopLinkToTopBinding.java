/*
 * Typed handle for the link-to-top layout, holding a LinearLayout named linkButtonContainer, two
 * text views (linkToTop and title) and a Material ShapeableImageView named thumbnail. inflate
 * builds list_item_video_top_link_to_top through inflateInternal, and bind wraps an existing view
 * of that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and otherwise behave the same. The protected constructor
 * stores each view once in a final field.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

public abstract class ListItemVideoTopLinkToTopBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linkButtonContainer;

  @NonNull
  public final AppCompatTextView linkToTop;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final AppCompatTextView title;

  /**
   * linkToTop and title are both AppCompatTextView, so their order must follow the parameter list;
   * a swap compiles without error.
   */
  protected ListItemVideoTopLinkToTopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linkButtonContainer, AppCompatTextView linkToTop,
      ShapeableImageView thumbnail, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkButtonContainer = linkButtonContainer;
    this.linkToTop = linkToTop;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @NonNull
  public static ListItemVideoTopLinkToTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemVideoTopLinkToTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with root as parent; the view is attached only if attachToRoot is true.
    return ViewDataBinding.<ListItemVideoTopLinkToTopBinding>inflateInternal(inflater, R.layout.list_item_video_top_link_to_top, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemVideoTopLinkToTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemVideoTopLinkToTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the view is returned detached.
    return ViewDataBinding.<ListItemVideoTopLinkToTopBinding>inflateInternal(inflater, R.layout.list_item_video_top_link_to_top, null, false, component);
  }

  public static ListItemVideoTopLinkToTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   */
  @Deprecated
  public static ListItemVideoTopLinkToTopBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library uses the layout ID to build the binding for view before it is cast here.
    return (ListItemVideoTopLinkToTopBinding)bind(component, view, R.layout.list_item_video_top_link_to_top);
  }
}
