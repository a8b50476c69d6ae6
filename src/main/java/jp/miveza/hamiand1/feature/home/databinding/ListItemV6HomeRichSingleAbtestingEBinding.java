/*
 * Wraps twelve views of the list_item_v6_home_rich_single_abtesting_e layout in final, non-null
 * fields and provides static factories for the binding. Its field set matches the C binding,
 * including titleBackTop and topGuideline, but it targets the E layout resource. Inflation goes
 * through ViewDataBinding.inflateInternal, and bind wraps a root view already in the hierarchy.
 * The short overloads pass DataBindingUtil.getDefaultComponent() as the component.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.feature.home.R;
import jp.miveza.hamiand1.tver.core.common.ui.customview.FitUpperRightImageView;

/**
 * The fields give callers typed access to the layout's views without searching the hierarchy.
 * Because they are final, a binding never switches to other views.
 */
public abstract class ListItemV6HomeRichSingleAbtestingEBinding extends ViewDataBinding {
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

  @NonNull
  public final Guideline topGuideline;

  /**
   * Each view parameter is copied into the field of the same name. _localFieldCount is passed
   * straight through to the base class.
   */
  protected ListItemV6HomeRichSingleAbtestingEBinding(Object _bindingComponent, View _root,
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
  public static ListItemV6HomeRichSingleAbtestingEBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component. If root is non-null and
    // attachToRoot is false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemV6HomeRichSingleAbtestingEBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the E layout resource and returns its binding typed as this class.
    return ViewDataBinding.<ListItemV6HomeRichSingleAbtestingEBinding>inflateInternal(inflater, R.layout.list_item_v6_home_rich_single_abtesting_e, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemV6HomeRichSingleAbtestingEBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemV6HomeRichSingleAbtestingEBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent, so it gets no parent layout parameters and the caller
    // must attach it.
    return ViewDataBinding.<ListItemV6HomeRichSingleAbtestingEBinding>inflateInternal(inflater, R.layout.list_item_v6_home_rich_single_abtesting_e, null, false, component);
  }

  public static ListItemV6HomeRichSingleAbtestingEBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemV6HomeRichSingleAbtestingEBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for the root of an E layout. A view from another layout fails it.
    return (ListItemV6HomeRichSingleAbtestingEBinding)bind(component, view, R.layout.list_item_v6_home_rich_single_abtesting_e);
  }
}
