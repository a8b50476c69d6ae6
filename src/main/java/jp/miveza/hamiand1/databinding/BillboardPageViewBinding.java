package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

/**
 * Holds the six views of billboard_page_view. The layout is a merge layout, so rootView is the
 * parent it was merged into and not a view of its own.
 */
public final class BillboardPageViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView airtime;

  @NonNull
  public final ImageView liveTag;

  @NonNull
  public final TextView synopsis;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  private BillboardPageViewBinding(@NonNull View rootView, @NonNull TextView airtime,
      @NonNull ImageView liveTag, @NonNull TextView synopsis, @NonNull LinearLayout textContainer,
      @NonNull ImageView thumbnail, @NonNull TextView title) {
    this.rootView = rootView;
    this.airtime = airtime;
    this.liveTag = liveTag;
    this.synopsis = synopsis;
    this.textContainer = textContainer;
    this.thumbnail = thumbnail;
    this.title = title;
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
   * @return A new {@link BillboardPageViewBinding} for the inflated views.
   * @throws NullPointerException if {@code parent} is null.
   */
  @NonNull
  public static BillboardPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout cannot be inflated without a parent. A null parent is rejected here with a
    // NullPointerException naming "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The merged children are added straight to parent, and parent itself becomes the binding
    // root.
    inflater.inflate(R.layout.billboard_page_view, parent);
    return bind(parent);
  }

  /**
   * Binds existing views within the specified root.
   *
   * @param rootView The root view containing views to bind.
   * @return A new {@link BillboardPageViewBinding} for the bound views.
   * @throws NullPointerException if {@code rootView} is null.
   */
  @NonNull
  public static BillboardPageViewBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so the first lookup that returns null is the one
    // named in the exception. Later lookups are skipped.
    int id;
    missingId: {
      id = R.id.airtime;
      TextView airtime = ViewBindings.findChildViewById(rootView, id);
      if (airtime == null) {
        break missingId;
      }

      id = R.id.live_tag;
      ImageView liveTag = ViewBindings.findChildViewById(rootView, id);
      if (liveTag == null) {
        break missingId;
      }

      id = R.id.synopsis;
      TextView synopsis = ViewBindings.findChildViewById(rootView, id);
      if (synopsis == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six views were found.
      return new BillboardPageViewBinding(rootView, airtime, liveTag, synopsis, textContainer,
          thumbnail, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
