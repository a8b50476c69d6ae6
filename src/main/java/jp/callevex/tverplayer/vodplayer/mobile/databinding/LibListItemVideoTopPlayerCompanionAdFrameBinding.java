/*
 * Binds the lib_list_item_video_top_player_companion_ad_frame layout, whose only exposed view is
 * its root LinearLayout. bind does no lookups by id: it checks the root for null, casts it, and
 * stores it twice, once as rootView for getRoot and once as playerCompanionAdFrame.
 */
package jp.callevex.tverplayer.vodplayer.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.callevex.tverplayer.vodplayer.mobile.R;

public final class LibListItemVideoTopPlayerCompanionAdFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout playerCompanionAdFrame;

  private LibListItemVideoTopPlayerCompanionAdFrameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout playerCompanionAdFrame) {
    this.rootView = rootView;
    this.playerCompanionAdFrame = playerCompanionAdFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibListItemVideoTopPlayerCompanionAdFrameBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibListItemVideoTopPlayerCompanionAdFrameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own LinearLayout, which bind casts; with true,
    // the inflater would return parent instead.
    View root = inflater.inflate(R.layout.lib_list_item_video_top_player_companion_ad_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibListItemVideoTopPlayerCompanionAdFrameBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    LinearLayout playerCompanionAdFrame = (LinearLayout) rootView;

    return new LibListItemVideoTopPlayerCompanionAdFrameBinding((LinearLayout) rootView,
        playerCompanionAdFrame);
  }
}
