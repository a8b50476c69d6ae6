/*
 * Holds typed references to the six required child views of the tag-question dialog layout, whose
 * root is a ConstraintLayout. inflate creates the layout and hands the root to bind. bind looks up
 * each child by ID in a fixed order and either builds the binding or throws a NullPointerException
 * naming the first ID not found. Instances are created only through bind, so every field is
 * non-null.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class FragmentTagQuestionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomArea;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView heading;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final Space spaceDescriptionBottom;

  @NonNull
  public final RecyclerView tagList;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private FragmentTagQuestionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomArea, @NonNull TextView description,
      @NonNull TextView heading, @NonNull Button registerButton,
      @NonNull Space spaceDescriptionBottom, @NonNull RecyclerView tagList) {
    this.rootView = rootView;
    this.bottomArea = bottomArea;
    this.description = description;
    this.heading = heading;
    this.registerButton = registerButton;
    this.spaceDescriptionBottom = spaceDescriptionBottom;
    this.tagList = tagList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagQuestionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagQuestionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the returned view is the layout root, not the
    // parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_tag_question_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagQuestionDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break out of this block, it names the missing
    // view. The checks run in a fixed order, so when several views are absent only the first is
    // reported, for example bottom_area before tag_list.
    missingId: {
      id = R.id.bottom_area;
      ConstraintLayout bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.register_button;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.space_description_bottom;
      Space spaceDescriptionBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceDescriptionBottom == null) {
        break missingId;
      }

      id = R.id.tag_list;
      RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a ConstraintLayout.
      return new FragmentTagQuestionDialogBinding((ConstraintLayout) rootView, bottomArea,
          description, heading, registerButton, spaceDescriptionBottom, tagList);
    }
    // getResourceName yields the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
