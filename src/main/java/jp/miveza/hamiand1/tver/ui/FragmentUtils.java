/*
 * Static helpers that run FragmentManager transactions on a container view and inspect the
 * manager's fragment list. The replace, add, show and hide helpers each begin a transaction, queue
 * one or two operations and commit it at once, with no commit-now or state-loss variants. The
 * lookup helpers walk getFragments() from its end, skipping Glide's SupportRequestManagerFragment
 * entries, and cast what they find to AbsBaseFragment. getChildFragmentCount counts back-stack
 * entries for the program root and fragments in the list for any other parent.
 */
package jp.miveza.hamiand1.tver.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.manager.SupportRequestManagerFragment;

import java.util.List;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseFragment;
import jp.miveza.hamiand1.tver.ui.tvprogram.fragment.TVerProgramRootFragment;

public class FragmentUtils {

    /**
     * Removes whatever fragments sit in containerViewId and adds newFragment without a back-stack
     * entry, so Back does not bring the old fragment back.
     */
    public static void replaceFragment(FragmentManager fm, Fragment newFragment, int containerViewId) {
        checkNotNull(fm);
        checkNotNull(newFragment);
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(containerViewId, newFragment);
        transaction.commit();
    }

    public static void replaceFragmentAnim(FragmentManager fm, Fragment newFragment, int containerViewId) {
        checkNotNull(fm);
        checkNotNull(newFragment);
        FragmentTransaction transaction = fm.beginTransaction();
        // Must come before replace, because custom animations apply only to operations queued
        // after this call; fragment_up is the enter animation and fragment_down the exit
        // animation.
        transaction.setCustomAnimations(R.anim.fragment_up, R.anim.fragment_down);
        transaction.replace(containerViewId, newFragment);
        transaction.commit();
    }


    /**
     * Hides curFragment rather than removing it, so it keeps its state and showFragment can reveal
     * it again later. The new fragment is tagged with its simple class name, so two instances of
     * one class share a tag, and no back-stack entry is recorded. Neither argument is null-checked
     * here; the public caller checks newFragment.
     */
    private static void addFragment(FragmentManager fm, Fragment curFragment, Fragment newFragment, int containerViewId) {
        FragmentTransaction transaction = fm.beginTransaction();
        if (curFragment != null) {
            transaction.hide(curFragment);
        }
        transaction.add(containerViewId, newFragment, newFragment.getClass().getSimpleName());
        transaction.commit();
    }


    /**
     * Adds on top of whatever the container already holds and records a back-stack entry, so Back
     * removes newFragment again; unlike addFragmentToBackStack, the existing stack is left intact.
     */
    public static void addFragmentToBackStackNotInclusive(FragmentManager fm, Fragment newFragment, int containerViewId) {
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(containerViewId, newFragment, newFragment.getClass().getSimpleName());
        transaction.addToBackStack(null);
        transaction.commit();

    }

    /**
     * Adds the fragment to the back stack after popping the whole existing back stack.
     */
    public static void addFragmentToBackStack(FragmentManager fm, Fragment newFragment, int containerViewId) {
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(containerViewId, newFragment, newFragment.getClass().getSimpleName());
        transaction.addToBackStack(null);
        // popBackStack only enqueues the pop. Because it is enqueued before commit, the whole
        // stack is cleared first and the new add then becomes the only entry; committing above
        // this line would pop the new entry as well.
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        transaction.commit();
    }

    /**
     * Same steps as addFragmentToBackStackNotInclusive: add with the simple class name as tag,
     * push a back-stack entry, then commit.
     */
    public static void addSettingFragmentToBackStack(FragmentManager fm, Fragment newFragment, int containerViewId) {
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(containerViewId, newFragment, newFragment.getClass().getSimpleName());
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * When showFragment is already attached, only visibility is toggled, which avoids adding the
     * same instance twice; otherwise addFragment attaches it. A null curFragment simply means
     * nothing is hidden.
     */
    public static void showFragment(FragmentManager fm, Fragment curFragment, Fragment showFragment, int containerViewId) {
        checkNotNull(fm);
        checkNotNull(showFragment);
        if (showFragment.isAdded()) {
            FragmentTransaction transaction = fm.beginTransaction();
            if (curFragment != null) {
                transaction.hide(curFragment);
            }
            transaction.show(showFragment);
            transaction.commit();
        } else {
            addFragment(fm, curFragment, showFragment, containerViewId);
        }
    }


    public static void hideFragment(FragmentManager fm, Fragment curFragment) {
        checkNotNull(fm);
        checkNotNull(curFragment);
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.hide(curFragment);
        transaction.commit();
    }

    public static void showFragment(FragmentManager fm, Fragment curFragment) {
        checkNotNull(fm);
        checkNotNull(curFragment);
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.show(curFragment);
        transaction.commit();
    }

    /**
     * Returns the reference so callers can use it inline; null throws a NullPointerException with
     * no message.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    @Nullable
    public static AbsBaseFragment getTopFragment(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        if (fragments == null) return null;
        // Walks from the end, skipping null slots and Glide's lifecycle fragments; the top
        // remaining fragment must be an AbsBaseFragment or the cast throws.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportRequestManagerFragment) continue;
            if (fragment != null) {
                return (AbsBaseFragment) fragment;
            }
        }
        return null;
    }

    @Nullable
    public static AbsBaseFragment getSecondTopFragment(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        if (fragments == null) return null;
        // Counts only non-null, non-Glide entries from the end. For [A, B, glide, C] it counts C
        // as 1 and B as 2 and returns B. With fewer than two such entries it returns null, and as
        // in getTopFragment a fragment at that spot that is not an AbsBaseFragment makes the cast
        // throw.
        int count = 0;
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportRequestManagerFragment) continue;
            if (fragment != null) {
                count++;
                if (count == 2) {
                    return (AbsBaseFragment) fragment;
                }
            }
        }
        return null;
    }

    public static int getChildFragmentCount(FragmentManager fm, @NonNull AbsBaseFragment parentFragment) {
        // For the program root the result is the back-stack depth of fm, not a count of fragments.
        if (parentFragment instanceof TVerProgramRootFragment) {
            return fm.getBackStackEntryCount();
        } else {
            int count = 0;
            if (parentFragment.isAdded()) {
                List<Fragment> fragments = fm.getFragments();
                if (fragments != null) {
                    // A list holding one fragment yields 0. Otherwise every non-null entry is
                    // counted, Glide fragments included, so [A, null, B] gives 2. A parent that is
                    // not added also yields 0.
                    if (fragments.size() > 1) {
                        for (Fragment fragment : fragments) {
                            if (fragment == null) continue;
                            count++;
                        }
                    }
                }
            }
            return count;
        }
    }

}
