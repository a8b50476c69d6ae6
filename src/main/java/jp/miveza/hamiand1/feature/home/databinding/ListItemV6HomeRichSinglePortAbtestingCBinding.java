/*
 * Gives typed, non-null access to the twelve views of the
 * list_item_v6_home_rich_single_port_abtesting_c layout. It exposes static factories that either
 * inflate the layout or wrap a view already inflated from it. Overloads lacking a component
 * argument fetch DataBindingUtil.getDefaultComponent() and delegate to deprecated ones, which pass
 * the layout id to ViewDataBinding. The view references are assigned once in the constructor. No
 * data is declared or observed, so callers fill the views. This layout carries both titleBack and
 * titleBackTop.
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

public abstract class ListItemV6HomeRichSinglePortAbtestingCBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIcon;

  /**
   * Typed as FitUpperRightImageView, so that class's own members are reachable without a cast.
   */
  @NonNull
  public final FitUpperRightImageView backGroundImage;

  @NonNull
  public final ConstraintLayout backGroundImageFlame;

  /**
   * A CardView, so card-specific setters are available directly.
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

  /**
   * titleBack and titleBackTop are both plain View and adjacent in the constructor, so swapping
   * them there goes unnoticed by the compiler.
   */
  @NonNull
  public final View titleBack;

  @NonNull
  public final View titleBackTop;

  @NonNull
  public final ConstraintLayout titleFlame;

  @NonNull
  public final ImageView titleImage;

  /**
   * Stores each view by parameter position only; besides the two title backs, description and
   * description2 are same-typed neighbours that a misordered caller would silently exchange.
   * _localFieldCount is forwarded untouched to ViewDataBinding.
   */
  protected ListItemV6HomeRichSinglePortAbtestingCBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowIcon, FitUpperRightImageView backGroundImage,
      ConstraintLayout backGroundImageFlame, CardView contentsFlame, ImageView contentsImage,
      TextView description, TextView description2, TextView title, View titleBack,
      View titleBackTop, ConstraintLayout titleFlame, ImageView titleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.backGroundImage = backGroundImage;
    this.backGroundImageFlame = backGroundImageFlame;
    this.contentsFlame = contentsFlame;
    this.contentsImage = contentsImage;
    this.description = description;
    this.description2 = description2;
    this.title = title;
    this.titleBack = titleBack;
    this.titleBackTop = titleBackTop;
    this.titleFlame = titleFlame;
    this.titleImage = titleImage;
  }

  @NonNull
  public static ListItemV6HomeRichSinglePortAbtestingCBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root just supplies layout parameters and the returned root view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemV6HomeRichSinglePortAbtestingCBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id selects what ViewDataBinding builds; the type argument affects only the
    // declared return type.
    return ViewDataBinding.<ListItemV6HomeRichSinglePortAbtestingCBinding>inflateInternal(inflater, R.layout.list_item_v6_home_rich_single_port_abtesting_c, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemV6HomeRichSinglePortAbtestingCBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemV6HomeRichSinglePortAbtestingCBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the root is inflated detached, without parent layout
    // parameters.
    return ViewDataBinding.<ListItemV6HomeRichSinglePortAbtestingCBinding>inflateInternal(inflater, R.layout.list_item_v6_home_rich_single_port_abtesting_c, null, false, component);
  }

  /**
   * Wraps an existing view using the default component.
   */
  public static ListItemV6HomeRichSinglePortAbtestingCBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemV6HomeRichSinglePortAbtestingCBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast presumes view was inflated from the abtesting_c layout.
    return (ListItemV6HomeRichSinglePortAbtestingCBinding)bind(component, view, R.layout.list_item_v6_home_rich_single_port_abtesting_c);
  }
}
