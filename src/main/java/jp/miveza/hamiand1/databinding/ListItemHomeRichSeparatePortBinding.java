/*
 * Exposes a typed handle to the views of the list_item_home_rich_separate_port layout, so callers
 * reach each child view through a final field instead of a lookup by id. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout id, and bind hands an existing view to
 * ViewDataBinding.bind. Both return a subclass instance whose constructor fills the fields.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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
 * Instances come only from the inflate and bind factories, which let the data binding runtime
 * choose the concrete subclass for the layout.
 */
public abstract class ListItemHomeRichSeparatePortBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so a holder can cache the
   * binding and read views from it repeatedly.
   */
  @NonNull
  public final FitUpperRightImageView backGroundImage;

  @NonNull
  public final ConstraintLayout backGroundImageFlame;

  @NonNull
  public final ConstraintLayout contentsFlame;

  @NonNull
  public final ImageView contentsImage1;

  @NonNull
  public final ImageView contentsImage2;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView description2;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final ConstraintLayout titleFlame;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final View view2;

  /**
   * Takes views already found in the inflated tree, and forwards _localFieldCount so
   * ViewDataBinding can size its table of observed fields.
   */
  protected ListItemHomeRichSeparatePortBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FitUpperRightImageView backGroundImage,
      ConstraintLayout backGroundImageFlame, ConstraintLayout contentsFlame,
      ImageView contentsImage1, ImageView contentsImage2, TextView description,
      TextView description2, Guideline guideline2, TextView title1, TextView title2,
      ConstraintLayout titleFlame, ImageView titleImage, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backGroundImage = backGroundImage;
    this.backGroundImageFlame = backGroundImageFlame;
    this.contentsFlame = contentsFlame;
    this.contentsImage1 = contentsImage1;
    this.contentsImage2 = contentsImage2;
    this.description = description;
    this.description2 = description2;
    this.guideline2 = guideline2;
    this.title1 = title1;
    this.title2 = title2;
    this.titleFlame = titleFlame;
    this.titleImage = titleImage;
    this.view2 = view2;
  }

  @NonNull
  public static ListItemHomeRichSeparatePortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, the parent only supplies layout
    // parameters and the caller adds the view later, as list adapters do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemHomeRichSeparatePortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemHomeRichSeparatePortBinding>inflateInternal(inflater, R.layout.list_item_home_rich_separate_port, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHomeRichSeparatePortBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemHomeRichSeparatePortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemHomeRichSeparatePortBinding>inflateInternal(inflater, R.layout.list_item_home_rich_separate_port, null, false, component);
  }

  public static ListItemHomeRichSeparatePortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHomeRichSeparatePortBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime picks the binding by layout id, so view must be the root of this layout for the
    // cast to hold.
    return (ListItemHomeRichSeparatePortBinding)bind(component, view, R.layout.list_item_home_rich_separate_port);
  }
}
