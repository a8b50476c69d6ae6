/*
 * Binds the list_item_home_rich_item layout by plain id lookup rather than through the
 * data-binding runtime. inflate builds the view tree and passes its root to bind. bind finds the
 * content image, its card frame and the title, then keeps them in final fields. A binding is
 * returned only when all three are found; otherwise bind throws, naming the first id that was
 * missing.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class ListItemHomeRichItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final CardView imageFrame;

  @NonNull
  public final TextView title;

  private ListItemHomeRichItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contentImage, @NonNull CardView imageFrame, @NonNull TextView title) {
    this.rootView = rootView;
    this.contentImage = contentImage;
    this.imageFrame = imageFrame;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHomeRichItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHomeRichItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added afterwards, so a true attachToParent
    // requires a non-null parent. Passing parent still gives the root layout parameters from it.
    View root = inflater.inflate(R.layout.list_item_home_rich_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHomeRichItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so breaking out leaves id on the view that
    // failed. For example, if the layout has no title, execution reaches the throw with id equal
    // to R.id.title.
    missingId: {
      id = R.id.content_image;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.image_frame;
      CardView imageFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root fails here
      // with ClassCastException.
      return new ListItemHomeRichItemBinding((ConstraintLayout) rootView, contentImage, imageFrame,
          title);
    }
    // getResourceName returns the full package:type/entry name, which makes the error message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
