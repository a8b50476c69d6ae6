/*
 * Wraps the companion ad list item layout, which exposes only its ConstraintLayout root. inflate
 * creates that view and bind wraps it without looking up any children.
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

public final class LandscapeTabletListItemEpisodeCompanionAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LandscapeTabletListItemEpisodeCompanionAdBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandscapeTabletListItemEpisodeCompanionAdBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandscapeTabletListItemEpisodeCompanionAdBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; a null parent with attachToParent true throws
    // when addView is called.
    View root = inflater.inflate(R.layout.landscape_tablet_list_item_episode_companion_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandscapeTabletListItemEpisodeCompanionAdBinding bind(@NonNull View rootView) {
    // Guards against a null view even though the parameter is marked @NonNull, since the
    // annotation is not checked at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new LandscapeTabletListItemEpisodeCompanionAdBinding((ConstraintLayout) rootView);
  }
}
