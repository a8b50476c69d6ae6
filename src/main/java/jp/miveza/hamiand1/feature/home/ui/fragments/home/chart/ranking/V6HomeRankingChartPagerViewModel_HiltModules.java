/*
 * Registers V6HomeRankingChartPagerViewModel in Hilt's view model maps, using a lazy class key so
 * the class is not loaded when the map is built.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class V6HomeRankingChartPagerViewModel_HiltModules {
  private V6HomeRankingChartPagerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the injectable view model into the multibound ViewModel map, where it can be looked up
     * by its class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(V6HomeRankingChartPagerViewModel.class)
    public abstract ViewModel binds(V6HomeRankingChartPagerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds a true entry under the same class key, marking this class as a Hilt-injectable view
     * model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(V6HomeRankingChartPagerViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
