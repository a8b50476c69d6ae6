/*
 * Lets the component inject dependencies into a TalentFragment instance.
 */
package jp.miveza.hamiand1.tver.ui.fragments.talent;

public interface TalentFragment_GeneratedInjector {
  void injectTalentFragment(TalentFragment talentFragment);
}
