/*
 * Binds the overlay layout's views so callers get typed, non-null references to a bottom shade
 * view, two text views and a mute toggle image under a ConstraintLayout root. Both inflate methods
 * end in bind. bind looks up each child by id and builds the holder only when all four are found;
 * otherwise it throws and names the first id it could not find.
 */
package jp.miveza.hamiand1.tver.player.databinding;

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

import jp.miveza.hamiand1.tver.player.R;

public final class FeaturePlayerViewThvOverlayBinding implements ViewBinding {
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

  private FeaturePlayerViewThvOverlayBinding(@NonNull ConstraintLayout rootView,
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
  public static FeaturePlayerViewThvOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturePlayerViewThvOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root rather than the parent,
    // while a given parent still shapes the layout params. Attaching is then done by hand, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.feature_player_view_thv_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturePlayerViewThvOverlayBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // A break leaves this block, skips the constructor and falls through to the error below, with
    // id holding the lookup that failed. Lookups run in field order, so if both thv_pr_label and
    // toggle_mute_button are absent, only thv_pr_label is reported.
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

      // The root must be a ConstraintLayout or this cast throws a ClassCastException.
      return new FeaturePlayerViewThvOverlayBinding((ConstraintLayout) rootView, shadowBottom,
          thvAdDuration, thvPrLabel, toggleMuteButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
