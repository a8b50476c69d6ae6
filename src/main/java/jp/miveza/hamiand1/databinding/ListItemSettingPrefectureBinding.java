/*
 * Gives typed access to a settings row built from the layout list_item_setting_prefecture, which
 * has a title, a check icon and three divider or separator views. It is a plain view binding with
 * no variables and no rebinding: inflate creates the row, and bind looks up each required child by
 * id and fails if any is absent. The row's root must be a ConstraintLayout, because bind casts it
 * to that type.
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

public final class ListItemSettingPrefectureBinding implements ViewBinding {
  /**
   * The row's root view, kept privately and exposed only through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topSeparator;

  private ListItemSettingPrefectureBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull View bottomSeparator, @NonNull ImageView checkIcon,
      @NonNull TextView title, @NonNull View topSeparator) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.bottomSeparator = bottomSeparator;
    this.checkIcon = checkIcon;
    this.title = title;
    this.topSeparator = topSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSettingPrefectureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the row detached. The caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSettingPrefectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that the returned root is the row itself. It is
    // then added by hand, which means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_setting_prefecture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups go through bind, so an inflated layout that lacks a required child throws here as
    // well.
    return bind(root);
  }

  @NonNull
  public static ListItemSettingPrefectureBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently being tried. A break leaves it at the id that failed,
    // and the message below names that id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, skipping the
    // constructor.
    missingId: {
      id = R.id.bottom_divider;
      // Lookups run in a fixed order, and the first missing view stops the search. For example, if
      // the title is absent, the divider, separator and check icon are found, and then the error
      // names R.id.title.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.bottom_separator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.check_icon;
      ImageView checkIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_separator;
      View topSeparator = ViewBindings.findChildViewById(rootView, id);
      if (topSeparator == null) {
        break missingId;
      }

      // Reached only when all five children were found; the root cast throws if the row's root is
      // not a ConstraintLayout.
      return new ListItemSettingPrefectureBinding((ConstraintLayout) rootView, bottomDivider,
          bottomSeparator, checkIcon, title, topSeparator);
    }
    // getResourceName yields package:type/entry, so a missing check_icon is reported as
    // jp.miveza.hamiand1:id/check_icon.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException rather than returned as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
