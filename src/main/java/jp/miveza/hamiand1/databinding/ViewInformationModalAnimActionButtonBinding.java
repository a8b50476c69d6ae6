/*
 * Binds the view_information_modal_anim_action_button layout, a LinearLayout root that holds an
 * animation placeholder view and a text view. Both children are checked before any binding object
 * is made. inflate creates the views and hands them to bind, which looks the children up by id, so
 * both routes return a binding whose public fields are non-null or else throw.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class ViewInformationModalAnimActionButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View animationPlaceholder;

  @NonNull
  public final TextView text;

  private ViewInformationModalAnimActionButtonBinding(@NonNull LinearLayout rootView,
      @NonNull View animationPlaceholder, @NonNull TextView text) {
    this.rootView = rootView;
    this.animationPlaceholder = animationPlaceholder;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInformationModalAnimActionButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInformationModalAnimActionButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here, and the explicit addView runs only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_information_modal_anim_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInformationModalAnimActionButtonBinding bind(@NonNull View rootView) {
    // Records the id of the first required child that is missing.
    int id;
    // The labeled block lets each failed lookup jump to the shared error path. The return inside
    // it is reached only when both children were found.
    missingId: {
      View animationPlaceholder = ViewBindings.findChildViewById(rootView, R.id.animation_placeholder);
      if (animationPlaceholder == null) {
        id = R.id.animation_placeholder;
        break missingId;
      }
      // Lookups run in order, so when both children are missing the error names
      // animation_placeholder, the first one checked.
      TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
      if (text == null) {
        id = R.id.text;
        break missingId;
      }
      return new ViewInformationModalAnimActionButtonBinding((LinearLayout) rootView,
          animationPlaceholder, text);
    }
    // getResourceName turns the int id into package:type/name form. For example, a missing text
    // view gives "Missing required view with ID: " followed by a name ending in id/text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
