/*
 * Binds a list-item layout to a holder that exposes its root LinearLayout, which also serves as
 * the no-data layout, and one required text view. The inflate methods build the view tree from the
 * layout resource and pass its root to bind, which looks up the text view and builds the holder,
 * or throws a NullPointerException naming the missing view.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class ListItemMyPageWhatIsFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TextView notLoggedInContent;

  private ListItemMyPageWhatIsFavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noDataLayout, @NonNull TextView notLoggedInContent) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.notLoggedInContent = notLoggedInContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyPageWhatIsFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyPageWhatIsFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then adding the view by hand lets bind always
    // receive the layout's own root; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_my_page_what_is_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyPageWhatIsFavoriteBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block and is reported below.
    LinearLayout rootView_ = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.not_logged_in_content;
      TextView notLoggedInContent = ViewBindings.findChildViewById(rootView, id);
      if (notLoggedInContent == null) {
        break missingId;
      }

      // The root is passed twice because the no-data layout is the root view itself.
      return new ListItemMyPageWhatIsFavoriteBinding(rootView_, rootView_, notLoggedInContent);
    }
    // The numeric id is turned into its resource name so the exception message says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
