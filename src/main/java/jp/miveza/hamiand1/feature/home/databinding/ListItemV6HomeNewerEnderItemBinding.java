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

public abstract class ListItemV6HomeNewerEnderItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView airtime;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView endTime;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView episodeTitle;

  @NonNull
  public final jp.miveza.hamiand1.feature.home.widgets.views.V6HomeRadiusTextView ribbon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView seriesTitle;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView thumbnail;

  protected ListItemV6HomeNewerEnderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView airtime,
      androidx.appcompat.widget.AppCompatTextView endTime,
      androidx.appcompat.widget.AppCompatTextView episodeTitle,
      jp.miveza.hamiand1.feature.home.widgets.views.V6HomeRadiusTextView ribbon,
      androidx.appcompat.widget.AppCompatTextView seriesTitle,
      com.google.android.material.imageview.ShapeableImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airtime = airtime;
    this.endTime = endTime;
    this.episodeTitle = episodeTitle;
    this.ribbon = ribbon;
    this.seriesTitle = seriesTitle;
    this.thumbnail = thumbnail;
  }

  @NonNull
  public static ListItemV6HomeNewerEnderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_v6_home_newer_ender_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListItemV6HomeNewerEnderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemV6HomeNewerEnderItemBinding>inflateInternal(inflater, R.layout.list_item_v6_home_newer_ender_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemV6HomeNewerEnderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_v6_home_newer_ender_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemV6HomeNewerEnderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemV6HomeNewerEnderItemBinding>inflateInternal(inflater, R.layout.list_item_v6_home_newer_ender_item, null, false, component);
  }

  public static ListItemV6HomeNewerEnderItemBinding bind(@NonNull View view) {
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
  public static ListItemV6HomeNewerEnderItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemV6HomeNewerEnderItemBinding)bind(component, view, R.layout.list_item_v6_home_newer_ender_item);
  }
}
