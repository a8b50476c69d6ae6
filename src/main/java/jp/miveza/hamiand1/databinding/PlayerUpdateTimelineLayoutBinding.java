/*
 * Binds a layout that has a ConstraintLayout root holding two TextViews, a message and an update
 * button. inflate builds the tree and calls bind, which looks up each child by id in a fixed
 * order. If any lookup fails, bind throws a NullPointerException naming the first id not found.
 * Otherwise it returns one object exposing both views.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class PlayerUpdateTimelineLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView updateButton;

  private PlayerUpdateTimelineLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView message, @NonNull TextView updateButton) {
    this.rootView = rootView;
    this.message = message;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerUpdateTimelineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerUpdateTimelineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation; it is added to the parent afterwards only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.player_update_timeline_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerUpdateTimelineLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The id variable outlives the block and records which lookup failed. For example, if message
    // is found but update_button is not, id holds R.id.update_button when the break happens, and
    // the error names that view.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.update_button;
      TextView updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new PlayerUpdateTimelineLayoutBinding((ConstraintLayout) rootView, message,
          updateButton);
    }
    // getResourceName turns the integer id into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
