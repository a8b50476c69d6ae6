/*
 * Inflates or wraps the view_thv_ad_overlay layout and exposes its root ConstraintLayout plus four
 * required child views as final fields. Both inflate overloads end in bind, which resolves each
 * child by id and builds the object only when all four are present, throwing otherwise.
 */
package jp.miveza.hamiand1.databinding;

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

import jp.miveza.hamiand1.R;

public final class ViewThvAdOverlayBinding implements ViewBinding {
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

  private ViewThvAdOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull View shadowBottom,
      @NonNull TextView thvAdDuration, @NonNull TextView thvPrLabel,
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
  public static ViewThvAdOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewThvAdOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so bind receives the
    // layout's own root rather than the parent, while a non-null parent still supplies the root's
    // layout params. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_thv_ad_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewThvAdOverlayBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run shadow_bottom, thv_ad_duration, thv_pr_label, toggle_mute_button, and only the
    // first absent id is reported, so with the last two missing the message names thv_pr_label
    // alone.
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

      // The root is cast only after all four children are found, so a root of another type fails
      // here with ClassCastException instead of the missing-id error.
      return new ViewThvAdOverlayBinding((ConstraintLayout) rootView, shadowBottom, thvAdDuration,
          thvPrLabel, toggleMuteButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
