/*
 * Declares twelve typed view fields for the rich separate item layout, including the numbered
 * pairs contentsImage1/contentsImage2 and title1/title2. It also provides static entry points that
 * inflate or bind list_item_v6_home_rich_separate through the data binding library. A concrete
 * subclass passes the views found in the layout to the protected constructor, which only stores
 * them. The short overloads add DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads that take a component, so every path shares one inflate or bind call.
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

public abstract class ListItemV6HomeRichSeparateBinding extends ViewDataBinding {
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
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final View titleBack;

  @NonNull
  public final ConstraintLayout titleFlame;

  @NonNull
  public final ImageView titleImage;

  /**
   * Takes the twelve views in alphabetical order of their field names, so a subclass must pass
   * them in that same order. Each is stored as given, with no check. _localFieldCount goes to the
   * base class as the count of observable fields to track.
   */
  protected ListItemV6HomeRichSeparateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FitUpperRightImageView backGroundImage,
      ConstraintLayout backGroundImageFlame, ConstraintLayout contentsFlame,
      ImageView contentsImage1, ImageView contentsImage2, TextView description,
      TextView description2, TextView title1, TextView title2, View titleBack,
      ConstraintLayout titleFlame, ImageView titleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backGroundImage = backGroundImage;
    this.backGroundImageFlame = backGroundImageFlame;
    this.contentsFlame = contentsFlame;
    this.contentsImage1 = contentsImage1;
    this.contentsImage2 = contentsImage2;
    this.description = description;
    this.description2 = description2;
    this.title1 = title1;
    this.title2 = title2;
    this.titleBack = titleBack;
    this.titleFlame = titleFlame;
    this.titleImage = titleImage;
  }

  @NonNull
  public static ListItemV6HomeRichSeparateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is non-null, LayoutInflater uses it for the new view's layout params even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemV6HomeRichSeparateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which concrete binding to build, and the result is returned
    // as this abstract type.
    return ViewDataBinding.<ListItemV6HomeRichSeparateBinding>inflateInternal(inflater, R.layout.list_item_v6_home_rich_separate, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemV6HomeRichSeparateBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so it ends in the null-root, no-attach path below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemV6HomeRichSeparateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout_ attributes stay unresolved until some container adds
    // the view.
    return ViewDataBinding.<ListItemV6HomeRichSeparateBinding>inflateInternal(inflater, R.layout.list_item_v6_home_rich_separate, null, false, component);
  }

  @NonNull
  public static ListItemV6HomeRichSeparateBinding bind(@NonNull View view) {
    // Binds a view inflated by other means, such as a plain LayoutInflater call or an include.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemV6HomeRichSeparateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library matches the view against this layout id before the result is cast to this type.
    return (ListItemV6HomeRichSeparateBinding)bind(component, view, R.layout.list_item_v6_home_rich_separate);
  }
}
