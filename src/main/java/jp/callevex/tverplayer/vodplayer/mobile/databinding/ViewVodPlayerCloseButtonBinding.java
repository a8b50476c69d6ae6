/*
 * Wraps the root of the layout view_vod_player_close_button, which has no child fields; inflate
 * builds the view and then hands it to bind, which only casts the root to ConstraintLayout.
 */
package jp.callevex.tverplayer.vodplayer.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.callevex.tverplayer.vodplayer.mobile.R;

public final class ViewVodPlayerCloseButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewVodPlayerCloseButtonBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVodPlayerCloseButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; it is passed to the inflater with false,
   * so the returned root is the inflated view itself.
   */
  @NonNull
  public static ViewVodPlayerCloseButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_vod_player_close_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVodPlayerCloseButtonBinding bind(@NonNull View rootView) {
    // No child lookups are done here, so a null root is the only case this method checks itself; a
    // root that is not a ConstraintLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewVodPlayerCloseButtonBinding((ConstraintLayout) rootView);
  }
}
