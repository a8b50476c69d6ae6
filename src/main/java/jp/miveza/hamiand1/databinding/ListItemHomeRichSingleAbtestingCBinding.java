/*
 * Typed holder for the views of list_item_home_rich_single_abtesting_c, which adds titleBackTop
 * and topGuideline to the views of the B variant. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with that layout id, and bind wraps an already inflated root
 * through ViewDataBinding.bind. The runtime returns a subclass whose constructor fills every
 * field. Overloads without a component argument supply DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.view.FitUpperRightImageView;

/**
 * Only the data binding runtime creates instances, choosing the subclass that matches the layout
 * id.
 */
public abstract class ListItemHomeRichSingleAbtestingCBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final FitUpperRightImageView backGroundImage;

  @NonNull
  public final ConstraintLayout backGroundImageFlame;

  @NonNull
  public final ImageView contentsImage;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView description2;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleBackBottom;

  @NonNull
  public final View titleBackTop;

  @NonNull
  public final ConstraintLayout titleFlame;

  @NonNull
  public final ImageView titleImage;

  /**
   * A ConstraintLayout Guideline is a layout-only helper and draws nothing. It is exposed like the
   * other views.
   */
  @NonNull
  public final Guideline topGuideline;

  /**
   * Stores the views located by the subclass. _localFieldCount goes to ViewDataBinding to size its
   * observed-field table.
   */
  protected ListItemHomeRichSingleAbtestingCBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowIcon, FitUpperRightImageView backGroundImage,
      ConstraintLayout backGroundImageFlame, ImageView contentsImage, TextView description,
      TextView description2, TextView title, View titleBackBottom, View titleBackTop,
      ConstraintLayout titleFlame, ImageView titleImage, Guideline topGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.backGroundImage = backGroundImage;
    this.backGroundImageFlame = backGroundImageFlame;
    this.contentsImage = contentsImage;
    this.description = description;
    this.description2 = description2;
    this.title = title;
    this.titleBackBottom = titleBackBottom;
    this.titleBackTop = titleBackTop;
    this.titleFlame = titleFlame;
    this.titleImage = titleImage;
    this.topGuideline = topGuideline;
  }

  @NonNull
  public static ListItemHomeRichSingleAbtestingCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false keeps the new view detached, while root, when not null, still supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemHomeRichSingleAbtestingCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemHomeRichSingleAbtestingCBinding>inflateInternal(inflater, R.layout.list_item_home_rich_single_abtesting_c, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHomeRichSingleAbtestingCBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemHomeRichSingleAbtestingCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemHomeRichSingleAbtestingCBinding>inflateInternal(inflater, R.layout.list_item_home_rich_single_abtesting_c, null, false, component);
  }

  public static ListItemHomeRichSingleAbtestingCBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHomeRichSingleAbtestingCBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime resolves the binding from the layout id, so the cast holds only if view is the
    // root of this layout.
    return (ListItemHomeRichSingleAbtestingCBinding)bind(component, view, R.layout.list_item_home_rich_single_abtesting_c);
  }
}
