/*
 * Holds typed references to the eight views of the list_item_video_top_season_episode layout,
 * among them text for the air time, end time and titles, and images for the alarm, live and
 * see-later icons. The instances themselves come from the data binding library. The inflate
 * overloads end in ViewDataBinding.inflateInternal with this layout id, and the bind overloads end
 * in the inherited ViewDataBinding.bind with the same id. Whenever a caller passes no component,
 * DataBindingUtil.getDefaultComponent() is used. The class is abstract, so every instance is a
 * subclass instance, which hands the views it found to the constructor.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

public abstract class ListItemVideoTopSeasonEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView airtime;

  @NonNull
  public final AppCompatImageView alarm;

  @NonNull
  public final AppCompatTextView endTime;

  @NonNull
  public final AppCompatTextView episodeTitle;

  @NonNull
  public final AppCompatImageView liveImg;

  @NonNull
  public final AppCompatImageView seeLater;

  @NonNull
  public final AppCompatTextView seriesTitle;

  @NonNull
  public final ShapeableImageView thumbnail;

  /**
   * Stores each located view once in a final field; _localFieldCount tells the superclass how many
   * observable fields to track.
   */
  protected ListItemVideoTopSeasonEpisodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView airtime, AppCompatImageView alarm,
      AppCompatTextView endTime, AppCompatTextView episodeTitle, AppCompatImageView liveImg,
      AppCompatImageView seeLater, AppCompatTextView seriesTitle, ShapeableImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airtime = airtime;
    this.alarm = alarm;
    this.endTime = endTime;
    this.episodeTitle = episodeTitle;
    this.liveImg = liveImg;
    this.seeLater = seeLater;
    this.seriesTitle = seriesTitle;
    this.thumbnail = thumbnail;
  }

  @NonNull
  public static ListItemVideoTopSeasonEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root also supplies layout parameters for the inflated view when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_video_top_season_episode, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListItemVideoTopSeasonEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets the generic inflateInternal result be returned as this type
    // without a cast.
    return ViewDataBinding.<ListItemVideoTopSeasonEpisodeBinding>inflateInternal(inflater, R.layout.list_item_video_top_season_episode, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemVideoTopSeasonEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_video_top_season_episode, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemVideoTopSeasonEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemVideoTopSeasonEpisodeBinding>inflateInternal(inflater, R.layout.list_item_video_top_season_episode, null, false, component);
  }

  public static ListItemVideoTopSeasonEpisodeBinding bind(@NonNull View view) {
    // Supplies the default component, so the result depends on whatever component the application
    // registered globally.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ListItemVideoTopSeasonEpisodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The argument order (component, view, layout id) selects the inherited static
    // ViewDataBinding.bind rather than this class's bind(View, Object). The returned binding is
    // cast to this type.
    return (ListItemVideoTopSeasonEpisodeBinding)bind(component, view, R.layout.list_item_video_top_season_episode);
  }
}
