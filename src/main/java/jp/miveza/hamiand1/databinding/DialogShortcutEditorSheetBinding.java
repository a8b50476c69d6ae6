/*
 * Wraps the dialog_shortcut_editor_sheet layout, holding typed references to its FrameLayout root
 * and five child views. Callers either inflate the layout, which then binds the new root, or bind
 * a root that is already inflated. Both paths end in bind, which looks up each view by id and
 * throws on the first id it cannot find.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class DialogShortcutEditorSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomButtonContainer;

  @NonNull
  public final TextView decideButton;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to build an instance, and every field is therefore a view
   * that was found.
   */
  private DialogShortcutEditorSheetBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomButtonContainer, @NonNull TextView decideButton,
      @NonNull ImageView iconClose, @NonNull RecyclerView recycler, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomButtonContainer = bottomButtonContainer;
    this.decideButton = decideButton;
    this.iconClose = iconClose;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShortcutEditorSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the new root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShortcutEditorSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the layout's own root view rather than
    // the parent. The addView call below does the attaching, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_shortcut_editor_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShortcutEditorSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before it searches, so when a lookup fails the break leaves id
    // naming that exact view for the message below.
    missingId: {
      id = R.id.bottom_button_container;
      FrameLayout bottomButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonContainer == null) {
        break missingId;
      }

      id = R.id.decide_button;
      TextView decideButton = ViewBindings.findChildViewById(rootView, id);
      if (decideButton == null) {
        break missingId;
      }

      id = R.id.icon_close;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast fails.
      return new DialogShortcutEditorSheetBinding((FrameLayout) rootView, bottomButtonContainer,
          decideButton, iconClose, recycler, title);
    }
    // getResourceName turns the int id into its package:type/entry name, so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
