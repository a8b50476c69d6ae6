/*
 * Gives typed, non-null access to ten views of the list_item_v6_home_rich_single layout and static
 * factories that inflate or wrap it. Its views differ from the A/B-testing variants: it has
 * contentsFlame and a single titleBack view, but no arrowIcon, titleBackTop or topGuideline. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout's id. bind wraps a
 * root view that is already inflated. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

/**
 * Callers reach the layout's views through these fields. Each is assigned once in the constructor.
 */
public abstract class ListItemV6HomeRichSingleBinding extends ViewDataBinding {
  @NonNull
  public final FitUpperRightImageView backGroundImage;

  @NonNull
  public final ConstraintLayout backGroundImageFlame;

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
  public final View titleBack;

  @NonNull
  public final ConstraintLayout titleFlame;

  @NonNull
  public final ImageView titleImage;

  /**
   * The concrete subclass passes each view already cast. _localFieldCount is forwarded to
   * ViewDataBinding unchanged.
   */
  protected ListItemV6HomeRichSingleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FitUpperRightImageView backGroundImage,
      ConstraintLayout backGroundImageFlame, ConstraintLayout contentsFlame, ImageView contentsImage,
      TextView description, TextView description2, TextView title, View titleBack,
      ConstraintLayout titleFlame, ImageView titleImage) {
    super(_bindingComponent, _root, _localFieldCount);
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
  public static ListItemV6HomeRichSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates. With attachToRoot false, a non-null root only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemV6HomeRichSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This inflates list_item_v6_home_rich_single specifically. The type argument types the result
    // as this binding.
    return ViewDataBinding.<ListItemV6HomeRichSingleBinding>inflateInternal(inflater, R.layout.list_item_v6_home_rich_single, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemV6HomeRichSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemV6HomeRichSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and not attached, so the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<ListItemV6HomeRichSingleBinding>inflateInternal(inflater, R.layout.list_item_v6_home_rich_single, null, false, component);
  }

  public static ListItemV6HomeRichSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemV6HomeRichSingleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for the root view of this layout. A root inflated from another layout
    // fails it.
    return (ListItemV6HomeRichSingleBinding)bind(component, view, R.layout.list_item_v6_home_rich_single);
  }
}
