/*
 * Binds the lib_view_video_loading layout. It exposes the root FrameLayout, both through getRoot
 * and as loadingLayout, plus one required child image, loading_thumbnail.
 * FragmentPlayerBinding.bind calls this bind on the view it finds under loading_layout, so a
 * failure here surfaces through that method.
 */
package jp.callevex.tverplayer.vodplayer.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.callevex.tverplayer.vodplayer.mobile.R;

public final class LibViewVideoLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loadingLayout;

  /**
   * Found by id under the root; it is never null in a built binding, because bind throws when it
   * is absent.
   */
  @NonNull
  public final AppCompatImageView loadingThumbnail;

  private LibViewVideoLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadingLayout, @NonNull AppCompatImageView loadingThumbnail) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.loadingThumbnail = loadingThumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibViewVideoLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibViewVideoLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lib_view_video_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibViewVideoLoadingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in the error below.
    int id;
    missingId: {
      // The cast sits inside the block ahead of the lookup, so a root that is not a FrameLayout
      // fails with ClassCastException before any id is checked.
      FrameLayout loadingLayout = (FrameLayout) rootView;

      id = R.id.loading_thumbnail;
      AppCompatImageView loadingThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (loadingThumbnail == null) {
        break missingId;
      }

      return new LibViewVideoLoadingBinding((FrameLayout) rootView, loadingLayout, loadingThumbnail);
    }
    // Reached only when loading_thumbnail is missing, since that is the single lookup that can
    // break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
