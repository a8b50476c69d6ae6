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

public abstract class ListItemV6HomeRankingItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView broadcaster;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView episodeTitle;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView image;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView rankingImage;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rankingLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView seriesTitle;

  protected ListItemV6HomeRankingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView broadcaster,
      androidx.appcompat.widget.AppCompatTextView episodeTitle,
      com.google.android.material.imageview.ShapeableImageView image,
      androidx.appcompat.widget.AppCompatImageView rankingImage,
      androidx.constraintlayout.widget.ConstraintLayout rankingLayout,
      androidx.appcompat.widget.AppCompatTextView seriesTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.broadcaster = broadcaster;
    this.episodeTitle = episodeTitle;
    this.image = image;
    this.rankingImage = rankingImage;
    this.rankingLayout = rankingLayout;
    this.seriesTitle = seriesTitle;
  }

  @NonNull
  public static ListItemV6HomeRankingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_v6_home_ranking_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListItemV6HomeRankingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemV6HomeRankingItemBinding>inflateInternal(inflater, R.layout.list_item_v6_home_ranking_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemV6HomeRankingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_v6_home_ranking_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemV6HomeRankingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemV6HomeRankingItemBinding>inflateInternal(inflater, R.layout.list_item_v6_home_ranking_item, null, false, component);
  }

  public static ListItemV6HomeRankingItemBinding bind(@NonNull View view) {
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
  public static ListItemV6HomeRankingItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemV6HomeRankingItemBinding)bind(component, view, R.layout.list_item_v6_home_ranking_item);
  }
}
