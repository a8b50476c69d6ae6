/*
 * Gives typed access to the views of list_item_home_rich_single_abtesting_b, among them arrowIcon,
 * contentsImage and titleBackBottom. Both inflate paths finish in ViewDataBinding.inflateInternal
 * with that layout id, and bind passes an existing root to ViewDataBinding.bind. The runtime
 * returns the concrete subclass, whose constructor fills the final fields. Overloads lacking a
 * component use DataBindingUtil.getDefaultComponent().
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

/**
 * Cannot be built directly. Callers obtain it from inflate or bind and read views through its
 * fields.
 */
public abstract class ListItemHomeRichSingleAbtestingBBinding extends ViewDataBinding {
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
  public final ConstraintLayout titleFlame;

  @NonNull
  public final ImageView titleImage;

  /**
   * Views arrive already located. The constructor stores them and forwards _localFieldCount so
   * ViewDataBinding can size its observer table.
   */
  protected ListItemHomeRichSingleAbtestingBBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowIcon, FitUpperRightImageView backGroundImage,
      ConstraintLayout backGroundImageFlame, ImageView contentsImage, TextView description,
      TextView description2, TextView title, View titleBackBottom, ConstraintLayout titleFlame,
      ImageView titleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.backGroundImage = backGroundImage;
    this.backGroundImageFlame = backGroundImageFlame;
    this.contentsImage = contentsImage;
    this.description = description;
    this.description2 = description2;
    this.title = title;
    this.titleBackBottom = titleBackBottom;
    this.titleFlame = titleFlame;
    this.titleImage = titleImage;
  }

  @NonNull
  public static ListItemHomeRichSingleAbtestingBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot false with a parent lets the parent supply layout parameters while the
    // caller, such as a RecyclerView adapter, adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemHomeRichSingleAbtestingBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemHomeRichSingleAbtestingBBinding>inflateInternal(inflater, R.layout.list_item_home_rich_single_abtesting_b, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHomeRichSingleAbtestingBBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view is returned detached and without layout parameters from
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemHomeRichSingleAbtestingBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemHomeRichSingleAbtestingBBinding>inflateInternal(inflater, R.layout.list_item_home_rich_single_abtesting_b, null, false, component);
  }

  public static ListItemHomeRichSingleAbtestingBBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHomeRichSingleAbtestingBBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of this layout, since the runtime chooses the binding class by layout
    // id and the cast assumes that class.
    return (ListItemHomeRichSingleAbtestingBBinding)bind(component, view, R.layout.list_item_home_rich_single_abtesting_b);
  }
}
