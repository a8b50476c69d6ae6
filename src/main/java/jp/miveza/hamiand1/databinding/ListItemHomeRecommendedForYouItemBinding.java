/*
 * Declares the data-binding class for the home "recommended for you" list item and exposes its
 * nine views as final typed fields set once by the constructor. Instances come from the static
 * factories: the inflate overloads reach ViewDataBinding.inflateInternal with this layout id, and
 * the bind overloads reach ViewDataBinding.bind. The concrete class is then found by the data
 * binding library from that id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and those taking an explicit component are deprecated.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public abstract class ListItemHomeRecommendedForYouItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView airtime;

  @NonNull
  public final ConstraintLayout customViewPlayMore;

  @NonNull
  public final AppCompatTextView endTime;

  @NonNull
  public final AppCompatTextView episodeTitle;

  /**
   * image is a plain ImageView and imageCard a CardView, so only those classes' methods are
   * available without a cast, unlike the AppCompat-typed views.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final AppCompatImageView labelSpecialImage;

  @NonNull
  public final AppCompatImageView liveImg;

  @NonNull
  public final AppCompatTextView seriesTitle;

  /**
   * The constructor is protected and only stores its arguments. _bindingComponent and _root go to
   * ViewDataBinding, and _localFieldCount tells it how many observable fields the subclass tracks.
   */
  protected ListItemHomeRecommendedForYouItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView airtime, ConstraintLayout customViewPlayMore,
      AppCompatTextView endTime, AppCompatTextView episodeTitle, ImageView image,
      CardView imageCard, AppCompatImageView labelSpecialImage, AppCompatImageView liveImg,
      AppCompatTextView seriesTitle) {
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
  public static ListItemHomeRecommendedForYouItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemHomeRecommendedForYouItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The item is added to root only when attachToRoot is true; a root with false only supplies
    // layout params.
    return ViewDataBinding.<ListItemHomeRecommendedForYouItemBinding>inflateInternal(inflater, R.layout.list_item_home_recommended_for_you_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHomeRecommendedForYouItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemHomeRecommendedForYouItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the item comes back detached.
    return ViewDataBinding.<ListItemHomeRecommendedForYouItemBinding>inflateInternal(inflater, R.layout.list_item_home_recommended_for_you_item, null, false, component);
  }

  public static ListItemHomeRecommendedForYouItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHomeRecommendedForYouItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick the binding class for view, and the cast narrows the
    // library's general result to this type.
    return (ListItemHomeRecommendedForYouItemBinding)bind(component, view, R.layout.list_item_home_recommended_for_you_item);
  }
}
