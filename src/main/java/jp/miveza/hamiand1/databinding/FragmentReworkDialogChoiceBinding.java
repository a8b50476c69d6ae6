/*
 * Wraps the choice dialog's layout in typed references to its root, title, message and two
 * buttons, found by id once at bind time. inflate builds the view tree and hands it to bind, which
 * either returns a full binding or throws with the name of the first view it could not find.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class FragmentReworkDialogChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatButton negativeButton;

  @NonNull
  public final ConstraintLayout outside;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final AppCompatTextView title;

  private FragmentReworkDialogChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView message, @NonNull AppCompatButton negativeButton,
      @NonNull ConstraintLayout outside, @NonNull AppCompatButton positiveButton,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.message = message;
    this.negativeButton = negativeButton;
    this.outside = outside;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReworkDialogChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is no attach, and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReworkDialogChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off even when attaching is asked for, so the returned view is the
    // layout root rather than the parent; it is then added by hand. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_rework_dialog_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReworkDialogChoiceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negative_button;
      AppCompatButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      // The outside field is the root itself, cast rather than looked up, so it needs no null
      // check. A root that is not a ConstraintLayout throws ClassCastException at this cast.
      ConstraintLayout outside = (ConstraintLayout) rootView;

      id = R.id.positive_button;
      AppCompatButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentReworkDialogChoiceBinding((ConstraintLayout) rootView, message,
          negativeButton, outside, positiveButton, title);
    }
    // getResourceName gives the full package:type/entry name, so the message ends in id/title when
    // only the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
