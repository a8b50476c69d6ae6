/*
 * Gives typed access to the list_item_dummy_home_component_item layout. Its LinearLayout root also
 * serves as customViewPlayMore, and image_card is a CardView found inside it. inflate loads the
 * layout unattached, attaches it only on request, and always finishes in bind, which performs the
 * one child lookup.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class ListItemDummyHomeComponentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout customViewPlayMore;

  @NonNull
  public final CardView imageCard;

  private ListItemDummyHomeComponentItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customViewPlayMore, @NonNull CardView imageCard) {
    this.rootView = rootView;
    this.customViewPlayMore = customViewPlayMore;
    this.imageCard = imageCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDummyHomeComponentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDummyHomeComponentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_dummy_home_component_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDummyHomeComponentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed here: the root view itself is used as customViewPlayMore, so the only
      // ID that can be missing is image_card.
      final LinearLayout customViewPlayMore = (LinearLayout) rootView;

      // The lookup for image_card is the only place that can break out, so id is always
      // R.id.image_card when the message is built.
      id = R.id.image_card;
      CardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      // The root is cast twice; both casts require a LinearLayout root.
      return new ListItemDummyHomeComponentItemBinding((LinearLayout) rootView, customViewPlayMore, imageCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
