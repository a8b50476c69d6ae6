/*
 * Binds the ad overlay layout, whose root must be a ConstraintLayout, to four child views: a
 * shadow View, two TextViews and a mute toggle image. Unlike the parent-merging bindings here,
 * inflate creates a separate root and only adds it to parent on request. bind casts that root and
 * looks up each child in a fixed order. A missing child stops the search and raises a
 * NullPointerException that carries the child's resource name.
 */
package jp.miveza.hamiand1.feature.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.feature.home.R;

public final class ViewV6HomeThvAdOverlayBinding implements ViewBinding {
  /**
   * Stored as ConstraintLayout so getRoot can return that type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View shadowBottom;

  @NonNull
  public final TextView thvAdDuration;

  @NonNull
  public final TextView thvPrLabel;

  @NonNull
  public final AppCompatImageView toggleMuteButton;

  private ViewV6HomeThvAdOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull View shadowBottom, @NonNull TextView thvAdDuration, @NonNull TextView thvPrLabel,
      @NonNull AppCompatImageView toggleMuteButton) {
    this.rootView = rootView;
    this.shadowBottom = shadowBottom;
    this.thvAdDuration = thvAdDuration;
    this.thvPrLabel = thvPrLabel;
    this.toggleMuteButton = toggleMuteButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewV6HomeThvAdOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewV6HomeThvAdOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here always leaves attaching to the code below, while parent, when present,
    // still supplies layout params.
    View root = inflater.inflate(R.layout.view_v6_home_thv_ad_overlay, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewV6HomeThvAdOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shadow_bottom;
      View shadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (shadowBottom == null) {
        break missingId;
      }

      id = R.id.thv_ad_duration;
      TextView thvAdDuration = ViewBindings.findChildViewById(rootView, id);
      if (thvAdDuration == null) {
        break missingId;
      }

      id = R.id.thv_pr_label;
      TextView thvPrLabel = ViewBindings.findChildViewById(rootView, id);
      if (thvPrLabel == null) {
        break missingId;
      }

      id = R.id.toggle_mute_button;
      AppCompatImageView toggleMuteButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleMuteButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ViewV6HomeThvAdOverlayBinding((ConstraintLayout) rootView, shadowBottom,
          thvAdDuration, thvPrLabel, toggleMuteButton);
    }
    // The id from the last attempted lookup names the missing view; for example, with no
    // thv_pr_label it reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
