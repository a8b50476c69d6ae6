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

public abstract class ListItemV6HomeRecommendedForYouItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView airtime;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout customViewPlayMore;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView endTime;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView episodeTitle;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final androidx.cardview.widget.CardView imageCard;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView labelSpecialImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView liveImg;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView seriesTitle;

  protected ListItemV6HomeRecommendedForYouItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView airtime,
      androidx.constraintlayout.widget.ConstraintLayout customViewPlayMore,
      androidx.appcompat.widget.AppCompatTextView endTime,
      androidx.appcompat.widget.AppCompatTextView episodeTitle,
      android.widget.ImageView image,
      androidx.cardview.widget.CardView imageCard,
      androidx.appcompat.widget.AppCompatImageView labelSpecialImage,
      androidx.appcompat.widget.AppCompatImageView liveImg,
      androidx.appcompat.widget.AppCompatTextView seriesTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airtime = airtime;
    this.customViewPlayMore = customViewPlayMore;
    this.endTime = endTime;
    this.episodeTitle = episodeTitle;
    this.image = image;
    this.imageCard = imageCard;
    this.labelSpecialImage = labelSpecialImage;
    this.liveImg = liveImg;
    this.seriesTitle = seriesTitle;
  }

  @NonNull
  public static ListItemV6HomeRecommendedForYouItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_v6_home_recommended_for_you_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListItemV6HomeRecommendedForYouItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemV6HomeRecommendedForYouItemBinding>inflateInternal(inflater, R.layout.list_item_v6_home_recommended_for_you_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemV6HomeRecommendedForYouItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_v6_home_recommended_for_you_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemV6HomeRecommendedForYouItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemV6HomeRecommendedForYouItemBinding>inflateInternal(inflater, R.layout.list_item_v6_home_recommended_for_you_item, null, false, component);
  }

  public static ListItemV6HomeRecommendedForYouItemBinding bind(@NonNull View view) {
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
  public static ListItemV6HomeRecommendedForYouItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemV6HomeRecommendedForYouItemBinding)bind(component, view, R.layout.list_item_v6_home_recommended_for_you_item);
  }
}
