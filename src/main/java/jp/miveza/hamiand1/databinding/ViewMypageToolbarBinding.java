/*
 * Holds typed references to the views of the view_mypage_toolbar layout: a ConstraintLayout root,
 * an account row with a separate clickable view, an arrow icon, a user icon, and title, user id
 * and user name texts. An instance comes either from inflate, which builds the layout and passes
 * its new root to bind, or from bind called on a root that is already inflated. bind looks up each
 * child by id and throws a NullPointerException naming the first id it cannot find, so the
 * child-view fields of a built binding are never null.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

public final class ViewMypageToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout accountCell;

  @NonNull
  public final View accountCellClickable;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ShapeableImageView userIcon;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userName;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only child views that
   * have passed a null check.
   */
  private ViewMypageToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout accountCell, @NonNull View accountCellClickable,
      @NonNull ImageView arrowIcon, @NonNull TextView title, @NonNull ShapeableImageView userIcon,
      @NonNull TextView userId, @NonNull TextView userName) {
    this.rootView = rootView;
    this.accountCell = accountCell;
    this.accountCellClickable = accountCellClickable;
    this.arrowIcon = arrowIcon;
    this.title = title;
    this.userIcon = userIcon;
    this.userId = userId;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMypageToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMypageToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params suited to
    // parent while still returning the layout's own root, which bind needs; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.view_mypage_toolbar, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMypageToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the missing view; for
    // example, if account_cell and account_cell_clickable are found but arrow_icon is not, the
    // message names arrow_icon and the later views are never searched.
    missingId: {
      id = R.id.account_cell;
      LinearLayout accountCell = ViewBindings.findChildViewById(rootView, id);
      if (accountCell == null) {
        break missingId;
      }

      id = R.id.account_cell_clickable;
      View accountCellClickable = ViewBindings.findChildViewById(rootView, id);
      if (accountCellClickable == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ShapeableImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, so bind expects
      // this layout's root rather than an ancestor of it.
      return new ViewMypageToolbarBinding((ConstraintLayout) rootView, accountCell,
          accountCellClickable, arrowIcon, title, userIcon, userId, userName);
    }
    // Reached only by a break; turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
