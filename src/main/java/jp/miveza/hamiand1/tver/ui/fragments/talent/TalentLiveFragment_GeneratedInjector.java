/*
 * Lets the component inject dependencies into a TalentLiveFragment instance.
 */
package jp.miveza.hamiand1.tver.ui.fragments.talent;

public interface TalentLiveFragment_GeneratedInjector {
  void injectTalentLiveFragment(TalentLiveFragment talentLiveFragment);
}
