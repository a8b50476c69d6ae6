/*
 * Inflates or wraps the view_video_loading layout, whose root FrameLayout doubles as the
 * loadingLayout field, and binds its one required child, loading_thumbnail. Inflation always
 * routes through bind, which throws if that child is absent.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class ViewVideoLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView: the layout root itself is exposed under this name.
   */
  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final AppCompatImageView loadingThumbnail;

  private ViewVideoLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadingLayout, @NonNull AppCompatImageView loadingThumbnail) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.loadingThumbnail = loadingThumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind always sees the layout root; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_video_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoLoadingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    FrameLayout loadingLayout = (FrameLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException even when loading_thumbnail exists.
    int id;
    missingId: {
      id = R.id.loading_thumbnail;
      AppCompatImageView loadingThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (loadingThumbnail == null) {
        break missingId;
      }

      // rootView and loadingLayout are passed as the same instance, once as the binding root and
      // once as the named field.
      return new ViewVideoLoadingBinding((FrameLayout) rootView, loadingLayout, loadingThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
