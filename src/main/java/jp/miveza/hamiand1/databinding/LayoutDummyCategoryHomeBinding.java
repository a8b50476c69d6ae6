/*
 * Wraps the layout_dummy_category_home layout, which exposes no child views: the binding holds
 * only its LinearLayout root.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.miveza.hamiand1.R;

public final class LayoutDummyCategoryHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutDummyCategoryHomeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDummyCategoryHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDummyCategoryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dummy_category_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDummyCategoryHomeBinding bind(@NonNull View rootView) {
    // The layout has no required children, so this null check is the only validation before
    // wrapping.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new LayoutDummyCategoryHomeBinding((LinearLayout) rootView);
  }
}
