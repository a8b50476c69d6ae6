package jp.miveza.hamiand1.tver;

/**
 * Entry point that fills the injected fields of the application object, which the system constructs.
 */
public interface TVerApplication_GeneratedInjector {
  void injectTVerApplication(TVerApplication tVerApplication);
}
