/*
 * FragmentPagerAdapter that makes one TestFragment page per TestData item. The page count is the
 * list's size.
 */
package com.telrolia.global.activity;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TestFragmentAdapter extends FragmentPagerAdapter {
    ArrayList<TestData> arrayList;
    Context context;
    public TestFragmentAdapter(@NonNull FragmentManager fm,ArrayList<TestData> testDataArrayList) {
        super(fm);
        arrayList=testDataArrayList;
    }

    @Override
    public Fragment getItem(int position) {
        TestData testData=arrayList.get(position);
        // The item's videoUrl is passed as all three arguments, so the page's banner image loads
        // from that URL.
        return TestFragment.newInstance(testData.getVideoUrl(), testData.getVideoUrl(),testData.getVideoUrl());
    }

    @Override
    public int getCount() {
        // Reads the list on each call, so the count follows the caller's list.
        return arrayList.size();
    }
}
