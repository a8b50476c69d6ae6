/*
 * Gives typed access to a choice dialog layout whose FrameLayout root, named outside, holds a
 * title, a message and close, positive and negative buttons. The inflate methods load the layout
 * and pass it to bind. bind looks up the five children once, stops at the first one missing, and
 * builds the binding. getRoot and the outside field end up as the same FrameLayout.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class FragmentDialogChoiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatButton negativeButton;

  @NonNull
  public final FrameLayout outside;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final AppCompatTextView title;

  private FragmentDialogChoiceBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton closeButton, @NonNull AppCompatTextView message,
      @NonNull AppCompatButton negativeButton, @NonNull FrameLayout outside,
      @NonNull AppCompatButton positiveButton, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.message = message;
    this.negativeButton = negativeButton;
    this.outside = outside;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done below. That step requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogChoiceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break leaves id at the child that was not found. Lookups run in field order: close_button,
    // message, negative_button, positive_button, then title.
    missingId: {
      id = R.id.close_button;
      AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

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

      // outside is the root itself rather than a child, so it needs no lookup and cannot cause a
      // break. The cast requires the layout's top view to be a FrameLayout.
      FrameLayout outside = (FrameLayout) rootView;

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

      // Reached only when every lookup succeeded. rootView and outside refer to the same
      // FrameLayout.
      return new FragmentDialogChoiceBinding((FrameLayout) rootView, closeButton, message,
          negativeButton, outside, positiveButton, title);
    }
    // getResourceName turns the failing id into its package:type/name form, so the message names
    // the view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
