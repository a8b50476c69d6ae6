/*
 * Wraps the close-button layout, whose ConstraintLayout root is the only view the binding holds,
 * since no children are looked up. Both inflate overloads pass the root to bind, which casts it.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.miveza.hamiand1.R;

public final class ViewPlayerCloseButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewPlayerCloseButtonBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerCloseButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerCloseButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The hierarchy is inflated unattached and added to parent only on request; parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.view_player_close_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerCloseButtonBinding bind(@NonNull View rootView) {
    // No child lookups exist to fail on a null root, so it is checked here; the cast below throws
    // ClassCastException for a root that is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewPlayerCloseButtonBinding((ConstraintLayout) rootView);
  }
}
