/*
 * Declares the typed view fields and the static factories for the port variant of the rich
 * horizontal item layout. All inflate and bind overloads resolve through the data binding library
 * using layout id list_item_v6_home_rich_horizontal_rich_port. The nine views come from the
 * subclass ListItemV6HomeRichHorizontalRichPortBindingImpl through the protected constructor. The
 * overloads without a component parameter look up DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated forms that accept one.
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

public abstract class ListItemV6HomeRichHorizontalRichPortBinding extends ViewDataBinding {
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
   * Stores views the subclass has already found, with no null or type check. _localFieldCount goes
   * to the base class as the number of observable fields to watch, which is 0 for the port
   * subclass.
   */
  protected ListItemV6HomeRichHorizontalRichPortBinding(Object _bindingComponent, View _root,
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
  public static ListItemV6HomeRichHorizontalRichPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null but attachToRoot is false, LayoutInflater still uses root to build the
    // new view's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemV6HomeRichHorizontalRichPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The port layout id decides which concrete binding the library creates and returns.
    return ViewDataBinding.<ListItemV6HomeRichHorizontalRichPortBinding>inflateInternal(inflater, R.layout.list_item_v6_home_rich_horizontal_rich_port, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemV6HomeRichHorizontalRichPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemV6HomeRichHorizontalRichPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until a container
    // adds the view.
    return ViewDataBinding.<ListItemV6HomeRichHorizontalRichPortBinding>inflateInternal(inflater, R.layout.list_item_v6_home_rich_horizontal_rich_port, null, false, component);
  }

  @NonNull
  public static ListItemV6HomeRichHorizontalRichPortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemV6HomeRichHorizontalRichPortBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that already exists. The library checks it against this layout id, and the
    // result is cast to this type.
    return (ListItemV6HomeRichHorizontalRichPortBinding)bind(component, view, R.layout.list_item_v6_home_rich_horizontal_rich_port);
  }
}
