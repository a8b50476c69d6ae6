/*
 * Binds the ConstraintLayout root of list_item_tag_question to its four children: a group check
 * box, a group name text, a message text and a nested RecyclerView for the tag list. The inflate
 * overloads inflate without attaching, optionally add the root to the parent, and hand it to bind.
 * bind looks the children up in declaration order and stops at the first missing one.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class ListItemTagQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The group-level check box, kept apart from the per-item check boxes that live inside tagList's
   * rows.
   */
  @NonNull
  public final AppCompatCheckBox groupCheckBox;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView message;

  /**
   * Rows of this list are separate views with their own bindings; only the RecyclerView itself is
   * held here.
   */
  @NonNull
  public final RecyclerView tagList;

  private ListItemTagQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox groupCheckBox, @NonNull TextView groupName,
      @NonNull TextView message, @NonNull RecyclerView tagList) {
    this.rootView = rootView;
    this.groupCheckBox = groupCheckBox;
    this.groupName = groupName;
    this.message = message;
    this.tagList = tagList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTagQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent, so no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTagQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so inflate returns the item root rather than the parent. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.list_item_tag_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTagQuestionBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order and id is overwritten before each one, so after a break it
      // names exactly the view that was absent.
      id = R.id.group_check_box;
      AppCompatCheckBox groupCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (groupCheckBox == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tag_list;
      RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException at this cast.
      return new ListItemTagQuestionBinding((ConstraintLayout) rootView, groupCheckBox, groupName,
          message, tagList);
    }
    // Turns the numeric id into its resource name, for example a name ending in id/tag_list when
    // only the list is missing, so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
