/*
 * Gives typed access to a recommendation row built from the layout list_item_series_top_recommend.
 * Its seven exposed views are the broadcast time, end time, episode title and series title texts,
 * a container layout, a register icon and a shaped thumbnail image. The inflate overloads delegate
 * to ViewDataBinding.inflateInternal with that layout id, and the bind overloads delegate to
 * ViewDataBinding.bind with it. The mapper then returns the concrete subclass instance. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

public abstract class ListItemSeriesTopRecommendBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView broadcastTime;

  @NonNull
  public final AppCompatTextView endTime;

  @NonNull
  public final AppCompatTextView episodeTitle;

  @NonNull
  public final ConstraintLayout recommendLayout;

  @NonNull
  public final AppCompatImageView registerIcon;

  @NonNull
  public final AppCompatTextView seriesTitle;

  @NonNull
  public final ShapeableImageView thumbnail;

  /**
   * The view parameters arrive in alphabetical order by field name, not in layout order. The
   * concrete subclass must pass its mapped views in this same order, or the wrong view lands in a
   * field.
   */
  protected ListItemSeriesTopRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView broadcastTime, AppCompatTextView endTime,
      AppCompatTextView episodeTitle, ConstraintLayout recommendLayout,
      AppCompatImageView registerIcon, AppCompatTextView seriesTitle, ShapeableImageView thumbnail) {
    // The local field count passed up is 0, so no observable fields are tracked for this row.
    super(_bindingComponent, _root, _localFieldCount);
    this.broadcastTime = broadcastTime;
    this.endTime = endTime;
    this.episodeTitle = episodeTitle;
    this.recommendLayout = recommendLayout;
    this.registerIcon = registerIcon;
    this.seriesTitle = seriesTitle;
    this.thumbnail = thumbnail;
  }

  @NonNull
  public static ListItemSeriesTopRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSeriesTopRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root still shapes the row's layout parameters; when it is true,
    // the row is also added to root.
    return ViewDataBinding.<ListItemSeriesTopRecommendBinding>inflateInternal(inflater, R.layout.list_item_series_top_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSeriesTopRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSeriesTopRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row's layout_ attributes stay unresolved until the caller
    // attaches it.
    return ViewDataBinding.<ListItemSeriesTopRecommendBinding>inflateInternal(inflater, R.layout.list_item_series_top_recommend, null, false, component);
  }

  public static ListItemSeriesTopRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSeriesTopRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the recommend layout; the cast relies on the mapper returning this
    // type for that id.
    return (ListItemSeriesTopRecommendBinding)bind(component, view, R.layout.list_item_series_top_recommend);
  }
}
