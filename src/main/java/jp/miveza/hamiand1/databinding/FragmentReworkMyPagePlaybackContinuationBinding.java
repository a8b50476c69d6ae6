/*
 * Declares the typed views of the fragment_rework_my_page_playback_continuation layout for the
 * data binding library: a FrameLayout, a ConstraintLayout with an image and a text view, and a
 * RecyclerView. The class is abstract, so callers get instances only through the static inflate
 * and bind methods. These go through ViewDataBinding, which picks the concrete binding by layout
 * id. Each overload without a component argument supplies DataBindingUtil's default component and
 * forwards to the matching deprecated overload that takes it as Object.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.miveza.hamiand1.R;

public abstract class FragmentReworkMyPagePlaybackContinuationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final ConstraintLayout noContentMessageView;

  @NonNull
  public final AppCompatImageView noItemIcon;

  @NonNull
  public final AppCompatTextView noResumeTitle;

  @NonNull
  public final RecyclerView playbackRecycler;

  protected FragmentReworkMyPagePlaybackContinuationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout loadingLayout, ConstraintLayout noContentMessageView,
      AppCompatImageView noItemIcon, AppCompatTextView noResumeTitle,
      RecyclerView playbackRecycler) {
    // ViewDataBinding receives the component, the root view and the number of observed fields and
    // sets up its tracking before the view references below are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.noContentMessageView = noContentMessageView;
    this.noItemIcon = noItemIcon;
    this.noResumeTitle = noResumeTitle;
    this.playbackRecycler = playbackRecycler;
  }

  @NonNull
  public static FragmentReworkMyPagePlaybackContinuationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was registered through DataBindingUtil, and null if none
    // was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentReworkMyPagePlaybackContinuationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal both inflates and binds the layout. Unlike the view binding classes,
    // attaching to root is left to the inflater itself.
    return ViewDataBinding.<FragmentReworkMyPagePlaybackContinuationBinding>inflateInternal(inflater, R.layout.fragment_rework_my_page_playback_continuation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReworkMyPagePlaybackContinuationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentReworkMyPagePlaybackContinuationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the root view gets no layout params from a container, so the caller must add
    // it with suitable params.
    return ViewDataBinding.<FragmentReworkMyPagePlaybackContinuationBinding>inflateInternal(inflater, R.layout.fragment_rework_my_page_playback_continuation, null, false, component);
  }

  public static FragmentReworkMyPagePlaybackContinuationBinding bind(@NonNull View view) {
    // Works only on a view tree inflated from this same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentReworkMyPagePlaybackContinuationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding registered for this layout id and returns the general
    // ViewDataBinding type, hence the cast.
    return (FragmentReworkMyPagePlaybackContinuationBinding)bind(component, view, R.layout.fragment_rework_my_page_playback_continuation);
  }
}
