/*
 * Declares the typed view fields and the static entry points for the land variant of the rich
 * horizontal item layout. Every inflate and bind path ends in the data binding library with layout
 * id list_item_v6_home_rich_horizontal_rich_land. The subclass
 * ListItemV6HomeRichHorizontalRichLandBindingImpl finds the nine views and passes them through the
 * protected constructor. Each non-deprecated overload only adds
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that takes an
 * explicit component.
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
import androidx.recyclerview.widget.RecyclerView;

import jp.miveza.hamiand1.feature.home.R;
import jp.miveza.hamiand1.tver.core.common.ui.customview.FitUpperRightImageView;

public abstract class ListItemV6HomeRichHorizontalRichLandBinding extends ViewDataBinding {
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
   * Receives views the subclass has already looked up and stores them without any check. The
   * non-null annotations therefore hold only if the subclass passes real views. _localFieldCount
   * is how many observable fields the base class should track.
   */
  protected ListItemV6HomeRichHorizontalRichLandBinding(Object _bindingComponent, View _root,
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
  public static ListItemV6HomeRichHorizontalRichLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Even when attachToRoot is false, a non-null root still gives the new view its layout params,
    // following LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemV6HomeRichHorizontalRichLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here is what lets the library choose and build the matching concrete
    // binding class.
    return ViewDataBinding.<ListItemV6HomeRichHorizontalRichLandBinding>inflateInternal(inflater, R.layout.list_item_v6_home_rich_horizontal_rich_land, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemV6HomeRichHorizontalRichLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemV6HomeRichHorizontalRichLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the new root's layout_ attributes are not resolved against
    // any container.
    return ViewDataBinding.<ListItemV6HomeRichHorizontalRichLandBinding>inflateInternal(inflater, R.layout.list_item_v6_home_rich_horizontal_rich_land, null, false, component);
  }

  @NonNull
  public static ListItemV6HomeRichHorizontalRichLandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemV6HomeRichHorizontalRichLandBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was inflated elsewhere. The view must come from this layout, and the
    // library's result is cast to this type.
    return (ListItemV6HomeRichHorizontalRichLandBinding)bind(component, view, R.layout.list_item_v6_home_rich_horizontal_rich_land);
  }
}
