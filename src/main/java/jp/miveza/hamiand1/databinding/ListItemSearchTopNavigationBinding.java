/*
 * Looks up and holds the five views of the search top-navigation list item, with a
 * ConstraintLayout as the root. inflate creates the layout and always hands the result to bind,
 * which finds each required child by id in a fixed order and returns the holder only when all are
 * present. When one is missing, bind names it by its resource name in a NullPointerException
 * rather than returning a partial holder.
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

public final class ListItemSearchTopNavigationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout.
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

  private ListItemSearchTopNavigationBinding(@NonNull ConstraintLayout rootView,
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
  public static ListItemSearchTopNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSearchTopNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, so bind sees the inflated
    // view itself and not the parent; with attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.list_item_search_top_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSearchTopNavigationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still holding the id that was
    // not found; only the success path returns from inside it.
    missingId: {
      id = R.id.bottom_divider;
      // Searches the children of rootView for the id; null means the layout lacks that view.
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
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_separator;
      View topSeparator = ViewBindings.findChildViewById(rootView, id);
      if (topSeparator == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ListItemSearchTopNavigationBinding((ConstraintLayout) rootView, bottomDivider,
          bottomSeparator, checkIcon, title, topSeparator);
    }
    // Reached only through a break, so id is the first missing view; for example, if check_icon is
    // absent, the message ends with the resource name for R.id.check_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
