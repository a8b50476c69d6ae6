/*
 * Exposes seven views of a toolbar layout with a ConstraintLayout root. inflate builds the
 * hierarchy and passes its root to bind, which finds each view by id in a fixed order. The binding
 * is constructed only when every lookup succeeds; otherwise bind throws, naming the first id it
 * could not find. Callers then read the public fields, and getRoot gives the root view.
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

public final class ViewReworkMypageToolbarBinding implements ViewBinding {
  /**
   * Filled by casting the view given to bind, so the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout accountCell;

  /**
   * Held as a plain View, so any view class under account_cell_clickable is accepted.
   */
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

  private ViewReworkMypageToolbarBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewReworkMypageToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as the three-argument form with no parent and no attaching; the caller places
    // getRoot in a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReworkMypageToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the toolbar root; when attachToParent is true, the root is
    // added afterwards, and parent must not be null.
    View root = inflater.inflate(R.layout.view_rework_mypage_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReworkMypageToolbarBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw below can name the id whose lookup came back null.
    int id;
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
      // The generic lookup takes its type from the variable, so a view of another class under
      // user_icon throws ClassCastException here rather than reaching the missing-id path.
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

      // Reached only when all seven lookups returned views; the cast of the root still requires a
      // ConstraintLayout.
      return new ViewReworkMypageToolbarBinding((ConstraintLayout) rootView, accountCell,
          accountCellClickable, arrowIcon, title, userIcon, userId, userName);
    }
    // For example, a layout without user_name stops at the last lookup, and the exception message
    // ends in id/user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
