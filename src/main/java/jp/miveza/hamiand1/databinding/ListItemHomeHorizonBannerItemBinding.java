/*
 * Holds direct references to the views of the list_item_home_horizon_banner_item layout, whose
 * root is a CardView that contains an image view. inflate creates the view tree and hands it to
 * bind, which looks up the image child by id and throws at once if it is absent.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class ListItemHomeHorizonBannerItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView horizonBanner;

  @NonNull
  public final ImageView thumbnailImage;

  private ListItemHomeHorizonBannerItemBinding(@NonNull CardView rootView,
      @NonNull CardView horizonBanner, @NonNull ImageView thumbnailImage) {
    this.rootView = rootView;
    this.horizonBanner = horizonBanner;
    this.thumbnailImage = thumbnailImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHomeHorizonBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHomeHorizonBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters. Attachment
    // happens separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_home_horizon_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHomeHorizonBannerItemBinding bind(@NonNull View rootView) {
    // The root itself is the horizonBanner view, so rootView and horizonBanner refer to the same
    // object. A root that is not a CardView throws ClassCastException.
    CardView horizonBanner = (CardView) rootView;

    int id;
    // The labeled block lets a failed lookup break out to the shared error path below, with id
    // still holding the id that was searched for.
    missingId: {
      id = R.id.thumbnail_image;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      return new ListItemHomeHorizonBannerItemBinding((CardView) rootView, horizonBanner,
          thumbnailImage);
    }
    // Resolves the missing id to its resource name so the exception message names the view the
    // layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
