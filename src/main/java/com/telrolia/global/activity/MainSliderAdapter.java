/*
 * Feeds the banner slider one image slide per SponsorsListModel, using only each model's
 * bannerUrl.
 */
package com.telrolia.global.activity;

import java.util.ArrayList;

import ss.com.bannerslider.ImageSlideViewHolder;
import ss.com.bannerslider.SliderAdapter;

/**
 * One slide per home banner, showing its bannerUrl.
 */
public class MainSliderAdapter extends SliderAdapter {
    private ArrayList<SponsorsListModel> banners;

    public MainSliderAdapter(ArrayList<SponsorsListModel> banners) {
        this.banners = banners;
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    @Override
    public void onBindImageSlide(int position, ImageSlideViewHolder imageSlideViewHolder) {
        // position runs from 0 to getItemCount() minus 1, and the slider library loads the URL
        // into the slide itself.
        imageSlideViewHolder.bindImageSlide(banners.get(position).getBannerUrl());
    }
}
