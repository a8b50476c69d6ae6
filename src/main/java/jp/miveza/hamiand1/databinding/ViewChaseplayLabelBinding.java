/*
 * Binds a label layout with a ConstraintLayout root holding an icon image and a text view. inflate
 * builds the tree, optionally adds it to a parent, and calls bind. bind looks up the icon first
 * and then the text. It fails with a NullPointerException naming the first id it cannot find, and
 * otherwise returns one object with both views.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class ViewChaseplayLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView chaseplayLabelIcon;

  @NonNull
  public final AppCompatTextView chaseplayLabelText;

  private ViewChaseplayLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView chaseplayLabelIcon,
      @NonNull AppCompatTextView chaseplayLabelText) {
    this.rootView = rootView;
    this.chaseplayLabelIcon = chaseplayLabelIcon;
    this.chaseplayLabelText = chaseplayLabelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChaseplayLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChaseplayLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the return value is always the label root; attachment to the parent is
    // done separately below.
    View root = inflater.inflate(R.layout.view_chaseplay_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChaseplayLabelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The id variable is shared across the lookups. For example, if chaseplay_label_icon is found
    // but chaseplay_label_text is not, id holds R.id.chaseplay_label_text at the break, and that
    // name appears in the error.
    missingId: {
      id = R.id.chaseplay_label_icon;
      AppCompatImageView chaseplayLabelIcon = ViewBindings.findChildViewById(rootView, id);
      if (chaseplayLabelIcon == null) {
        break missingId;
      }

      id = R.id.chaseplay_label_text;
      AppCompatTextView chaseplayLabelText = ViewBindings.findChildViewById(rootView, id);
      if (chaseplayLabelText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewChaseplayLabelBinding((ConstraintLayout) rootView, chaseplayLabelIcon,
          chaseplayLabelText);
    }
    // getResourceName gives the missing id's package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
