/*
 * Binds the shortcut views of layout_home_shortcuts after they are inflated directly into a
 * caller-supplied parent. Unlike a self-contained binding, it has no parentless inflate: inflate
 * adds the layout's views to parent and then binds parent itself. As a result, getRoot returns
 * that parent and the lookups search everything under it.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.home.item.shortcuts.AddShortcutIconButton;

public final class LayoutHomeShortcutsBinding implements ViewBinding {
  /**
   * Typed as View and not as a specific layout class, because it holds whatever parent the views
   * were inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AddShortcutIconButton addShortcutsIcon;

  @NonNull
  public final LinearLayout btnAddShortcuts;

  @NonNull
  public final Flow flowLayout;

  private LayoutHomeShortcutsBinding(@NonNull View rootView,
      @NonNull AddShortcutIconButton addShortcutsIcon, @NonNull LinearLayout btnAddShortcuts,
      @NonNull Flow flowLayout) {
    this.rootView = rootView;
    this.addShortcutsIcon = addShortcutsIcon;
    this.btnAddShortcuts = btnAddShortcuts;
    this.flowLayout = flowLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeShortcutsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the views are attached into it; without one there would be no
    // root to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the new views become children of parent and
    // no separate root is kept.
    inflater.inflate(R.layout.layout_home_shortcuts, parent);
    // Binding parent means the three lookups below search parent's whole subtree, including views
    // that were there before this inflate.
    return bind(parent);
  }

  @NonNull
  public static LayoutHomeShortcutsBinding bind(@NonNull View rootView) {
    // If add_shortcuts_icon is present but btn_add_shortcuts is not, id is R.id.btn_add_shortcuts
    // when the exception is built.
    int id;
    missingId: {
      id = R.id.add_shortcuts_icon;
      AddShortcutIconButton addShortcutsIcon = ViewBindings.findChildViewById(rootView, id);
      if (addShortcutsIcon == null) {
        break missingId;
      }

      id = R.id.btn_add_shortcuts;
      LinearLayout btnAddShortcuts = ViewBindings.findChildViewById(rootView, id);
      if (btnAddShortcuts == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      Flow flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View type is accepted as the root.
      return new LayoutHomeShortcutsBinding(rootView, addShortcutsIcon, btnAddShortcuts,
          flowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
