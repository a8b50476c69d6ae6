/*
 * Wraps the sticky recommend header layout, whose root is a single TextView. There are no child
 * views to look up, so bind only checks and casts the root.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.miveza.hamiand1.R;

public final class LandscapeTabletEpisodeRecommendHeaderStickyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LandscapeTabletEpisodeRecommendHeaderStickyBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandscapeTabletEpisodeRecommendHeaderStickyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandscapeTabletEpisodeRecommendHeaderStickyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and the view is added by hand, so bind receives the header itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.landscape_tablet_episode_recommend_header_sticky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandscapeTabletEpisodeRecommendHeaderStickyBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null view is rejected explicitly, with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a TextView or the cast throws.
    return new LandscapeTabletEpisodeRecommendHeaderStickyBinding((TextView) rootView);
  }
}
