/*
 * Stand-in for the banner slider library (ss.com.bannerslider), which no registry reached here
 * serves. One slide: an image view that loads its image through the service given to Slider.init.
 */
package ss.com.bannerslider;

import android.widget.ImageView;

public class ImageSlideViewHolder {
    public final ImageView imageView;

    ImageSlideViewHolder(ImageView imageView) {
        this.imageView = imageView;
    }

    public void bindImageSlide(String imageUrl) {
        Slider.imageLoadingService.loadImage(imageUrl, imageView);
    }
}
