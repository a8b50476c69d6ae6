/*
 * Declares the six typed views of the fragment_my_page_playback_continuation layout as a
 * data-binding class. It is abstract, so every inflate and bind call returns a subclass that the
 * data binding library creates for this layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take a component explicitly.
 * Those then hand the fixed layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.miveza.hamiand1.R;

public abstract class FragmentMyPagePlaybackContinuationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final ConstraintLayout noContentMessageView;

  @NonNull
  public final TextView noResumeDetailMessage;

  @NonNull
  public final TextView noResumeTitle;

  @NonNull
  public final TextView notLoggedInContent;

  @NonNull
  public final RecyclerView playbackRecycler;

  /**
   * Receives views the library has already located; the first three arguments go unchanged to
   * ViewDataBinding and the rest become final fields.
   */
  protected FragmentMyPagePlaybackContinuationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout loadingLayout, ConstraintLayout noContentMessageView,
      TextView noResumeDetailMessage, TextView noResumeTitle, TextView notLoggedInContent,
      RecyclerView playbackRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.noContentMessageView = noContentMessageView;
    this.noResumeDetailMessage = noResumeDetailMessage;
    this.noResumeTitle = noResumeTitle;
    this.notLoggedInContent = notLoggedInContent;
    this.playbackRecycler = playbackRecycler;
  }

  @NonNull
  public static FragmentMyPagePlaybackContinuationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyPagePlaybackContinuationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the data binding library and returns its
    // binding; attachToRoot decides whether the result is added to root.
    return ViewDataBinding.<FragmentMyPagePlaybackContinuationBinding>inflateInternal(inflater, R.layout.fragment_my_page_playback_continuation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyPagePlaybackContinuationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyPagePlaybackContinuationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false, so the layout
    // is created detached.
    return ViewDataBinding.<FragmentMyPagePlaybackContinuationBinding>inflateInternal(inflater, R.layout.fragment_my_page_playback_continuation, null, false, component);
  }

  public static FragmentMyPagePlaybackContinuationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyPagePlaybackContinuationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view tree that already exists; the layout id tells the library which binding to
    // build for it.
    return (FragmentMyPagePlaybackContinuationBinding)bind(component, view, R.layout.fragment_my_page_playback_continuation);
  }
}
