/*
 * Exposes ten views of the list_item_v6_home_rich_single_abtesting_d layout as final, non-null
 * fields, along with static ways to obtain the binding. Unlike the C and E bindings, this one has
 * no titleBackTop or topGuideline. Each inflate overload reaches ViewDataBinding.inflateInternal
 * with the D layout id. The bind overloads wrap an existing root view. Variants without a
 * component fall back to DataBindingUtil.getDefaultComponent().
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
 * Each field refers to one view of a single inflated D layout. The fields are set once in the
 * constructor and never reassigned.
 */
public abstract class ListItemV6HomeRichSingleAbtestingDBinding extends ViewDataBinding {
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
   * The subclass supplies every view already cast to its field type. _localFieldCount is forwarded
   * unchanged to ViewDataBinding.
   */
  protected ListItemV6HomeRichSingleAbtestingDBinding(Object _bindingComponent, View _root,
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
  public static ListItemV6HomeRichSingleAbtestingDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched here so callers of this short form need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemV6HomeRichSingleAbtestingDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated. Passing a different binding's id would yield an
    // object that this type argument cannot describe.
    return ViewDataBinding.<ListItemV6HomeRichSingleAbtestingDBinding>inflateInternal(inflater, R.layout.list_item_v6_home_rich_single_abtesting_d, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemV6HomeRichSingleAbtestingDBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemV6HomeRichSingleAbtestingDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated view has no parent and no parent layout parameters until the caller attaches
    // it.
    return ViewDataBinding.<ListItemV6HomeRichSingleAbtestingDBinding>inflateInternal(inflater, R.layout.list_item_v6_home_rich_single_abtesting_d, null, false, component);
  }

  public static ListItemV6HomeRichSingleAbtestingDBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemV6HomeRichSingleAbtestingDBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casting is valid only when view is the root of the D layout. A root from another layout
    // produces a binding of a different class.
    return (ListItemV6HomeRichSingleAbtestingDBinding)bind(component, view, R.layout.list_item_v6_home_rich_single_abtesting_d);
  }
}
