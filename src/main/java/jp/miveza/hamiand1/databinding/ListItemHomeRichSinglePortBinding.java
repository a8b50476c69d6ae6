/*
 * Declares typed handles to the ten views of the list_item_home_rich_single_port layout, together
 * with the static inflate and bind entry points. The inflate overloads reach
 * ViewDataBinding.inflateInternal with that layout id. The bind overloads reach
 * ViewDataBinding.bind for a view that already exists. Forms that take no component use
 * DataBindingUtil.getDefaultComponent(). The fields are final, and the protected constructor sets
 * them once from what ListItemHomeRichSinglePortBindingImpl finds in the view tree.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.view.FitUpperRightImageView;

public abstract class ListItemHomeRichSinglePortBinding extends ViewDataBinding {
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
   * Forwards the first three arguments to ViewDataBinding and stores each view in the field of the
   * same name. Argument order matters: three ConstraintLayouts, two ImageViews and three TextViews
   * share types, so a swap compiles but binds the wrong view.
   */
  protected ListItemHomeRichSinglePortBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FitUpperRightImageView backGroundImage,
      ConstraintLayout backGroundImageFlame, ConstraintLayout contentsFlame,
      ImageView contentsImage, TextView description, TextView description2, TextView title,
      View titleBack, ConstraintLayout titleFlame, ImageView titleImage) {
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

  /**
   * Uses the default component. attachToRoot true adds the view to root, while false lets root
   * only lend layout parameters. root may be null.
   */
  @NonNull
  public static ListItemHomeRichSinglePortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeRichSinglePortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the XML to inflate and the binding class built for it.
    return ViewDataBinding.<ListItemHomeRichSinglePortBinding>inflateInternal(inflater, R.layout.list_item_home_rich_single_port, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root gets no container layout parameters.
   */
  @NonNull
  public static ListItemHomeRichSinglePortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeRichSinglePortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ListItemHomeRichSinglePortBinding>inflateInternal(inflater, R.layout.list_item_home_rich_single_port, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout rather than inflating a new one.
   */
  public static ListItemHomeRichSinglePortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHomeRichSinglePortBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind uses the layout id to choose the binding class; the cast narrows the
    // result to this type.
    return (ListItemHomeRichSinglePortBinding)bind(component, view, R.layout.list_item_home_rich_single_port);
  }
}
