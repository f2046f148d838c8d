/*
 * Stand-in for the banner slider library (ss.com.bannerslider), which no registry reached here
 * serves. A view that shows one slide of its adapter at a time and moves on to the next every
 * setInterval milliseconds.
 */
package ss.com.bannerslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ViewFlipper;

public class Slider extends ViewFlipper {
    static ImageLoadingService imageLoadingService;

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void init(ImageLoadingService imageLoadingService) {
        Slider.imageLoadingService = imageLoadingService;
    }

    public void setAdapter(SliderAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            adapter.onBindImageSlide(i, new ImageSlideViewHolder(imageView));
            addView(imageView);
        }
    }

    public void setInterval(int interval) {
        setFlipInterval(interval);
        startFlipping();
    }
}
