/*
 * A fragment pager adapter backed by two parallel lists. addFragment appends to both, so page i's
 * fragment and title share index i. The count is the number of fragments.
 */
package com.mibeza.modules.dashboard.fragments.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class HomePagerAdapter extends FragmentPagerAdapter {

    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<String> fragmentTitles = new ArrayList<>();


    public HomePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Add order is page order; the lists stay aligned only if every add goes through here.
     */
    public final void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.fragmentTitles.add(com.facebook.internal.f.b(title));
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment getItem(int i) {
        // An index outside 0 to getCount() - 1 throws IndexOutOfBoundsException.
        return this.fragments.get(i);
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        return this.fragmentTitles.get(i);
    }
}
