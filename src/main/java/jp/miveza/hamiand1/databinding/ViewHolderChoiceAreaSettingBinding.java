/*
 * Gives typed access to the check icon and text child of the view_holder_choice_area_setting
 * layout, whose root is a ConstraintLayout. Its children and their types match those of the
 * choice-area item binding, but inflate here reads its own layout resource. inflate creates the
 * tree, optionally attaches it, and passes the root to bind. bind resolves both children and
 * stores them in final fields.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class ViewHolderChoiceAreaSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final AppCompatTextView textArea;

  private ViewHolderChoiceAreaSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkIcon, @NonNull AppCompatTextView textArea) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.textArea = textArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderChoiceAreaSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and false, the returned root is detached and carries no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderChoiceAreaSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding the root by hand means bind receives the layout root
    // whether or not attachToParent is set.
    View root = inflater.inflate(R.layout.view_holder_choice_area_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderChoiceAreaSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // check_icon is checked before text_area, so a tree missing both reports check_icon.
      id = R.id.check_icon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.text_area;
      AppCompatTextView textArea = ViewBindings.findChildViewById(rootView, id);
      if (textArea == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout. Any other root type fails here
      // with ClassCastException.
      return new ViewHolderChoiceAreaSettingBinding((ConstraintLayout) rootView, checkIcon,
          textArea);
    }
    // getResourceName converts the failing id into its resource name, so the message identifies
    // which child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
