/*
 * Binds the list_item_my_page_component_title layout, whose root is its only view. bind casts that
 * root to TextView and stores it as both rootView and componentTitle, so both fields and getRoot
 * refer to the same object.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.miveza.hamiand1.R;

public final class ListItemMyPageComponentTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView componentTitle;

  private ListItemMyPageComponentTitleBinding(@NonNull TextView rootView,
      @NonNull TextView componentTitle) {
    this.rootView = rootView;
    this.componentTitle = componentTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyPageComponentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyPageComponentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_my_page_component_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyPageComponentTitleBinding bind(@NonNull View rootView) {
    // Checked explicitly because no child lookup runs that would otherwise fail on a null root.
    // The exception message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is done: the root itself is the title. The cast throws ClassCastException if the
    // layout root is not a TextView.
    TextView componentTitle = (TextView) rootView;

    return new ListItemMyPageComponentTitleBinding((TextView) rootView, componentTitle);
  }
}
