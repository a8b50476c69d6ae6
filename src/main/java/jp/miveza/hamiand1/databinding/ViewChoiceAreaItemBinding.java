/*
 * Wraps the view_choice_area_item layout so callers reach its check icon and text child through
 * typed fields instead of repeated view lookups. The inflate overloads build the view tree and
 * hand its root to bind, which resolves both children and constructs the holder. bind can also be
 * used alone on a tree built elsewhere. The fields are final and keep only the references found at
 * bind time.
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

public final class ViewChoiceAreaItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final AppCompatTextView textArea;

  private ViewChoiceAreaItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkIcon,
      @NonNull AppCompatTextView textArea) {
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
  public static ViewChoiceAreaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached root that no container has laid out or adopted
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChoiceAreaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root by hand means bind gets the layout's own root, not
    // parent, whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.view_choice_area_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChoiceAreaItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ViewChoiceAreaItemBinding((ConstraintLayout) rootView, checkIcon, textArea);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
