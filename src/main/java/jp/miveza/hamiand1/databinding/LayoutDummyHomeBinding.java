/*
 * Gives typed access to the tab_indicator_dummy and tab_layout_dummy views under the
 * ConstraintLayout root of layout_dummy_home. inflate loads the layout unattached, adds it to
 * parent only on request, and hands the root to bind. bind checks both children in order and
 * reports the first one missing.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class LayoutDummyHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so no widget-specific methods are available through this field.
   */
  @NonNull
  public final View tabIndicatorDummy;

  @NonNull
  public final LinearLayout tabLayoutDummy;

  private LayoutDummyHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View tabIndicatorDummy, @NonNull LinearLayout tabLayoutDummy) {
    this.rootView = rootView;
    this.tabIndicatorDummy = tabIndicatorDummy;
    this.tabLayoutDummy = tabLayoutDummy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDummyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDummyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the returned view is the layout root, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_dummy_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDummyHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. If tab_indicator_dummy is absent, id is
    // R.id.tab_indicator_dummy and tab_layout_dummy is never searched.
    missingId: {
      id = R.id.tab_indicator_dummy;
      View tabIndicatorDummy = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicatorDummy == null) {
        break missingId;
      }

      id = R.id.tab_layout_dummy;
      LinearLayout tabLayoutDummy = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutDummy == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutDummyHomeBinding((ConstraintLayout) rootView, tabIndicatorDummy,
          tabLayoutDummy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
