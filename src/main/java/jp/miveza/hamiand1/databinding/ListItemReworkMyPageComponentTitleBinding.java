/*
 * Binds a layout whose root is a single TextView, so rootView and componentTitle refer to the same
 * view. inflate creates the layout detached, attaches it when asked, and passes it to bind. bind
 * only checks the root for null and casts it.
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

public final class ListItemReworkMyPageComponentTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView componentTitle;

  private ListItemReworkMyPageComponentTitleBinding(@NonNull TextView rootView,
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
  public static ListItemReworkMyPageComponentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemReworkMyPageComponentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_rework_my_page_component_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemReworkMyPageComponentTitleBinding bind(@NonNull View rootView) {
    // Handles the null case explicitly by throwing a NullPointerException with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done, because the root itself is the title. A root that is not a TextView
    // throws ClassCastException here.
    TextView componentTitle = (TextView) rootView;

    return new ListItemReworkMyPageComponentTitleBinding((TextView) rootView, componentTitle);
  }
}
