/*
 * Provides typed fields for the views of list_item_home_rich_single_abtesting_d, with the same
 * view set as the B variant: arrowIcon, contentsImage, titleBackBottom and the rest. The inflate
 * overloads end in ViewDataBinding.inflateInternal with that layout id, and bind routes an
 * inflated root through ViewDataBinding.bind. The returned subclass fills the fields in its
 * constructor. Overloads without a component use DataBindingUtil.getDefaultComponent().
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
 * Instances come only from the static factories. Fields are final and set once, so they can be
 * cached.
 */
public abstract class ListItemHomeRichSingleAbtestingDBinding extends ViewDataBinding {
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
   * Receives views already found by the subclass and passes _localFieldCount to ViewDataBinding
   * for its observer table.
   */
  protected ListItemHomeRichSingleAbtestingDBinding(Object _bindingComponent, View _root,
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
  public static ListItemHomeRichSingleAbtestingDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the view is returned unattached, and root, when present, only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemHomeRichSingleAbtestingDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemHomeRichSingleAbtestingDBinding>inflateInternal(inflater, R.layout.list_item_home_rich_single_abtesting_d, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHomeRichSingleAbtestingDBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemHomeRichSingleAbtestingDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both inflate paths converge here on the layout id.
    return ViewDataBinding.<ListItemHomeRichSingleAbtestingDBinding>inflateInternal(inflater, R.layout.list_item_home_rich_single_abtesting_d, null, false, component);
  }

  public static ListItemHomeRichSingleAbtestingDBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHomeRichSingleAbtestingDBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when view is this layout's root, because the runtime picks the
    // binding class from the layout id.
    return (ListItemHomeRichSingleAbtestingDBinding)bind(component, view, R.layout.list_item_home_rich_single_abtesting_d);
  }
}
