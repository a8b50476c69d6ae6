/*
 * Gives typed access to twelve views of the list_item_home_rich_separate layout: two content image
 * and title pairs, plus the background, header and description views. A caller gets an instance by
 * inflating the layout resource or by binding a view already inflated from it. Either way
 * ViewDataBinding creates the concrete subclass, which fills the final fields once through the
 * protected constructor. The component-free overloads pass DataBindingUtil's default component and
 * otherwise match the deprecated ones.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.view.FitUpperRightImageView;

public abstract class ListItemHomeRichSeparateBinding extends ViewDataBinding {
  @NonNull
  public final FitUpperRightImageView backGroundImage;

  @NonNull
  public final ConstraintLayout backGroundImageFlame;

  @NonNull
  public final ConstraintLayout contentsFlame;

  @NonNull
  public final ImageView contentsImage1;

  @NonNull
  public final ImageView contentsImage2;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView description2;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final View titleBack;

  @NonNull
  public final ConstraintLayout titleFlame;

  @NonNull
  public final ImageView titleImage;

  /**
   * Takes views already located in the inflated tree, in a fixed order. With four TextViews, three
   * ImageViews and three ConstraintLayouts among the parameters, a swapped pair still compiles but
   * binds the wrong view to a field.
   */
  protected ListItemHomeRichSeparateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FitUpperRightImageView backGroundImage,
      ConstraintLayout backGroundImageFlame, ConstraintLayout contentsFlame,
      ImageView contentsImage1, ImageView contentsImage2, TextView description,
      TextView description2, TextView title1, TextView title2, View titleBack,
      ConstraintLayout titleFlame, ImageView titleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backGroundImage = backGroundImage;
    this.backGroundImageFlame = backGroundImageFlame;
    this.contentsFlame = contentsFlame;
    this.contentsImage1 = contentsImage1;
    this.contentsImage2 = contentsImage2;
    this.description = description;
    this.description2 = description2;
    this.title1 = title1;
    this.title2 = title2;
    this.titleBack = titleBack;
    this.titleFlame = titleFlame;
    this.titleImage = titleImage;
  }

  @NonNull
  public static ListItemHomeRichSeparateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating with attachToRoot true adds the view to root, which must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeRichSeparateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout resource id and returns the library's binding for that
    // layout, typed as this class.
    return ViewDataBinding.<ListItemHomeRichSeparateBinding>inflateInternal(inflater, R.layout.list_item_home_rich_separate, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHomeRichSeparateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeRichSeparateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the returned root has no parent-derived layout parameters until
    // it is added.
    return ViewDataBinding.<ListItemHomeRichSeparateBinding>inflateInternal(inflater, R.layout.list_item_home_rich_separate, null, false, component);
  }

  public static ListItemHomeRichSeparateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHomeRichSeparateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when view was inflated from list_item_home_rich_separate.
    return (ListItemHomeRichSeparateBinding)bind(component, view, R.layout.list_item_home_rich_separate);
  }
}
