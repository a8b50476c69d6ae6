/*
 * Binds the view_olympic_live_player layout, a player RecyclerView and a title text, into a parent
 * that the caller supplies. Its only inflate puts the layout's views straight into that parent,
 * and the parent then serves as the binding's root.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class ViewOlympicLivePlayerBinding implements ViewBinding {
  /**
   * A plain View with no cast: it is whatever view was given to bind, which inflate sets to the
   * parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView player;

  @NonNull
  public final AppCompatTextView playerTitle;

  private ViewOlympicLivePlayerBinding(@NonNull View rootView, @NonNull RecyclerView player,
      @NonNull AppCompatTextView playerTitle) {
    this.rootView = rootView;
    this.player = player;
    this.playerTitle = playerTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOlympicLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the name parent instead of later inside the inflater or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the new views to parent, so bind runs
    // on parent and its lookups search under it.
    inflater.inflate(R.layout.view_olympic_live_player, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOlympicLivePlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress; if player_title is absent, id is that id when the break
    // happens and the message names it.
    missingId: {
      id = R.id.player;
      RecyclerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.player_title;
      AppCompatTextView playerTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerTitle == null) {
        break missingId;
      }

      return new ViewOlympicLivePlayerBinding(rootView, player, playerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
