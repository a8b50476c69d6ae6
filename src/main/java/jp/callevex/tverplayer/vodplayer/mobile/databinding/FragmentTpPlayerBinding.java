/*
 * Binds the fragment_tp_player layout, whose root ConstraintLayout is itself the player frame, so
 * bind makes no child lookups and cannot fail for a missing id.
 */
package jp.callevex.tverplayer.vodplayer.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.callevex.tverplayer.vodplayer.mobile.R;

public final class FragmentTpPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView; bind passes the one cast view for both.
   */
  @NonNull
  public final ConstraintLayout playerFrame;

  private FragmentTpPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout playerFrame) {
    this.rootView = rootView;
    this.playerFrame = playerFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTpPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTpPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tp_player, parent, false);
    // parent must be non-null here; the inflation above never attaches, so this call is the only
    // place the root is added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTpPlayerBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime, so a null root is rejected explicitly
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout playerFrame = (ConstraintLayout) rootView;

    return new FragmentTpPlayerBinding((ConstraintLayout) rootView, playerFrame);
  }
}
