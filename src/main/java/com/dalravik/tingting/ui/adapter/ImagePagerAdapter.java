/*
 * Supplies a ViewPager with one page per image URL. Each position inflates item_pager_image and
 * passes its ImageView to the shared ImageLoader for asynchronous display, with a
 * ProgressImageLoadingListener per page to drive that page's spinner. The page count follows the
 * list given to the constructor, which is kept by reference, and no pager state is saved or
 * restored.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dalravik.tingting.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {

    private ArrayList<String> imageUrls;
    DisplayImageOptions displayOptions;

    private LayoutInflater inflater;
    private Context context;

    ImagePagerAdapter(Context context, ArrayList<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
        inflater = LayoutInflater.from(context);

        // Empty URIs and failed loads both show album_default. resetViewBeforeLoading clears a
        // page before its new image arrives, and RGB_565 uses 2 bytes per pixel instead of 4 for
        // ARGB_8888, with a 300 ms fade-in.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.album_default)
                .showImageOnFail(R.drawable.album_default)
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        // Inflated with attachToRoot false so it can be added explicitly below and returned as the
        // page key.
        View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
        assert imageLayout != null;
        ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
        final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loading);

        ImageLoader.getInstance().displayImage(imageUrls.get(position), imageView, displayOptions, new ProgressImageLoadingListener(this, spinner));

        // The returned layout is itself the page object, which is why isViewFromObject compares
        // with equals and destroyItem removes it directly.
        view.addView(imageLayout, 0);
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
