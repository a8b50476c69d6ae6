/*
 * Holds typed references to the four views of the list_item_video_top_link_in_series layout and
 * creates them through the data binding library. The inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads end in the inherited
 * ViewDataBinding.bind with the same id. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so any binding these factories
 * return is a subclass instance that found the views and passed them up.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

public abstract class ListItemVideoTopLinkInSeriesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView linkAnother;

  @NonNull
  public final AppCompatTextView linkToTop;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Stores the views the subclass has already located, once, in final fields; _localFieldCount is
   * the number of observable fields the superclass tracks for this layout.
   */
  protected ListItemVideoTopLinkInSeriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView linkAnother, AppCompatTextView linkToTop,
      ShapeableImageView thumbnail, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkAnother = linkAnother;
    this.linkToTop = linkToTop;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @NonNull
  public static ListItemVideoTopLinkInSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root also supplies layout parameters for the inflated view when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_video_top_link_in_series, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListItemVideoTopLinkInSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets the generic result of inflateInternal be returned without a
    // cast.
    return ViewDataBinding.<ListItemVideoTopLinkInSeriesBinding>inflateInternal(inflater, R.layout.list_item_video_top_link_in_series, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemVideoTopLinkInSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_video_top_link_in_series, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemVideoTopLinkInSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemVideoTopLinkInSeriesBinding>inflateInternal(inflater, R.layout.list_item_video_top_link_in_series, null, false, component);
  }

  public static ListItemVideoTopLinkInSeriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ListItemVideoTopLinkInSeriesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This three-argument call resolves to the inherited static ViewDataBinding.bind(Object, View,
    // int), not to this class's bind(View, Object), because the argument order differs. Its result
    // is then cast to this type.
    return (ListItemVideoTopLinkInSeriesBinding)bind(component, view, R.layout.list_item_video_top_link_in_series);
  }
}
