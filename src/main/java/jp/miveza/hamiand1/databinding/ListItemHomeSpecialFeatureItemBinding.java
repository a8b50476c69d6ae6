/*
 * Declares typed handles to the four views of the list_item_home_special_feature_item layout: two
 * title texts, a ShapeableImageView thumbnail and the specialFeatureCell container. The class also
 * provides the static inflate and bind entry points. inflate reaches
 * ViewDataBinding.inflateInternal with that layout id. bind reaches ViewDataBinding.bind for an
 * existing view. Overloads that omit a component use DataBindingUtil.getDefaultComponent().
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

public abstract class ListItemHomeSpecialFeatureItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView episodeTitle;

  @NonNull
  public final AppCompatTextView programTitle;

  @NonNull
  public final ConstraintLayout specialFeatureCell;

  @NonNull
  public final ShapeableImageView thumbnailImage;

  /**
   * Passes the first three arguments to ViewDataBinding and stores each view in the same-named
   * field. episodeTitle and programTitle share a type, so their order must match the declaration
   * or the titles would be crossed without any compile error.
   */
  protected ListItemHomeSpecialFeatureItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView episodeTitle, AppCompatTextView programTitle,
      ConstraintLayout specialFeatureCell, ShapeableImageView thumbnailImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeTitle = episodeTitle;
    this.programTitle = programTitle;
    this.specialFeatureCell = specialFeatureCell;
    this.thumbnailImage = thumbnailImage;
  }

  /**
   * Uses the default component. attachToRoot true adds the view to root; false lets root only lend
   * layout parameters.
   */
  @NonNull
  public static ListItemHomeSpecialFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeSpecialFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes the inflated XML and the binding class created for it.
    return ViewDataBinding.<ListItemHomeSpecialFeatureItemBinding>inflateInternal(inflater, R.layout.list_item_home_special_feature_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied.
   */
  @NonNull
  public static ListItemHomeSpecialFeatureItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeSpecialFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemHomeSpecialFeatureItemBinding>inflateInternal(inflater, R.layout.list_item_home_special_feature_item, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of creating a new one.
   */
  public static ListItemHomeSpecialFeatureItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHomeSpecialFeatureItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class by layout id, and the cast narrows it to this
    // type.
    return (ListItemHomeSpecialFeatureItemBinding)bind(component, view, R.layout.list_item_home_special_feature_item);
  }
}
