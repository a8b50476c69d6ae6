/*
 * Wraps the view_information_modal_action_button layout, whose root is itself a TextView, in a
 * ViewBinding that exposes only that root. inflate produces the view and then bind wraps it; bind
 * can also wrap a view that already exists.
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

public final class ViewInformationModalActionButtonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewInformationModalActionButtonBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInformationModalActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInformationModalActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while attachToRoot stays false
    // so the view is added once, by the addView below. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.view_information_modal_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInformationModalActionButtonBinding bind(@NonNull View rootView) {
    // Explicit check, so a null view fails at once with the message "rootView". A root that is not
    // a TextView fails in the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewInformationModalActionButtonBinding((TextView) rootView);
  }
}
