/*
 * Wraps the empty-state layout for the VOD list. The binding keeps no child views, only the
 * ConstraintLayout root, so bind has nothing to look up beyond a null check and a cast.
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

public final class LayoutOlympicVodListEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutOlympicVodListEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOlympicVodListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOlympicVodListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_olympic_vod_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOlympicVodListEmptyBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so this explicit test turns a null argument into a
    // NullPointerException naming rootView instead of letting a null root be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutOlympicVodListEmptyBinding((ConstraintLayout) rootView);
  }
}
