/*
 * Wraps the empty-season row, a layout whose root is itself a TextView, with no child views to
 * look up. inflate inflates it detached, optionally adds it to the parent, and always finishes in
 * bind, which only checks for null and casts.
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

public final class ListItemSeasonEmptyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListItemSeasonEmptyBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSeasonEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSeasonEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and the inflater never attaches; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_season_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSeasonEmptyBinding bind(@NonNull View rootView) {
    // With no children there is no view id to report, so a null root is reported under the name
    // rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException.
    return new ListItemSeasonEmptyBinding((TextView) rootView);
  }
}
