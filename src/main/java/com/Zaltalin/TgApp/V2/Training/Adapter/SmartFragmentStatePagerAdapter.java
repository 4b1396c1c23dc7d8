/*
 * Keeps the fragment made for each pager position in a SparseArray while the pager holds it. A
 * position that is instantiated again returns the same fragment, and the entry is dropped when
 * destroyItem releases it.
 */
package com.Zaltalin.TgApp.V2.Training.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

public abstract class SmartFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    private SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

    public SmartFragmentStatePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Reuses a registered fragment instead of asking the base adapter for another.
        Fragment fragment = registeredFragments.get(position);
        if (fragment != null)
            return fragment;
        fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removed before the base destroys it, so the map never returns a dropped fragment.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }
}
