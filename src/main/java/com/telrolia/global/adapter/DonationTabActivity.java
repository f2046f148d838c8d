package com.telrolia.global.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.telrolia.global.fragments.DonationAPi;
import com.telrolia.global.fragments.DonationOverviewFragment;
import com.telrolia.global.fragments.DonationPhotosFragment;

/**
 * Pager adapter for the donation tabs
 */
public class DonationTabActivity  extends FragmentStatePagerAdapter {

    int tabCount;

    /**
     * Order must match the cases in getItem: 0 overview, 1 photos, 2 donate.
     */
    private String[] tabTitles = new String[]{"Overview", "Photos", "Donate"};

    //Constructor to the class
    public DonationTabActivity(FragmentManager fm, int tabCount) {
        super(fm);
        //Initializing tab count
        this.tabCount= tabCount;
    }

    //Overriding method getPageTitle
    @Override
    public CharSequence getPageTitle(int position) {
        // Generate title based on item position
        return tabTitles[position];
    }

    //Overriding method getItem
    @Override
    public Fragment getItem(int position) {
        //Returning the current tabs
        switch (position) {
            case 0:
                return new DonationOverviewFragment();
            case 1:
                return new DonationPhotosFragment();
            case 2:
                return new DonationAPi();

            default:
                // getCount keeps the pager within positions 0 to 2, so this branch is not reached.
                return null;
        }
    }

    //Overriden method getCount to get the number of tabs
    @Override
    public int getCount() {
        // Always three pages, one per title.
        return tabTitles.length;
    }
}
