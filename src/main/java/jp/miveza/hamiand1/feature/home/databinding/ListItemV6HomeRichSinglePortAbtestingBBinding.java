/*
 * Gives typed, non-null access to the eleven views of the
 * list_item_v6_home_rich_single_port_abtesting_b layout, obtained either by inflation or by
 * wrapping an existing view from that layout. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, where
 * ViewDataBinding receives the layout id. References are fixed in the constructor. Nothing
 * declares or observes data, so callers populate the views.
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

public abstract class ListItemV6HomeRichSinglePortAbtestingBBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIcon;

  /**
   * Typed as FitUpperRightImageView so its own members need no cast.
   */
  @NonNull
  public final FitUpperRightImageView backGroundImage;

  @NonNull
  public final ConstraintLayout backGroundImageFlame;

  /**
   * A CardView here, giving direct access to card-specific setters.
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
   * This layout has titleBack, and neither titleBackTop nor the view field of the land variants.
   */
  @NonNull
  public final View titleBack;

  @NonNull
  public final ConstraintLayout titleFlame;

  @NonNull
  public final ImageView titleImage;

  /**
   * Assigns views strictly by parameter position. Same-typed neighbours such as description and
   * description2, or titleFlame and backGroundImageFlame, can be swapped by a caller without a
   * compile error.
   */
  protected ListItemV6HomeRichSinglePortAbtestingBBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowIcon, FitUpperRightImageView backGroundImage,
      ConstraintLayout backGroundImageFlame, CardView contentsFlame, ImageView contentsImage,
      TextView description, TextView description2, TextView title, View titleBack,
      ConstraintLayout titleFlame, ImageView titleImage) {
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
    this.titleFlame = titleFlame;
    this.titleImage = titleImage;
  }

  @NonNull
  public static ListItemV6HomeRichSinglePortAbtestingBBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false means root only provides layout parameters; adding the view to a parent
    // is left to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemV6HomeRichSinglePortAbtestingBBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // ViewDataBinding produces the object for this layout id; the type argument only shapes the
    // declared return type.
    return ViewDataBinding.<ListItemV6HomeRichSinglePortAbtestingBBinding>inflateInternal(inflater, R.layout.list_item_v6_home_rich_single_port_abtesting_b, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemV6HomeRichSinglePortAbtestingBBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemV6HomeRichSinglePortAbtestingBBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false attachToRoot: the root is inflated detached.
    return ViewDataBinding.<ListItemV6HomeRichSinglePortAbtestingBBinding>inflateInternal(inflater, R.layout.list_item_v6_home_rich_single_port_abtesting_b, null, false, component);
  }

  public static ListItemV6HomeRichSinglePortAbtestingBBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemV6HomeRichSinglePortAbtestingBBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from the abtesting_b layout.
    return (ListItemV6HomeRichSinglePortAbtestingBBinding)bind(component, view, R.layout.list_item_v6_home_rich_single_port_abtesting_b);
  }
}
