/*
 * Typed view references for R.layout.list_item_home_rich_single_land_abtesting_d, plus static
 * factories to inflate that layout or wrap an inflated view of it. Inflation goes through
 * ViewDataBinding.inflateInternal and wrapping goes through ViewDataBinding.bind, both keyed by
 * this layout id. From that id the library builds ListItemHomeRichSingleLandAbtestingDBindingImpl,
 * which fills the protected constructor from the views it found. Missing component arguments
 * become DataBindingUtil.getDefaultComponent().
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.view.FitUpperRightImageView;

/**
 * Unlike the C and E variants there is no titleBackTop field. Per the Impl, backGroundImageFlame
 * is the layout's root view itself.
 */
public abstract class ListItemHomeRichSingleLandAbtestingDBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final FitUpperRightImageView backGroundImage;

  /**
   * This field and getRoot() refer to the same ConstraintLayout, since the Impl passes bindings[0]
   * for it.
   */
  @NonNull
  public final ConstraintLayout backGroundImageFlame;

  @NonNull
  public final CardView contentsFlame;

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
   * Arguments are stored without checks, and their order must match the Impl's super call. For
   * example, bindings[10] arrives as arrowIcon.
   */
  protected ListItemHomeRichSingleLandAbtestingDBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowIcon, FitUpperRightImageView backGroundImage,
      ConstraintLayout backGroundImageFlame, CardView contentsFlame, ImageView contentsImage,
      TextView description, TextView description2, TextView title, ConstraintLayout titleFlame,
      ImageView titleImage, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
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
  public static ListItemHomeRichSingleLandAbtestingDBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root at once; with false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with component parameter.
   */
  @Deprecated
  @NonNull
  public static ListItemHomeRichSingleLandAbtestingDBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemHomeRichSingleLandAbtestingDBinding>inflateInternal(inflater, R.layout.list_item_home_rich_single_land_abtesting_d, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHomeRichSingleLandAbtestingDBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} with component parameter.
   */
  @Deprecated
  @NonNull
  public static ListItemHomeRichSingleLandAbtestingDBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemHomeRichSingleLandAbtestingDBinding>inflateInternal(inflater, R.layout.list_item_home_rich_single_land_abtesting_d, null, false, component);
  }

  @NonNull
  public static ListItemHomeRichSingleLandAbtestingDBinding bind(@NonNull View view) {
    // Returns any binding already stored on the view. Otherwise the view must carry this layout's
    // tag, or DataBindingUtil throws IllegalArgumentException.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} with component parameter.
   */
  @Deprecated
  @NonNull
  public static ListItemHomeRichSingleLandAbtestingDBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemHomeRichSingleLandAbtestingDBinding)bind(component, view, R.layout.list_item_home_rich_single_land_abtesting_d);
  }
}
