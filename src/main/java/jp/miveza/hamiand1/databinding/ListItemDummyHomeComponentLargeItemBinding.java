/*
 * Gives typed access to the list_item_dummy_home_component_large_item layout. Its LinearLayout
 * root doubles as customViewPlayMore, and a child with the ID image is exposed as a plain View.
 * inflate loads the layout unattached, attaches it only when asked, and then calls bind, where
 * image is the only lookup that can fail.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class ListItemDummyHomeComponentLargeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customViewPlayMore;

  /**
   * Typed as View, so the layout may use any view type under this ID.
   */
  @NonNull
  public final View image;

  private ListItemDummyHomeComponentLargeItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customViewPlayMore, @NonNull View image) {
    this.rootView = rootView;
    this.customViewPlayMore = customViewPlayMore;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDummyHomeComponentLargeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDummyHomeComponentLargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets bind receive the layout root, and parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_dummy_home_component_large_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDummyHomeComponentLargeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is used as customViewPlayMore, so no ID lookup is made for it.
      final LinearLayout customViewPlayMore = (LinearLayout) rootView;

      id = R.id.image;
      View image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The same LinearLayout is passed as both root and customViewPlayMore.
      return new ListItemDummyHomeComponentLargeItemBinding((LinearLayout) rootView,
          customViewPlayMore, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
