/*
 * Enters V6HomeSpecialChartViewModel into Hilt's view model maps under a lazy class key, so the
 * class loads only on lookup.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.special;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class V6HomeSpecialChartViewModel_HiltModules {
  private V6HomeSpecialChartViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the class key to this view model in the multibound ViewModel map that Hilt's factory
     * reads.
     */
    @Binds
    @IntoMap
    @LazyClassKey(V6HomeSpecialChartViewModel.class)
    public abstract ViewModel binds(V6HomeSpecialChartViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Supplies true under the matching key, flagging the class as one Hilt can inject.
     */
    @Provides
    @IntoMap
    @LazyClassKey(V6HomeSpecialChartViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
