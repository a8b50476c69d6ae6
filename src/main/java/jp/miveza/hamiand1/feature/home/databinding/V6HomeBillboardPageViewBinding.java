/*
 * Holds typed references to the six views of the billboard page layout. inflate puts the layout
 * straight into a parent supplied by the caller, then binds that parent, so the parent itself
 * becomes rootView. bind searches rootView's children for each id in a fixed order. The first id
 * it cannot find ends the search and is reported in a NullPointerException that names the
 * resource. Otherwise all six views go to the private constructor and become final fields.
 */
package jp.miveza.hamiand1.feature.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.feature.home.R;

public final class V6HomeBillboardPageViewBinding implements ViewBinding {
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

  private V6HomeBillboardPageViewBinding(@NonNull View rootView, @NonNull TextView airtime,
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

  @NonNull
  public static V6HomeBillboardPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at run time, so a null parent is rejected here before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. The page's views therefore
    // end up under parent, and the return value is not kept.
    inflater.inflate(R.layout.v6_home_billboard_page_view, parent);
    // Binding parent rather than the inflated view means getRoot returns the caller's container.
    return bind(parent);
  }

  @NonNull
  public static V6HomeBillboardPageViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so after a break the id still names the missing
    // view. For example, if airtime is found but live_tag is not, id holds R.id.live_tag.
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

      return new V6HomeBillboardPageViewBinding(rootView, airtime, liveTag, synopsis, textContainer,
          thumbnail, title);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
