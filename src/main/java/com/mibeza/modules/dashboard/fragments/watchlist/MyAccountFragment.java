/*
 * Hosts three tab pages in a ViewPager with a TabLayout. onCreateView inflates
 * R.layout.activity_user by hand and throws with the name of the first missing required child.
 * onViewCreated builds a title list and passes it to setupViewPager. That method creates the pager
 * adapter on the child fragment manager, adds the page fragments, and only then attaches the
 * adapter to the ViewPager and the tabs.
 */
package com.mibeza.modules.dashboard.fragments.watchlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mibeza.R;
import com.mibeza.databinding.HomeTabsBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class MyAccountFragment extends MyAccountFragmentBase {

    public HomeTabsBinding binding;
    public ArrayList<String> titles;
    public MyAccountPagerAdapter pagerAdapter;

    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    public MyAccountFragment() { }

    /**
     * Keeps fragments and titles as parallel lists that addFragment grows together, so one index
     * selects both a page and its tab label; the count comes from fragments.
     */
    public static final class MyAccountPagerAdapter extends FragmentPagerAdapter {

        public final ArrayList<Fragment> fragments = new ArrayList<>();
        public final ArrayList<String> titles = new ArrayList<>();

        public MyAccountPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        public final void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance added earlier rather than a new one. FragmentPagerAdapter asks
            // for it only when the fragment manager has no fragment for that position yet.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) { return titles.get(position); }

        @Override
        public int getCount() { return fragments.size(); }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_user, container, false);
        // id starts at iv_back and is set to a later view's id only in the branch where that view
        // was not found; for example, a missing tabLayoutUser leaves id at R.id.tabLayoutUser for
        // the exception message.
        int id = R.id.iv_back;
        // Looks up each required child view; a missing one is reported by its resource name
        ImageView ivBack = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_back);
        if (ivBack != null) {
            RelativeLayout root = (RelativeLayout) view;
            RelativeLayout rel1 = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rel1);
            if (rel1 != null) {
                TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tabLayoutUser);
                if (tabLayout != null) {
                    ViewPager viewPager = (ViewPager) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.viewPagerUser);
                    if (viewPager != null) {
                        binding = new HomeTabsBinding(root, ivBack, rel1, tabLayout, viewPager);
                        return root;
                    }
                    id = R.id.viewPagerUser;
                } else {
                    id = R.id.tabLayoutUser;
                }
            } else {
                id = R.id.rel1;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
        binding = null;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titles = new ArrayList<>();
        titles.add("Continue Watching");
        titles.add("History");
        titles.add("Watch List");
        setupViewPager(titles);
    }

    private void setupViewPager(ArrayList<String> title) {
        // The child fragment manager ties the page fragments to this fragment rather than to the
        // activity.
        pagerAdapter = new MyAccountPagerAdapter(getChildFragmentManager());
        // Pages are added before setAdapter, so the pager sees the full count when the adapter is
        // attached.
        setUpFragmentsInViewPager(title);
        ((ViewPager) binding.viewPager).setAdapter(pagerAdapter);
        ((TabLayout) binding.tabLayout).setupWithViewPager((ViewPager) binding.viewPager);
    }

    /**
     * Only the size of titles is used. With three titles, i runs from 0 to 3: case 0 adds nothing,
     * and cases 1 to 3 add the three pages with their own fixed labels, which the tabs show
     * through getPageTitle. A fourth title would reach i = 4, which matches no case.
     */
    private void setUpFragmentsInViewPager(ArrayList<String> titles) {
        // Tab fragments are mapped from index 1 up to and including the title count
        for (int i = 0; i <= titles.size(); i++) {
            switch (i) {
                case 0:
                    break;
                case 1:
                    pagerAdapter.addFragment(new ContinueWatchingFragment(), "Continue Watching");
                    break;
                case 2:
                    pagerAdapter.addFragment(new WatchHistoryFragment(), "History");
                    break;
                case 3:
                    pagerAdapter.addFragment(new WatchListFragment(), "Watch List");
                    break;
            }
        }
    }
    public interface ContinueWatchingListener {
        void onAccountAction();
    }
    /**
     * Redeclares onAccountAction with the same signature, so an implementer writes one method that
     * satisfies both interfaces.
     */
    public interface MyAccountCallback extends ContinueWatchingListener {
        void  onAccountAction();
    }


}
