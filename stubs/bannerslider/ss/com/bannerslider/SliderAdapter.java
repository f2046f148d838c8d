/*
 * Stand-in for the banner slider library (ss.com.bannerslider), which no registry reached here
 * serves. The adapter base that tells the slider how many slides there are and binds each one.
 */
package ss.com.bannerslider;

public abstract class SliderAdapter {
    public abstract int getItemCount();

    public abstract void onBindImageSlide(int position, ImageSlideViewHolder imageSlideViewHolder);
}
