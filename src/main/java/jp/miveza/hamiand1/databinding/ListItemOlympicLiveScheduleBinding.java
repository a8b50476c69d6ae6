/*
 * Binds the list_item_olympic_live_schedule layout, whose root is a CardView holding three
 * AppCompatTextView children, broadcastingDatetime, gameName and gamePhase, and three
 * AppCompatImageView children, channelIcon, liveIcon and medalIcon. inflate creates the tree,
 * optionally appends it to a parent, and hands it to bind. bind finds the six children in order,
 * throws naming the first one absent, and otherwise returns a holder whose final fields keep the
 * same view instances for its lifetime.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class ListItemOlympicLiveScheduleBinding implements ViewBinding {
  /**
   * Unlike the other item bindings in this package shown here, the root is a CardView, and getRoot
   * returns it with that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView broadcastingDatetime;

  @NonNull
  public final AppCompatImageView channelIcon;

  @NonNull
  public final AppCompatTextView gameName;

  @NonNull
  public final AppCompatTextView gamePhase;

  @NonNull
  public final AppCompatImageView liveIcon;

  @NonNull
  public final AppCompatImageView medalIcon;

  private ListItemOlympicLiveScheduleBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView broadcastingDatetime, @NonNull AppCompatImageView channelIcon,
      @NonNull AppCompatTextView gameName, @NonNull AppCompatTextView gamePhase,
      @NonNull AppCompatImageView liveIcon, @NonNull AppCompatImageView medalIcon) {
    this.rootView = rootView;
    this.broadcastingDatetime = broadcastingDatetime;
    this.channelIcon = channelIcon;
    this.gameName = gameName;
    this.gamePhase = gamePhase;
    this.liveIcon = liveIcon;
    this.medalIcon = medalIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOlympicLiveScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent true, the root becomes the parent's last child before bind
   * runs; bind still receives the card itself.
   */
  @NonNull
  public static ListItemOlympicLiveScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_olympic_live_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOlympicLiveScheduleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID just looked up, so the break path can report it; with medal_icon
    // alone missing, the message ends in ":id/medal_icon".
    missingId: {
      id = R.id.broadcasting_datetime;
      AppCompatTextView broadcastingDatetime = ViewBindings.findChildViewById(rootView, id);
      if (broadcastingDatetime == null) {
        break missingId;
      }

      id = R.id.channel_icon;
      AppCompatImageView channelIcon = ViewBindings.findChildViewById(rootView, id);
      if (channelIcon == null) {
        break missingId;
      }

      id = R.id.game_name;
      AppCompatTextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.game_phase;
      AppCompatTextView gamePhase = ViewBindings.findChildViewById(rootView, id);
      if (gamePhase == null) {
        break missingId;
      }

      id = R.id.live_icon;
      AppCompatImageView liveIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIcon == null) {
        break missingId;
      }

      id = R.id.medal_icon;
      AppCompatImageView medalIcon = ViewBindings.findChildViewById(rootView, id);
      if (medalIcon == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view; the cast requires the root to be a
      // CardView, otherwise it throws ClassCastException.
      return new ListItemOlympicLiveScheduleBinding((CardView) rootView, broadcastingDatetime,
          channelIcon, gameName, gamePhase, liveIcon, medalIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name rather than the numeric ID, so the missing view can
    // be found in the layout by name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
