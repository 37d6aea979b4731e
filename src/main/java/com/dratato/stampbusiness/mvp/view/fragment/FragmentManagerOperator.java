/*
 * Shows fragments in one container by hiding the others instead of replacing them, so fragments
 * that were added before stay alive with their state. Each method commits its own transaction.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class FragmentManagerOperator {

    private FragmentManager mFragmentManager;
    private int mContainerId;

    public FragmentManagerOperator(FragmentManager fragmentManager, int container) {
        this.mFragmentManager = fragmentManager;
        this.mContainerId = container;
    }

    public void add(Fragment fragment) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.add(mContainerId, fragment);
        transaction.commit();
    }

    /**
     * Hides every fragment the manager holds, including ones in other containers and to itself. It
     * then adds to if it is not held yet, or shows it; within the same transaction, the show
     * cancels the earlier hide.
     */
    public void changeFragment(Fragment to) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        List<Fragment> addFragments = mFragmentManager.getFragments();
        for (Fragment fragment : addFragments) {
            transaction.hide(fragment);
        }
        if (!addFragments.contains(to)) {
            transaction.add(mContainerId, to);
        } else {
            transaction.show(to);
        }
        transaction.commit();
    }

}
