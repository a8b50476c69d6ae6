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

public abstract class ListItemV6HomeRecommendedForYouBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView bannerImage16To9;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView bannerImage1To1;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView bannerImage1To12;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView bannerImage1To5;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView bannerImage1To6;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView title;

  protected ListItemV6HomeRecommendedForYouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.imageview.ShapeableImageView bannerImage16To9,
      com.google.android.material.imageview.ShapeableImageView bannerImage1To1,
      com.google.android.material.imageview.ShapeableImageView bannerImage1To12,
      com.google.android.material.imageview.ShapeableImageView bannerImage1To5,
      com.google.android.material.imageview.ShapeableImageView bannerImage1To6,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage16To9 = bannerImage16To9;
    this.bannerImage1To1 = bannerImage1To1;
    this.bannerImage1To12 = bannerImage1To12;
    this.bannerImage1To5 = bannerImage1To5;
    this.bannerImage1To6 = bannerImage1To6;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @NonNull
  public static ListItemV6HomeRecommendedForYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_v6_home_recommended_for_you, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListItemV6HomeRecommendedForYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemV6HomeRecommendedForYouBinding>inflateInternal(inflater, R.layout.list_item_v6_home_recommended_for_you, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemV6HomeRecommendedForYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_v6_home_recommended_for_you, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemV6HomeRecommendedForYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemV6HomeRecommendedForYouBinding>inflateInternal(inflater, R.layout.list_item_v6_home_recommended_for_you, null, false, component);
  }

  public static ListItemV6HomeRecommendedForYouBinding bind(@NonNull View view) {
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
  public static ListItemV6HomeRecommendedForYouBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemV6HomeRecommendedForYouBinding)bind(component, view, R.layout.list_item_v6_home_recommended_for_you);
  }
}
