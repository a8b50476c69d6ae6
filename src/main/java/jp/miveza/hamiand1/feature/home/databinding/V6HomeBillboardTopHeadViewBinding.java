/*
 * Finds a plain View and two FrameLayouts in the billboard top head layout after inflating that
 * layout into the caller's parent. inflate attaches the content to parent and binds parent, so
 * getRoot returns the caller's container. bind checks alpha_cover, companion_ad_frame and
 * player_container in that order and throws with the name of the first one missing.
 */
package jp.miveza.hamiand1.feature.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.feature.home.R;

public final class V6HomeBillboardTopHeadViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View alphaCover;

  @NonNull
  public final FrameLayout companionAdFrame;

  @NonNull
  public final FrameLayout playerContainer;

  private V6HomeBillboardTopHeadViewBinding(@NonNull View rootView, @NonNull View alphaCover,
      @NonNull FrameLayout companionAdFrame, @NonNull FrameLayout playerContainer) {
    this.rootView = rootView;
    this.alphaCover = alphaCover;
    this.companionAdFrame = companionAdFrame;
    this.playerContainer = playerContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static V6HomeBillboardTopHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation, because the annotation is not enforced at run
    // time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.v6_home_billboard_top_head_view, parent);
    // rootView becomes parent itself, and the views are searched for among its children.
    return bind(parent);
  }

  @NonNull
  public static V6HomeBillboardTopHeadViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that the exception after the block names the missing
      // view.
      id = R.id.alpha_cover;
      View alphaCover = ViewBindings.findChildViewById(rootView, id);
      if (alphaCover == null) {
        break missingId;
      }

      id = R.id.companion_ad_frame;
      FrameLayout companionAdFrame = ViewBindings.findChildViewById(rootView, id);
      if (companionAdFrame == null) {
        break missingId;
      }

      id = R.id.player_container;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      return new V6HomeBillboardTopHeadViewBinding(rootView, alphaCover, companionAdFrame,
          playerContainer);
    }
    // Reached only through a break, when one of the three lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
