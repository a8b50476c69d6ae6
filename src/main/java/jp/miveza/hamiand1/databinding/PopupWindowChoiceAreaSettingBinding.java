/*
 * Binds a popup layout with a FrameLayout root that holds a RecyclerView list and an
 * AppCompatTextView title. inflate builds the tree without attaching it, optionally adds it to a
 * parent, then calls bind. bind resolves the list first and the title second, and throws on the
 * first one missing.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class PopupWindowChoiceAreaSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final AppCompatTextView title;

  private PopupWindowChoiceAreaSettingBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recycleView, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowChoiceAreaSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowChoiceAreaSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the inflated FrameLayout and not
    // the parent; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_window_choice_area_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowChoiceAreaSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The lookups run in declaration order, so if both views were missing the error would name
    // recycle_view only.
    missingId: {
      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout and throws ClassCastException otherwise.
      return new PopupWindowChoiceAreaSettingBinding((FrameLayout) rootView, recycleView, title);
    }
    // Reached only by a break, so id is the resource id that findChildViewById could not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
