/*
 * Gives typed access to the four views of the view_list_item_season_episode_horizon_read_more
 * layout: a progress bar, an image, a text view and the container. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in
 * ViewDataBinding.bind. The object that fills the final fields is supplied by the data binding
 * library, not by this class.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public abstract class ViewListItemSeasonEpisodeHorizonReadMoreBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final AppCompatImageView readMoreImage;

  @NonNull
  public final TextView readMoreText;

  @NonNull
  public final ConstraintLayout readMoreView;

  /**
   * The views arrive already found. Because they are stored in final fields, a binding keeps the
   * same four views for its whole life.
   */
  protected ViewListItemSeasonEpisodeHorizonReadMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar loading, AppCompatImageView readMoreImage,
      TextView readMoreText, ConstraintLayout readMoreView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.readMoreImage = readMoreImage;
    this.readMoreText = readMoreText;
    this.readMoreView = readMoreView;
  }

  @NonNull
  public static ViewListItemSeasonEpisodeHorizonReadMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers need not pass one. root and attachToRoot
    // go straight through to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemSeasonEpisodeHorizonReadMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewListItemSeasonEpisodeHorizonReadMoreBinding>inflateInternal(inflater, R.layout.view_list_item_season_episode_horizon_read_more, root, attachToRoot, component);
  }

  @NonNull
  public static ViewListItemSeasonEpisodeHorizonReadMoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller must add getRoot() to a hierarchy, and layout
    // attributes on the root are not resolved against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemSeasonEpisodeHorizonReadMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewListItemSeasonEpisodeHorizonReadMoreBinding>inflateInternal(inflater, R.layout.view_list_item_season_episode_horizon_read_more, null, false, component);
  }

  public static ViewListItemSeasonEpisodeHorizonReadMoreBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemSeasonEpisodeHorizonReadMoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id passed here, for which the library returns a binding of
    // this type.
    return (ViewListItemSeasonEpisodeHorizonReadMoreBinding)bind(component, view, R.layout.view_list_item_season_episode_horizon_read_more);
  }
}
