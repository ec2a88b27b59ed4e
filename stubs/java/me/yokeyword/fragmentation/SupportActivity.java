// Stand-in for fragmentation's SupportActivity (me.yokeyword.fragmentation): an AppCompatActivity
// (the app hands its activities on as AppCompatActivity) that loads several root fragments into
// one container, shows one of them and hides the rest, and finds a loaded fragment by its class.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class SupportActivity extends AppCompatActivity {

    /** Fragments this activity loaded, kept so a show/hide right after loading sees them too. */
    private final List<Fragment> loadedFragments = new ArrayList<>();

    /**
     * Adds the fragments to the container (each tagged with its class name) and leaves only the
     * one at showPosition visible.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... fragments) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            SupportFragment fragment = fragments[i];
            transaction.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                transaction.hide(fragment);
            }
            if (!loadedFragments.contains(fragment)) {
                loadedFragments.add(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /** Shows the fragment and hides every other fragment of the same container. */
    public void showHideFragment(SupportFragment showFragment) {
        if (showFragment == null) {
            return;
        }
        List<Fragment> candidates = new ArrayList<>(loadedFragments);
        List<Fragment> added = getSupportFragmentManager().getFragments();
        if (added != null) {
            for (Fragment fragment : added) {
                if (fragment != null && !candidates.contains(fragment)) {
                    candidates.add(fragment);
                }
            }
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : candidates) {
            if (fragment != showFragment && fragment.getId() == showFragment.getId()) {
                transaction.hide(fragment);
            }
        }
        transaction.show(showFragment);
        transaction.commitAllowingStateLoss();
    }

    /** The loaded fragment of exactly this class, or null. */
    @SuppressWarnings("unchecked")
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment byTag = manager.findFragmentByTag(fragmentClass.getName());
        if (byTag != null && byTag.getClass() == fragmentClass) {
            return (T) byTag;
        }
        for (Fragment fragment : loadedFragments) {
            if (fragment.getClass() == fragmentClass) {
                return (T) fragment;
            }
        }
        List<Fragment> added = manager.getFragments();
        if (added != null) {
            for (Fragment fragment : added) {
                if (fragment != null && fragment.getClass() == fragmentClass) {
                    return (T) fragment;
                }
            }
        }
        return null;
    }
}
