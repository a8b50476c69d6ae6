/*
 * Binds list_item_episode_svod_component, a FrameLayout root with a LinearLayout container, two
 * text views and a thumbnail image, to typed fields. inflate builds the tree and passes the root
 * to bind. bind looks up the four children by id in order and throws a NullPointerException that
 * names the first one absent.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

/**
 * Each field is a final reference set once by the private constructor, so a binding stays tied to
 * the views it was built from.
 */
public final class ListItemEpisodeSvodComponentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linkButtonContainer;

  @NonNull
  public final AppCompatTextView linkToTop;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final AppCompatTextView title;

  private ListItemEpisodeSvodComponentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linkButtonContainer, @NonNull AppCompatTextView linkToTop,
      @NonNull ShapeableImageView thumbnail, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.linkButtonContainer = linkButtonContainer;
    this.linkToTop = linkToTop;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEpisodeSvodComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEpisodeSvodComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-based layout params without adding it; the
    // addView below attaches it only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_episode_svod_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEpisodeSvodComponentBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // Order matters for the error: with link_to_top and title both missing, the message names
      // link_to_top.
      id = R.id.link_button_container;
      LinearLayout linkButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (linkButtonContainer == null) {
        break missingId;
      }

      id = R.id.link_to_top;
      AppCompatTextView linkToTop = ViewBindings.findChildViewById(rootView, id);
      if (linkToTop == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException.
      return new ListItemEpisodeSvodComponentBinding((FrameLayout) rootView,
          linkButtonContainer, linkToTop, thumbnail, title);
    }
    // id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
