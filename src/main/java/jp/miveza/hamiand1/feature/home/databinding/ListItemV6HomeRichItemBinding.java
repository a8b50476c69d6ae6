/*
 * Holds direct references to the three required views of list_item_v6_home_rich_item under a
 * ConstraintLayout root, using plain id lookup with no data binding. Both inflate overloads funnel
 * into bind, which looks up each view in turn. It throws on the first one it cannot find, so a
 * returned binding always has every field set.
 */
package jp.miveza.hamiand1.feature.home.databinding;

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

import jp.miveza.hamiand1.feature.home.R;

public final class ListItemV6HomeRichItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final CardView imageFrame;

  @NonNull
  public final TextView title;

  private ListItemV6HomeRichItemBinding(@NonNull ConstraintLayout rootView,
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
  public static ListItemV6HomeRichItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemV6HomeRichItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view itself. This means parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_v6_home_rich_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemV6HomeRichItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when a required view is missing
    int id;
    // Each break leaves the labelled block early and skips the constructor, jumping to the throw
    // while id still names the view that was not found.
    missingId: {
      id = R.id.content_image;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // nothing has that id.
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

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ListItemV6HomeRichItemBinding((ConstraintLayout) rootView, contentImage,
          imageFrame, title);
    }
    // Example: if title is absent, id is R.id.title, and getResourceName returns its
    // package:type/name string, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
