/*
 * Exposes the root ConstraintLayout and four child views of layout
 * view_vod_video_playback_completed_no_next as public final fields, which a subclass fills once
 * through the protected constructor. The static inflate overloads create the view tree from this
 * layout id through ViewDataBinding.inflateInternal. The bind overloads wrap a view that already
 * exists. The versions without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones.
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

import jp.miveza.hamiand1.R;

public abstract class ViewVodVideoPlaybackCompletedNoNextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final ConstraintLayout completedNoNextLayout;

  @NonNull
  public final View dimBg;

  @NonNull
  public final AppCompatImageView replayIcon;

  @NonNull
  public final AppCompatTextView replayText;

  /**
   * Views must be passed in field order. dimBg is a plain View, so any view type fits that slot.
   */
  protected ViewVodVideoPlaybackCompletedNoNextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView close, ConstraintLayout completedNoNextLayout,
      View dimBg, AppCompatImageView replayIcon, AppCompatTextView replayText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.completedNoNextLayout = completedNoNextLayout;
    this.dimBg = dimBg;
    this.replayIcon = replayIcon;
    this.replayText = replayText;
  }

  /**
   * Uses the default component. A non-null root supplies layout params, and attachToRoot decides
   * whether the view is also added to it.
   */
  @NonNull
  public static ViewVodVideoPlaybackCompletedNoNextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVodVideoPlaybackCompletedNoNextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates view_vod_video_playback_completed_no_next and returns the binding for its root.
    return ViewDataBinding.<ViewVodVideoPlaybackCompletedNoNextBinding>inflateInternal(inflater, R.layout.view_vod_video_playback_completed_no_next, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVodVideoPlaybackCompletedNoNextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVodVideoPlaybackCompletedNoNextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns a detached root whose XML layout params are not resolved.
    return ViewDataBinding.<ViewVodVideoPlaybackCompletedNoNextBinding>inflateInternal(inflater, R.layout.view_vod_video_playback_completed_no_next, null, false, component);
  }

  public static ViewVodVideoPlaybackCompletedNoNextBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVodVideoPlaybackCompletedNoNextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding found for this view and layout id being of this type.
    return (ViewVodVideoPlaybackCompletedNoNextBinding)bind(component, view, R.layout.view_vod_video_playback_completed_no_next);
  }
}
