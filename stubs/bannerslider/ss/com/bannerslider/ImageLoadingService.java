/*
 * Stand-in for the banner slider library (ss.com.bannerslider), which no registry reached here
 * serves. Only what the app calls: how the slider loads a slide's image.
 */
package ss.com.bannerslider;

import android.widget.ImageView;

public interface ImageLoadingService {
    void loadImage(String url, ImageView imageView);

    void loadImage(int resource, ImageView imageView);

    void loadImage(String url, int placeHolder, int errorDrawable, ImageView imageView);
}
