/*
 * Builds a player from a Context given per call and a use case taken from its provider, and
 * constructs a new player each time. newInstance skips the provider when the caller already has a
 * use case.
 */
package jp.miveza.hamiand1.tver.player.thv.ui;

import android.content.Context;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.player.thv.usecase.GetTHVAdUriUseCase;

public final class TopHeadViewPlayer_Factory {
  private final Provider<GetTHVAdUriUseCase> getTHVAdUriUseCaseProvider;

  public TopHeadViewPlayer_Factory(Provider<GetTHVAdUriUseCase> getTHVAdUriUseCaseProvider) {
    this.getTHVAdUriUseCaseProvider = getTHVAdUriUseCaseProvider;
  }

  public TopHeadViewPlayer get(Context context) {
    return newInstance(context, getTHVAdUriUseCaseProvider.get());
  }

  public static TopHeadViewPlayer_Factory create(
      Provider<GetTHVAdUriUseCase> getTHVAdUriUseCaseProvider) {
    return new TopHeadViewPlayer_Factory(getTHVAdUriUseCaseProvider);
  }

  public static TopHeadViewPlayer newInstance(Context context,
      GetTHVAdUriUseCase getTHVAdUriUseCase) {
    return new TopHeadViewPlayer(context, getTHVAdUriUseCase);
  }
}
