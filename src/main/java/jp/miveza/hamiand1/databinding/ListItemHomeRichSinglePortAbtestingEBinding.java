/*
 * Declares typed handles to the twelve views of the list_item_home_rich_single_port_abtesting_e
 * layout, together with the static entry points that create a binding for it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id. The bind overloads end in
 * ViewDataBinding.bind on a view that has already been inflated. Overloads that take no component
 * fill in DataBindingUtil.getDefaultComponent(). The protected constructor only stores the view
 * references it is given, so ListItemHomeRichSinglePortAbtestingEBindingImpl decides which found
 * view goes into which field.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.view.FitUpperRightImageView;

public abstract class ListItemHomeRichSinglePortAbtestingEBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final FitUpperRightImageView backGroundImage;

  @NonNull
  public final ConstraintLayout backGroundImageFlame;

  @NonNull
  public final CardView contentsFlame;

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
  public final View titleBackTop;

  @NonNull
  public final ConstraintLayout titleFlame;

  @NonNull
  public final ImageView titleImage;

  /**
   * Passes _bindingComponent, _root and _localFieldCount to ViewDataBinding and stores each view
   * argument in the field of the same name. Callers must keep the declared argument order: three
   * ImageViews, three TextViews and two plain Views share types, so a swapped pair would still
   * compile and quietly bind the wrong view.
   */
  protected ListItemHomeRichSinglePortAbtestingEBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowIcon, FitUpperRightImageView backGroundImage,
      ConstraintLayout backGroundImageFlame, CardView contentsFlame, ImageView contentsImage,
      TextView description, TextView description2, TextView title, View titleBack,
      View titleBackTop, ConstraintLayout titleFlame, ImageView titleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.backGroundImage = backGroundImage;
    this.backGroundImageFlame = backGroundImageFlame;
    this.contentsFlame = contentsFlame;
    this.contentsImage = contentsImage;
    this.description = description;
    this.description2 = description2;
    this.title = title;
    this.titleBack = titleBack;
    this.titleBackTop = titleBackTop;
    this.titleFlame = titleFlame;
    this.titleImage = titleImage;
  }

  /**
   * Delegates with the default component. With attachToRoot true the new view is added to root;
   * with false, root only supplies layout parameters. root may be null.
   */
  @NonNull
  public static ListItemHomeRichSinglePortAbtestingEBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeRichSinglePortAbtestingEBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id decides both which XML is inflated and which binding class the data binding
    // library creates for it.
    return ViewDataBinding.<ListItemHomeRichSinglePortAbtestingEBinding>inflateInternal(inflater, R.layout.list_item_home_rich_single_port_abtesting_e, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the returned root has no container layout
   * parameters until a caller adds it somewhere.
   */
  @NonNull
  public static ListItemHomeRichSinglePortAbtestingEBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeRichSinglePortAbtestingEBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemHomeRichSinglePortAbtestingEBinding>inflateInternal(inflater, R.layout.list_item_home_rich_single_port_abtesting_e, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one, using
   * the default component.
   */
  public static ListItemHomeRichSinglePortAbtestingEBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHomeRichSinglePortAbtestingEBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets ViewDataBinding.bind pick the binding class for this layout; the
    // cast narrows its result to this type.
    return (ListItemHomeRichSinglePortAbtestingEBinding)bind(component, view, R.layout.list_item_home_rich_single_port_abtesting_e);
  }
}
