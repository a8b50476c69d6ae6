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

public abstract class ListItemV6HomeRichSeparateLandBinding extends ViewDataBinding {
  @NonNull
  public final jp.miveza.hamiand1.tver.core.common.ui.customview.FitUpperRightImageView backGroundImage;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout backGroundImageFlame;

  @NonNull
  public final android.widget.ImageView contentsImage1;

  @NonNull
  public final android.widget.ImageView contentsImage2;

  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final android.widget.TextView description2;

  @NonNull
  public final android.widget.TextView title1;

  @NonNull
  public final android.widget.TextView title2;

  @NonNull
  public final android.view.View titleBack;

  @NonNull
  public final android.widget.ImageView titleImage;

  protected ListItemV6HomeRichSeparateLandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      jp.miveza.hamiand1.tver.core.common.ui.customview.FitUpperRightImageView backGroundImage,
      androidx.constraintlayout.widget.ConstraintLayout backGroundImageFlame,
      android.widget.ImageView contentsImage1,
      android.widget.ImageView contentsImage2,
      android.widget.TextView description,
      android.widget.TextView description2,
      android.widget.TextView title1,
      android.widget.TextView title2,
      android.view.View titleBack,
      android.widget.ImageView titleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backGroundImage = backGroundImage;
    this.backGroundImageFlame = backGroundImageFlame;
    this.contentsImage1 = contentsImage1;
    this.contentsImage2 = contentsImage2;
    this.description = description;
    this.description2 = description2;
    this.title1 = title1;
    this.title2 = title2;
    this.titleBack = titleBack;
    this.titleImage = titleImage;
  }

  @NonNull
  public static ListItemV6HomeRichSeparateLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_v6_home_rich_separate_land, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListItemV6HomeRichSeparateLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemV6HomeRichSeparateLandBinding>inflateInternal(inflater, R.layout.list_item_v6_home_rich_separate_land, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemV6HomeRichSeparateLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_v6_home_rich_separate_land, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemV6HomeRichSeparateLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemV6HomeRichSeparateLandBinding>inflateInternal(inflater, R.layout.list_item_v6_home_rich_separate_land, null, false, component);
  }

  public static ListItemV6HomeRichSeparateLandBinding bind(@NonNull View view) {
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
  public static ListItemV6HomeRichSeparateLandBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemV6HomeRichSeparateLandBinding)bind(component, view, R.layout.list_item_v6_home_rich_separate_land);
  }
}
