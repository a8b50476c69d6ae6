/*
 * Gives typed access to nine views of the list_item_home_rich_horizontal_rich_port layout through
 * the data-binding library. A caller gets an instance from an inflate overload, which inflates the
 * layout resource, or from bind, which attaches to a view already inflated from it. Both routes
 * hand the work to ViewDataBinding, which creates the concrete subclass, and that subclass fills
 * the final view fields once through the protected constructor. The overloads without a component
 * argument pass DataBindingUtil's default component and then behave like the deprecated overloads.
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
import androidx.recyclerview.widget.RecyclerView;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.view.FitUpperRightImageView;

public abstract class ListItemHomeRichHorizontalRichPortBinding extends ViewDataBinding {
  @NonNull
  public final FitUpperRightImageView backGroundImage;

  @NonNull
  public final ConstraintLayout backGroundImageFlame;

  @NonNull
  public final ConstraintLayout contentsFlame;

  @NonNull
  public final RecyclerView contentsList;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView description2;

  @NonNull
  public final View titleBack;

  @NonNull
  public final ConstraintLayout titleFlame;

  @NonNull
  public final ImageView titleImage;

  /**
   * Receives views already found in the inflated tree, in this fixed parameter order. Several
   * parameters share a type (three ConstraintLayouts, two TextViews), so swapped arguments still
   * compile and would silently point fields at the wrong views.
   */
  protected ListItemHomeRichHorizontalRichPortBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FitUpperRightImageView backGroundImage,
      ConstraintLayout backGroundImageFlame, ConstraintLayout contentsFlame,
      RecyclerView contentsList, TextView description, TextView description2, View titleBack,
      ConstraintLayout titleFlame, ImageView titleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backGroundImage = backGroundImage;
    this.backGroundImageFlame = backGroundImageFlame;
    this.contentsFlame = contentsFlame;
    this.contentsList = contentsList;
    this.description = description;
    this.description2 = description2;
    this.titleBack = titleBack;
    this.titleFlame = titleFlame;
    this.titleImage = titleImage;
  }

  @NonNull
  public static ListItemHomeRichHorizontalRichPortBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root, so root must then be non-null.
    // With false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeRichHorizontalRichPortBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates by layout resource id and returns the binding the library creates
    // for that layout, typed as this class.
    return ViewDataBinding.<ListItemHomeRichHorizontalRichPortBinding>inflateInternal(inflater, R.layout.list_item_home_rich_horizontal_rich_port, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHomeRichHorizontalRichPortBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeRichHorizontalRichPortBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // parent until the caller adds it somewhere.
    return ViewDataBinding.<ListItemHomeRichHorizontalRichPortBinding>inflateInternal(inflater, R.layout.list_item_home_rich_horizontal_rich_port, null, false, component);
  }

  public static ListItemHomeRichHorizontalRichPortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHomeRichHorizontalRichPortBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view by this layout's id. The cast holds only when view was
    // inflated from this layout.
    return (ListItemHomeRichHorizontalRichPortBinding)bind(component, view, R.layout.list_item_home_rich_horizontal_rich_port);
  }
}
