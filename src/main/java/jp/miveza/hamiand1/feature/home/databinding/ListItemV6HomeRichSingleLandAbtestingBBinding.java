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

public abstract class ListItemV6HomeRichSingleLandAbtestingBBinding extends ViewDataBinding {
  @NonNull
  public final jp.miveza.hamiand1.tver.core.common.ui.customview.FitUpperRightImageView backGroundImage;

  @NonNull
  public final android.widget.ImageView contentsImage;

  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final android.widget.TextView description2;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.ImageView titleImage;

  protected ListItemV6HomeRichSingleLandAbtestingBBinding(Object _bindingComponent, View _root, int _localFieldCount,
      jp.miveza.hamiand1.tver.core.common.ui.customview.FitUpperRightImageView backGroundImage,
      android.widget.ImageView contentsImage,
      android.widget.TextView description,
      android.widget.TextView description2,
      android.widget.TextView title,
      android.widget.ImageView titleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backGroundImage = backGroundImage;
    this.contentsImage = contentsImage;
    this.description = description;
    this.description2 = description2;
    this.title = title;
    this.titleImage = titleImage;
  }

  @NonNull
  public static ListItemV6HomeRichSingleLandAbtestingBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_v6_home_rich_single_land_abtesting_b, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListItemV6HomeRichSingleLandAbtestingBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemV6HomeRichSingleLandAbtestingBBinding>inflateInternal(inflater, R.layout.list_item_v6_home_rich_single_land_abtesting_b, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemV6HomeRichSingleLandAbtestingBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_v6_home_rich_single_land_abtesting_b, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemV6HomeRichSingleLandAbtestingBBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemV6HomeRichSingleLandAbtestingBBinding>inflateInternal(inflater, R.layout.list_item_v6_home_rich_single_land_abtesting_b, null, false, component);
  }

  public static ListItemV6HomeRichSingleLandAbtestingBBinding bind(@NonNull View view) {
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
  public static ListItemV6HomeRichSingleLandAbtestingBBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemV6HomeRichSingleLandAbtestingBBinding)bind(component, view, R.layout.list_item_v6_home_rich_single_land_abtesting_b);
  }
}
