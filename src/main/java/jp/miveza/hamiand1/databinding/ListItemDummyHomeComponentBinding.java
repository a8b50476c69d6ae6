/*
 * Wraps the list_item_dummy_home_component layout, which exposes no child views, so the binding
 * holds only its LinearLayout root.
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

public final class ListItemDummyHomeComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListItemDummyHomeComponentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDummyHomeComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDummyHomeComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root; with attachToParent true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.list_item_dummy_home_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDummyHomeComponentBinding bind(@NonNull View rootView) {
    // This null check is the only validation, since no children are looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ListItemDummyHomeComponentBinding((LinearLayout) rootView);
  }
}
