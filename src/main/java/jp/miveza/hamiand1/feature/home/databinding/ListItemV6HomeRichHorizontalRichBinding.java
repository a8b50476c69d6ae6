package jp.miveza.hamiand1.feature.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import java.lang.Deprecated;
import java.lang.Object;
import jp.miveza.hamiand1.feature.home.R;

public abstract class ListItemV6HomeRichHorizontalRichBinding extends ViewDataBinding {
  @NonNull
  public final jp.miveza.hamiand1.tver.core.common.ui.customview.FitUpperRightImageView backGroundImage;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout backGroundImageFlame;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentsFlame;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView contentsList;

  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final android.widget.TextView description2;

  @NonNull
  public final android.view.View titleBack;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout titleFlame;

  @NonNull
  public final android.widget.ImageView titleImage;

  protected ListItemV6HomeRichHorizontalRichBinding(Object _bindingComponent, View _root, int _localFieldCount,
      jp.miveza.hamiand1.tver.core.common.ui.customview.FitUpperRightImageView backGroundImage,
      androidx.constraintlayout.widget.ConstraintLayout backGroundImageFlame,
      androidx.constraintlayout.widget.ConstraintLayout contentsFlame,
      androidx.recyclerview.widget.RecyclerView contentsList,
      android.widget.TextView description,
      android.widget.TextView description2,
      android.view.View titleBack,
      androidx.constraintlayout.widget.ConstraintLayout titleFlame,
      android.widget.ImageView titleImage) {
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
  public static ListItemV6HomeRichHorizontalRichBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_v6_home_rich_horizontal_rich, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListItemV6HomeRichHorizontalRichBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemV6HomeRichHorizontalRichBinding>inflateInternal(inflater, R.layout.list_item_v6_home_rich_horizontal_rich, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemV6HomeRichHorizontalRichBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_v6_home_rich_horizontal_rich, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemV6HomeRichHorizontalRichBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemV6HomeRichHorizontalRichBinding>inflateInternal(inflater, R.layout.list_item_v6_home_rich_horizontal_rich, null, false, component);
  }

  public static ListItemV6HomeRichHorizontalRichBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ListItemV6HomeRichHorizontalRichBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemV6HomeRichHorizontalRichBinding)bind(component, view, R.layout.list_item_v6_home_rich_horizontal_rich);
  }
}
