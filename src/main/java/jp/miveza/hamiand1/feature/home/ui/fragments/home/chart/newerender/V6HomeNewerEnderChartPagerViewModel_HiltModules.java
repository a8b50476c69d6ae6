/*
 * Registers V6HomeNewerEnderChartPagerViewModel with Hilt's view-model maps through two Dagger
 * modules keyed by its class. BindsModule exposes the injected instance as a ViewModel, and
 * KeyModule adds a true marker.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class V6HomeNewerEnderChartPagerViewModel_HiltModules {
  private V6HomeNewerEnderChartPagerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The binding only changes the instance's type to ViewModel. It creates no new object.
     */
    @Binds
    @IntoMap
    @LazyClassKey(V6HomeNewerEnderChartPagerViewModel.class)
    public abstract ViewModel binds(V6HomeNewerEnderChartPagerViewModel homeNewerEnderChartPagerViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The constant true only marks that the key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(V6HomeNewerEnderChartPagerViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
