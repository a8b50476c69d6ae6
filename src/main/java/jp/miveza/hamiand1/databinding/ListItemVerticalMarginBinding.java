/*
 * Binds a list item made of a single plain View from R.layout.list_item_vertical_margin, with no
 * children to look up. inflate inflates without attaching, adds the view to the parent only when
 * attachToParent is true, and wraps it through bind.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.miveza.hamiand1.R;

public final class ListItemVerticalMarginBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ListItemVerticalMarginBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVerticalMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVerticalMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still supplies layout parameters even though attaching is deferred. Because of
    // this, attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_vertical_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVerticalMarginBinding bind(@NonNull View rootView) {
    // Rejects null with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any View type is accepted, because the root is kept only as a View.
    return new ListItemVerticalMarginBinding(rootView);
  }
}
