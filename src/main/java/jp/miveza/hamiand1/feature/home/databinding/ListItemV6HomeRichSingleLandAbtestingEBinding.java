/*
 * Gives typed, non-null access to the twelve views of the
 * list_item_v6_home_rich_single_land_abtesting_e layout. It also offers static ways to get one,
 * either by inflating the layout or by wrapping a view already inflated from it. Each overload
 * without a component argument fetches DataBindingUtil.getDefaultComponent() and forwards to its
 * deprecated twin, which passes the layout id to ViewDataBinding to produce the object. The view
 * fields are set once in the constructor and never reassigned. No data is declared or observed
 * here, so callers fill the views themselves.
 */
package jp.miveza.hamiand1.feature.home.databinding;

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

import jp.miveza.hamiand1.feature.home.R;
import jp.miveza.hamiand1.tver.core.common.ui.customview.FitUpperRightImageView;

public abstract class ListItemV6HomeRichSingleLandAbtestingEBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIcon;

  /**
   * Declared as FitUpperRightImageView rather than ImageView, so callers reach that class's own
   * members without a cast.
   */
  @NonNull
  public final FitUpperRightImageView backGroundImage;

  @NonNull
  public final ConstraintLayout backGroundImageFlame;

  /**
   * A CardView in this layout, so callers can use card-specific setters on it directly.
   */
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
   * Only stores the views it is handed, in parameter order. Several parameters share a type:
   * description and description2 are both TextView, and titleFlame and backGroundImageFlame are
   * both ConstraintLayout. A subclass passing them out of order still compiles but wires fields to
   * the wrong views. _localFieldCount goes straight to ViewDataBinding.
   */
  protected ListItemV6HomeRichSingleLandAbtestingEBinding(Object _bindingComponent, View _root,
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
  public static ListItemV6HomeRichSingleLandAbtestingEBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemV6HomeRichSingleLandAbtestingEBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the static return type; the object's actual class is whatever
    // ViewDataBinding builds for this layout id.
    return ViewDataBinding.<ListItemV6HomeRichSingleLandAbtestingEBinding>inflateInternal(inflater, R.layout.list_item_v6_home_rich_single_land_abtesting_e, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemV6HomeRichSingleLandAbtestingEBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemV6HomeRichSingleLandAbtestingEBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the inflated root carries no parent-derived layout
    // parameters.
    return ViewDataBinding.<ListItemV6HomeRichSingleLandAbtestingEBinding>inflateInternal(inflater, R.layout.list_item_v6_home_rich_single_land_abtesting_e, null, false, component);
  }

  public static ListItemV6HomeRichSingleLandAbtestingEBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemV6HomeRichSingleLandAbtestingEBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from this same layout.
    return (ListItemV6HomeRichSingleLandAbtestingEBinding)bind(component, view, R.layout.list_item_v6_home_rich_single_land_abtesting_e);
  }
}
