/*
 * Binds a layout that places a text under a nested circle icon button, exposing the text and a
 * LayoutCircleIconButtonBinding for the nested part. bind finds the bottom text and then the
 * nested button's root view. It hands that view to LayoutCircleIconButtonBinding.bind, so both
 * levels are resolved in one call.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class LayoutCircleIconButtonWithBottomTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomText;

  /**
   * Holds the nested binding rather than a raw view. Its getRoot returns the circle_icon_button
   * view and its icon field the image inside it.
   */
  @NonNull
  public final LayoutCircleIconButtonBinding circleIconButton;

  private LayoutCircleIconButtonWithBottomTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomText,
      @NonNull LayoutCircleIconButtonBinding circleIconButton) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.circleIconButton = circleIconButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCircleIconButtonWithBottomTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCircleIconButtonWithBottomTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_circle_icon_button_with_bottom_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCircleIconButtonWithBottomTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.bottom_text;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.circle_icon_button;
      // Looked up as a plain View because its type is checked only by the nested bind, which casts
      // it to FrameLayout.
      View circleIconButton = ViewBindings.findChildViewById(rootView, id);
      if (circleIconButton == null) {
        break missingId;
      }
      // A failure inside the nested bind throws from there and names the nested layout's missing
      // ID, for example icon rather than circle_icon_button. The exception at the end of this
      // method is reached only for the two lookups in this block.
      LayoutCircleIconButtonBinding binding_circleIconButton = LayoutCircleIconButtonBinding.bind(circleIconButton);

      return new LayoutCircleIconButtonWithBottomTextBinding((ConstraintLayout) rootView,
          bottomText, binding_circleIconButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
