/*
 * Wraps the tab-with-dot layout, whose ConstraintLayout root holds a dot image, an icon image and
 * a text view. inflate creates the views and passes them to bind. bind looks up each required
 * child by id and builds the binding, or throws an exception naming the first id it could not
 * find.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class ItemReworkTabWithDotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tabDot;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final TextView tabText;

  private ItemReworkTabWithDotBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tabDot,
      @NonNull ImageView tabIcon, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabDot = tabDot;
    this.tabIcon = tabIcon;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReworkTabWithDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReworkTabWithDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, with attach set to false, and the view is
    // added by hand below. A null parent with attachToParent true fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_rework_tab_with_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReworkTabWithDotBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so a failed lookup can name it in the exception.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // throw. The ids are checked in the order dot, icon, text.
    missingId: {
      id = R.id.tab_dot;
      ImageView tabDot = ViewBindings.findChildViewById(rootView, id);
      if (tabDot == null) {
        break missingId;
      }

      id = R.id.tab_icon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tab_text;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemReworkTabWithDotBinding((ConstraintLayout) rootView, tabDot, tabIcon,
          tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
