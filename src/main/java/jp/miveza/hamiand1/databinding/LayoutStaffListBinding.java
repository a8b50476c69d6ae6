/*
 * Wraps the layout_staff_list layout, whose ConstraintLayout root holds a container, a Flow helper
 * and a post label. The inflate overloads go through the three-argument form, which inflates the
 * layout and calls bind. bind demands all three children before building the binding and otherwise
 * throws with the first missing ID.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class LayoutStaffListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout staffListContainer;

  /**
   * Flow is a ConstraintLayout helper, yet it is found by ID like the other children and must be
   * present for bind to succeed.
   */
  @NonNull
  public final Flow staffListFlow;

  @NonNull
  public final TextView staffPostLabel;

  private LayoutStaffListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout staffListContainer, @NonNull Flow staffListFlow,
      @NonNull TextView staffPostLabel) {
    this.rootView = rootView;
    this.staffListContainer = staffListContainer;
    this.staffListFlow = staffListFlow;
    this.staffPostLabel = staffPostLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStaffListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStaffListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent used only for layout params. It is added to
    // parent in the next step when asked.
    View root = inflater.inflate(R.layout.layout_staff_list, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStaffListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID so the error can name it.
    int id;
    // The checks run container, then flow, then label, so if several are missing only the earliest
    // is named.
    missingId: {
      id = R.id.staff_list_container;
      ConstraintLayout staffListContainer = ViewBindings.findChildViewById(rootView, id);
      if (staffListContainer == null) {
        break missingId;
      }

      id = R.id.staff_list_flow;
      Flow staffListFlow = ViewBindings.findChildViewById(rootView, id);
      if (staffListFlow == null) {
        break missingId;
      }

      id = R.id.staff_post_label;
      TextView staffPostLabel = ViewBindings.findChildViewById(rootView, id);
      if (staffPostLabel == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws a
      // ClassCastException.
      return new LayoutStaffListBinding((ConstraintLayout) rootView, staffListContainer,
          staffListFlow, staffPostLabel);
    }
    // getResourceName turns the saved ID into its package:type/name string for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
