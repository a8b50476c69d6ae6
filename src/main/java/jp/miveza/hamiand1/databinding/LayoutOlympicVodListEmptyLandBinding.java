/*
 * Wraps the landscape variant of the VOD list empty-state layout. Like the portrait binding it
 * holds only its ConstraintLayout root, and both inflate overloads lead to bind, which checks for
 * null and casts.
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

public final class LayoutOlympicVodListEmptyLandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutOlympicVodListEmptyLandBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOlympicVodListEmptyLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOlympicVodListEmptyLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_olympic_vod_list_empty_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOlympicVodListEmptyLandBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime, so this check reports it as rootView before
    // the cast. The cast itself throws ClassCastException for a root that is not a
    // ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutOlympicVodListEmptyLandBinding((ConstraintLayout) rootView);
  }
}
