/*
 * Registers V6HomeNewerEnderChartViewModel with Hilt's view-model maps through two Dagger modules
 * under its class key. BindsModule exposes the injected instance as a ViewModel, and KeyModule
 * adds a true marker entry.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class V6HomeNewerEnderChartViewModel_HiltModules {
  private V6HomeNewerEnderChartViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds passes the injected instance through as a ViewModel and creates nothing new.
     */
    @Binds
    @IntoMap
    @LazyClassKey(V6HomeNewerEnderChartViewModel.class)
    public abstract ViewModel binds(V6HomeNewerEnderChartViewModel homeNewerEnderChartViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key's presence matters. The value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(V6HomeNewerEnderChartViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
