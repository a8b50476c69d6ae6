package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

/**
 * Holds alphaCover, companionAdFrame and playerContainer from billboard_top_head_view. It is a
 * merge layout, so the root is the parent it was merged into.
 */
public final class BillboardTopHeadViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View alphaCover;

  @NonNull
  public final FrameLayout companionAdFrame;

  @NonNull
  public final FrameLayout playerContainer;

  private BillboardTopHeadViewBinding(@NonNull View rootView, @NonNull View alphaCover,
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

  /**
   * Inflates a new view hierarchy from the specified parent.
   *
   * <p>This {@code inflate} version is intended for merge layouts. When using this
   * method, the layout's root must be a {@code merge} element.</p>
   *
   * @param parent The parent which the inflated hierarchy is attached to.
   * @return A new {@link BillboardTopHeadViewBinding} for the inflated views.
   * @throws NullPointerException if {@code parent} is null.
   */
  @NonNull
  public static BillboardTopHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Inflating a merge layout needs a parent. A null one fails here with a NullPointerException
    // naming "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Children attach directly to parent, which is then searched and kept as the binding root.
    inflater.inflate(R.layout.billboard_top_head_view, parent);
    return bind(parent);
  }

  /**
   * Binds existing views within the specified root.
   *
   * @param rootView The root view containing views to bind.
   * @return A new {@link BillboardTopHeadViewBinding} for the bound views.
   * @throws NullPointerException if {@code rootView} is null.
   */
  @NonNull
  public static BillboardTopHeadViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id before testing the result, so the error message gives the resource name
    // of the first missing view.
    int id;
    missingId: {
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

      return new BillboardTopHeadViewBinding(rootView, alphaCover, companionAdFrame,
          playerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
