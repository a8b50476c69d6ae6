/*
 * Gives typed access to ten views of the list_item_home_rich_separate_land layout: two content
 * image and title pairs, a header image over its backing view, two descriptions and a framed
 * background image. The inflate overloads inflate that layout resource, and bind attaches to a
 * view already inflated from it. ViewDataBinding creates the concrete subclass in both cases, and
 * that subclass sets each final field once through the protected constructor. Omitting the
 * component argument passes DataBindingUtil's default component to the deprecated overloads'
 * logic.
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

public abstract class ListItemHomeRichSeparateLandBinding extends ViewDataBinding {
  @NonNull
  public final FitUpperRightImageView backGroundImage;

  @NonNull
  public final ConstraintLayout backGroundImageFlame;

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
  public final ImageView titleImage;

  /**
   * Receives the located views in a fixed order. Four TextViews and three ImageViews share types,
   * so a swapped pair compiles yet binds fields to the wrong views.
   */
  protected ListItemHomeRichSeparateLandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FitUpperRightImageView backGroundImage,
      ConstraintLayout backGroundImageFlame, ImageView contentsImage1, ImageView contentsImage2,
      TextView description, TextView description2, TextView title1, TextView title2, View titleBack,
      ImageView titleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backGroundImage = backGroundImage;
    this.backGroundImageFlame = backGroundImageFlame;
    this.contentsImage1 = contentsImage1;
    this.contentsImage2 = contentsImage2;
    this.description = description;
    this.description2 = description2;
    this.title1 = title1;
    this.title2 = title2;
    this.titleBack = titleBack;
    this.titleImage = titleImage;
  }

  @NonNull
  public static ListItemHomeRichSeparateLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A true attachToRoot adds the inflated view to root, so root must then be non-null. With
    // false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeRichSeparateLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by resource id and returns the library's binding for that layout as
    // this type.
    return ViewDataBinding.<ListItemHomeRichSeparateLandBinding>inflateInternal(inflater, R.layout.list_item_home_rich_separate_land, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHomeRichSeparateLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeRichSeparateLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent or attaching; layout parameters come only once the caller adds the
    // view.
    return ViewDataBinding.<ListItemHomeRichSeparateLandBinding>inflateInternal(inflater, R.layout.list_item_home_rich_separate_land, null, false, component);
  }

  public static ListItemHomeRichSeparateLandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHomeRichSeparateLandBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view came from list_item_home_rich_separate_land.
    return (ListItemHomeRichSeparateLandBinding)bind(component, view, R.layout.list_item_home_rich_separate_land);
  }
}
