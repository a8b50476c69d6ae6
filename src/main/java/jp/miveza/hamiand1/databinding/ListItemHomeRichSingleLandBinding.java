/*
 * Typed view references for R.layout.list_item_home_rich_single_land, with static factories to
 * inflate that layout or wrap one of its inflated views. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload in ViewDataBinding.bind, keyed by this
 * layout id. From that id the library creates the registered subclass, which passes the views it
 * found to the protected constructor. Calls without a component use
 * DataBindingUtil.getDefaultComponent().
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

/**
 * Smallest view set of the four rich single land bindings here: there is no arrowIcon or
 * titleBackTop, and contentsFlame is a ConstraintLayout rather than a CardView.
 */
public abstract class ListItemHomeRichSingleLandBinding extends ViewDataBinding {
  @NonNull
  public final FitUpperRightImageView backGroundImage;

  @NonNull
  public final ConstraintLayout backGroundImageFlame;

  /**
   * Typed as a ConstraintLayout here, so code written against the CardView contentsFlame of the
   * other variants cannot take this field unchanged.
   */
  @NonNull
  public final ConstraintLayout contentsFlame;

  @NonNull
  public final ImageView contentsImage;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView description2;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleFlame;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final View view;

  /**
   * Each argument is stored unchanged; _localFieldCount goes to ViewDataBinding for its observer
   * bookkeeping.
   */
  protected ListItemHomeRichSingleLandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FitUpperRightImageView backGroundImage,
      ConstraintLayout backGroundImageFlame, ConstraintLayout contentsFlame,
      ImageView contentsImage, TextView description, TextView description2, TextView title,
      ConstraintLayout titleFlame, ImageView titleImage, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backGroundImage = backGroundImage;
    this.backGroundImageFlame = backGroundImageFlame;
    this.contentsFlame = contentsFlame;
    this.contentsImage = contentsImage;
    this.description = description;
    this.description2 = description2;
    this.title = title;
    this.titleFlame = titleFlame;
    this.titleImage = titleImage;
    this.view = view;
  }

  @NonNull
  public static ListItemHomeRichSingleLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root immediately; with false, root is used
    // only as the source of layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with component parameter.
   */
  @Deprecated
  @NonNull
  public static ListItemHomeRichSingleLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemHomeRichSingleLandBinding>inflateInternal(inflater, R.layout.list_item_home_rich_single_land, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHomeRichSingleLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} with component parameter.
   */
  @Deprecated
  @NonNull
  public static ListItemHomeRichSingleLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemHomeRichSingleLandBinding>inflateInternal(inflater, R.layout.list_item_home_rich_single_land, null, false, component);
  }

  @NonNull
  public static ListItemHomeRichSingleLandBinding bind(@NonNull View view) {
    // An existing binding on the view is returned as is. Otherwise the view needs this layout's
    // tag, or DataBindingUtil throws IllegalArgumentException.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} with component parameter.
   */
  @Deprecated
  @NonNull
  public static ListItemHomeRichSingleLandBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemHomeRichSingleLandBinding)bind(component, view, R.layout.list_item_home_rich_single_land);
  }
}
