/*
 * Wraps a layout that is just one AppCompatTextView at the root, with no children exposed. inflate
 * builds it and calls bind, which casts the root and keeps it as the only field.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import jp.miveza.hamiand1.R;

public final class ViewChannelSwitchingBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ViewChannelSwitchingBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChannelSwitchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChannelSwitchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself. It is added afterwards when
    // attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.view_channel_switching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChannelSwitchingBinding bind(@NonNull View rootView) {
    // A null root is rejected explicitly, because the @NonNull annotation does not check at run
    // time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not an AppCompatTextView.
    return new ViewChannelSwitchingBinding((AppCompatTextView) rootView);
  }
}
