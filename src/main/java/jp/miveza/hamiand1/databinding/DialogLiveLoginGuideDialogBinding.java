/*
 * Wraps the login guide dialog layout, a ScrollView holding six TextViews, so callers reach each
 * child through a final field instead of repeated lookups. Both inflate methods load the layout
 * and end in bind, and bind can also be called on a view already inflated from that layout. bind
 * resolves every child once and hands them to the private constructor. A returned binding
 * therefore holds all six views, and getRoot gives back the ScrollView to place in a dialog or
 * parent.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class DialogLiveLoginGuideDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView loginGuideCloseButton;

  @NonNull
  public final TextView loginGuideLoginButton;

  @NonNull
  public final TextView loginGuideMessage;

  @NonNull
  public final TextView loginGuideSignupButton;

  @NonNull
  public final TextView loginGuideSubMessage;

  @NonNull
  public final TextView loginGuideTitle;

  private DialogLiveLoginGuideDialogBinding(@NonNull ScrollView rootView,
      @NonNull TextView loginGuideCloseButton, @NonNull TextView loginGuideLoginButton,
      @NonNull TextView loginGuideMessage, @NonNull TextView loginGuideSignupButton,
      @NonNull TextView loginGuideSubMessage, @NonNull TextView loginGuideTitle) {
    this.rootView = rootView;
    this.loginGuideCloseButton = loginGuideCloseButton;
    this.loginGuideLoginButton = loginGuideLoginButton;
    this.loginGuideMessage = loginGuideMessage;
    this.loginGuideSignupButton = loginGuideSignupButton;
    this.loginGuideSubMessage = loginGuideSubMessage;
    this.loginGuideTitle = loginGuideTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveLoginGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must add getRoot() to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveLoginGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching happens
    // on the next lines, so both paths reach the same bind call. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_live_login_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveLoginGuideDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out of the labelled block with id still holding the resource id that
    // was not found. Reaching the return inside the block means all six children were found.
    missingId: {
      id = R.id.login_guide_close_button;
      TextView loginGuideCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (loginGuideCloseButton == null) {
        break missingId;
      }

      id = R.id.login_guide_login_button;
      TextView loginGuideLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginGuideLoginButton == null) {
        break missingId;
      }

      id = R.id.login_guide_message;
      TextView loginGuideMessage = ViewBindings.findChildViewById(rootView, id);
      if (loginGuideMessage == null) {
        break missingId;
      }

      id = R.id.login_guide_signup_button;
      TextView loginGuideSignupButton = ViewBindings.findChildViewById(rootView, id);
      if (loginGuideSignupButton == null) {
        break missingId;
      }

      id = R.id.login_guide_sub_message;
      TextView loginGuideSubMessage = ViewBindings.findChildViewById(rootView, id);
      if (loginGuideSubMessage == null) {
        break missingId;
      }

      id = R.id.login_guide_title;
      TextView loginGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginGuideTitle == null) {
        break missingId;
      }

      // The root itself must be a ScrollView, otherwise this cast throws ClassCastException
      // instead of the missing-view error.
      return new DialogLiveLoginGuideDialogBinding((ScrollView) rootView, loginGuideCloseButton,
          loginGuideLoginButton, loginGuideMessage, loginGuideSignupButton, loginGuideSubMessage,
          loginGuideTitle);
    }
    // This line is reached only after a break. getResourceName turns the numeric id into its
    // package:type/name form, so a layout without login_guide_title reports that entry name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
