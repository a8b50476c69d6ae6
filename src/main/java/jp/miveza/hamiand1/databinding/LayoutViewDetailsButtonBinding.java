/*
 * Binds the layout_view_details_button layout: a ConstraintLayout root with one text view used as
 * the details button. Both inflate overloads go through the three-argument form, which inflates
 * detached, optionally attaches, and then calls bind. bind fails with the view's resource name if
 * the button is absent.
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

public final class LayoutViewDetailsButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView viewDetailsButton;

  private LayoutViewDetailsButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView viewDetailsButton) {
    this.rootView = rootView;
    this.viewDetailsButton = viewDetailsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewDetailsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewDetailsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so parent only provides layout params. A null parent gives
    // none.
    View root = inflater.inflate(R.layout.layout_view_details_button, parent, false);
    if (attachToParent) {
      // This throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewDetailsButtonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID so the error can name it.
    int id;
    // There is only one child to check, so the reported ID, if any, is always view_details_button.
    missingId: {
      id = R.id.view_details_button;
      TextView viewDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailsButton == null) {
        break missingId;
      }

      // The unchecked cast throws a ClassCastException if the root is not a ConstraintLayout.
      return new LayoutViewDetailsButtonBinding((ConstraintLayout) rootView, viewDetailsButton);
    }
    // getResourceName converts the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
