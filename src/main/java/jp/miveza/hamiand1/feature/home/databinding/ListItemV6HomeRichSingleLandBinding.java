/*
 * Gives typed, non-null access to ten views of the list_item_v6_home_rich_single_land layout, with
 * static factories that inflate the layout or attach to a view already inflated from it. Factories
 * without a component argument look up DataBindingUtil.getDefaultComponent() and delegate to their
 * deprecated counterparts, which give the layout id to ViewDataBinding. The view references are
 * final and assigned only in the protected constructor; callers set their contents directly.
 */
package jp.miveza.hamiand1.feature.home.databinding;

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

import jp.miveza.hamiand1.feature.home.R;
import jp.miveza.hamiand1.tver.core.common.ui.customview.FitUpperRightImageView;

public abstract class ListItemV6HomeRichSingleLandBinding extends ViewDataBinding {
  @NonNull
  public final FitUpperRightImageView backGroundImage;

  /**
   * Not the root of this layout; the concrete class holds the root separately, so this is a child
   * frame.
   */
  @NonNull
  public final ConstraintLayout backGroundImageFlame;

  /**
   * Here a ConstraintLayout, unlike the CardView used by the abtesting variants.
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
   * Stores views in parameter order only. Three ConstraintLayout and three TextView parameters sit
   * side by side, so a misordered call compiles yet points fields at the wrong views.
   */
  protected ListItemV6HomeRichSingleLandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FitUpperRightImageView backGroundImage,
      ConstraintLayout backGroundImageFlame, ConstraintLayout contentsFlame, ImageView contentsImage,
      TextView description, TextView description2, TextView title, ConstraintLayout titleFlame,
      ImageView titleImage, View view) {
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
  public static ListItemV6HomeRichSingleLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot false lets the inflater apply root's layout parameters
    // without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemV6HomeRichSingleLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the binding through ViewDataBinding for this layout id; the generic argument sets
    // only the compile-time return type.
    return ViewDataBinding.<ListItemV6HomeRichSingleLandBinding>inflateInternal(inflater, R.layout.list_item_v6_home_rich_single_land, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemV6HomeRichSingleLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemV6HomeRichSingleLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so no parent layout parameters are applied.
    return ViewDataBinding.<ListItemV6HomeRichSingleLandBinding>inflateInternal(inflater, R.layout.list_item_v6_home_rich_single_land, null, false, component);
  }

  /**
   * Wraps a view that was inflated from list_item_v6_home_rich_single_land, using the default
   * component.
   */
  public static ListItemV6HomeRichSingleLandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemV6HomeRichSingleLandBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view came from that layout.
    return (ListItemV6HomeRichSingleLandBinding)bind(component, view, R.layout.list_item_v6_home_rich_single_land);
  }
}
