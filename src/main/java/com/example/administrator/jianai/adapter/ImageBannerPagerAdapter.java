/*
 * Feeds a ViewPager image carousel. setImages builds one ImageView per relative URL and stores the
 * full URL at the same index. instantiateItem loads that URL into its view with Glide and adds the
 * view to the pager, and destroyItem removes it again.
 */
package com.example.administrator.jianai.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.administrator.jianai.R;
import com.example.administrator.jianai.network.ServerSetting;

import java.util.ArrayList;
import java.util.List;

/**
 *  ViewPager 图片轮播
 */
public class ImageBannerPagerAdapter extends PagerAdapter {
    /**
     * Index n here pairs with URL n in imageUrls; both lists are rebuilt together, so they always
     * have the same length.
     */
    private List<ImageView> imageViews = new ArrayList<>();
    private List<String> imageUrls = new ArrayList<>();
    private Context context;

    public ImageBannerPagerAdapter(Context context, String[] imageUrls) {
        this.context = context;
        setImages(imageUrls);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged, so a new
        // URL set replaces the old views.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ImageView view = imageViews.get(position);
        // The square default image shows while loading and if the load fails.
        Glide.with(context).load(imageUrls.get(position))
                .placeholder(R.mipmap.default_image_square)
                .error(R.mipmap.default_image_square)
                .fitCenter()
                .into(view);
        ((ViewPager)container).addView(view);
        // The view itself is the page key, which isViewFromObject matches by identity.
        return imageViews.get(position);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager)container).removeView(imageViews.get(position));
    }

    public void setImages(String[] imageUrls) {
        // Null or empty input leaves the current images in place, so this method cannot empty the
        // banner.
        if(imageUrls == null || imageUrls.length == 0) return;

        imageViews.clear();
        this.imageUrls.clear();
        for(String url : imageUrls) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Each stored URL is the base URL followed by the given path. For example, a path
            // x.jpg is stored as baseUrl() + x.jpg.
            this.imageUrls.add(ServerSetting.baseUrl() + url);
            imageViews.add(imageView);
        }
        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return imageViews.size();
    }
}
