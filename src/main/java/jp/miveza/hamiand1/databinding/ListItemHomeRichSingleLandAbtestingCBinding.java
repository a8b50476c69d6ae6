/*
 * Gives typed, final references to the views of
 * R.layout.list_item_home_rich_single_land_abtesting_c. It also offers static factories that
 * either inflate that layout or wrap a view already inflated from it. Both inflate paths end in
 * ViewDataBinding.inflateInternal and both bind paths end in ViewDataBinding.bind, each passing
 * this layout id. From that id the data binding mapper creates
 * ListItemHomeRichSingleLandAbtestingCBindingImpl, whose constructor finds the views and calls the
 * protected constructor here. Overloads without a component argument fill in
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.view.FitUpperRightImageView;

/**
 * Holds the same view set as the E variant. Against the plain ListItemHomeRichSingleLandBinding it
 * adds arrowIcon and titleBackTop, and it types contentsFlame as a CardView rather than a
 * ConstraintLayout.
 */
public abstract class ListItemHomeRichSingleLandAbtestingCBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final FitUpperRightImageView backGroundImage;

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
  public final View titleBackTop;

  @NonNull
  public final ConstraintLayout titleFlame;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final View view;

  /**
   * _localFieldCount is the number of observable objects the binding watches; the Impl passes 0.
   * The view arguments come from the slots that mapBindings filled.
   */
  protected ListItemHomeRichSingleLandAbtestingCBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowIcon, FitUpperRightImageView backGroundImage,
      ConstraintLayout backGroundImageFlame, CardView contentsFlame, ImageView contentsImage,
      TextView description, TextView description2, TextView title, View titleBackTop,
      ConstraintLayout titleFlame, ImageView titleImage, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.backGroundImage = backGroundImage;
    this.backGroundImageFlame = backGroundImageFlame;
    this.contentsFlame = contentsFlame;
    this.contentsImage = contentsImage;
    this.description = description;
    this.description2 = description2;
    this.title = title;
    this.titleBackTop = titleBackTop;
    this.titleFlame = titleFlame;
    this.titleImage = titleImage;
    this.view = view;
  }

  @NonNull
  public static ListItemHomeRichSingleLandAbtestingCBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with component parameter.
   */
  @Deprecated
  @NonNull
  public static ListItemHomeRichSingleLandAbtestingCBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, which builds the binding registered for
    // this layout id; the type argument only types the result.
    return ViewDataBinding.<ListItemHomeRichSingleLandAbtestingCBinding>inflateInternal(inflater, R.layout.list_item_home_rich_single_land_abtesting_c, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHomeRichSingleLandAbtestingCBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no parent layout params until it is added
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} with component parameter.
   */
  @Deprecated
  @NonNull
  public static ListItemHomeRichSingleLandAbtestingCBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemHomeRichSingleLandAbtestingCBinding>inflateInternal(inflater, R.layout.list_item_home_rich_single_land_abtesting_c, null, false, component);
  }

  /**
   * If the view already holds a binding, that binding is returned as is. Otherwise the view must
   * carry this layout's tag, or DataBindingUtil throws IllegalArgumentException.
   */
  @NonNull
  public static ListItemHomeRichSingleLandAbtestingCBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} with component parameter.
   */
  @Deprecated
  @NonNull
  public static ListItemHomeRichSingleLandAbtestingCBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemHomeRichSingleLandAbtestingCBinding)bind(component, view, R.layout.list_item_home_rich_single_land_abtesting_c);
  }
}
