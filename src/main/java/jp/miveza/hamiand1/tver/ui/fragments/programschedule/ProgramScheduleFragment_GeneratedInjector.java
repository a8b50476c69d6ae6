/*
 * Declares the hook that injects dependencies into a ProgramScheduleFragment.
 */
package jp.miveza.hamiand1.tver.ui.fragments.programschedule;

public interface ProgramScheduleFragment_GeneratedInjector {
  void injectProgramScheduleFragment(ProgramScheduleFragment programScheduleFragment);
}
