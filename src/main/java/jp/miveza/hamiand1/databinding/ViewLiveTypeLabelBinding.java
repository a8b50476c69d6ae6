/*
 * Wraps the live type label layout, whose root view is itself the label, so rootView and liveType
 * hold the same object. inflate never lets the inflater attach; when attachToParent is true it
 * adds the root to parent itself, then bind wraps the root.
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

public final class ViewLiveTypeLabelBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView liveType;

  private ViewLiveTypeLabelBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView liveType) {
    this.rootView = rootView;
    this.liveType = liveType;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveTypeLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveTypeLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the explicit addView below is the only
    // attachment.
    View root = inflater.inflate(R.layout.view_live_type_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveTypeLabelBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException naming rootView; a non-null view that is not an
    // AppCompatTextView fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView liveType = (AppCompatTextView) rootView;

    return new ViewLiveTypeLabelBinding((AppCompatTextView) rootView, liveType);
  }
}
