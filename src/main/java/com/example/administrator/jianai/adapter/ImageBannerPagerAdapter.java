package com.example.administrator.jianai.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.administrator.jianai.R;

import java.util.ArrayList;
import java.util.List;

/**
 *  ViewPager 图片轮播
 */
public class ImageBannerPagerAdapter extends PagerAdapter {
    private List<ImageView> imageViews = new ArrayList<>();
    private List<String> imageUrls = new ArrayList<>();
    private Context context;

    public ImageBannerPagerAdapter(Context context, String[] imageUrls) {
        this.context = context;
        setImages(imageUrls);
    }

    @Override
    public int a(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Object a(View container, int position) {
        ImageView view = imageViews.get(position);
        Glide.with(context).load(imageUrls.get(position))
                .a(R.mipmap.default_image_square)
                .b(R.mipmap.default_image_square)
                .b()
                .a(view);
        ((ViewPager)container).addView(view);
        return imageViews.get(position);
    }

    @Override
    public void a(View container, int position, Object object) {
        ((ViewPager)container).removeView(imageViews.get(position));
    }

    public void setImages(String[] imageUrls) {
        if(imageUrls == null || imageUrls.length == 0) return;

        imageViews.clear();
        this.imageUrls.clear();
        for(String url : imageUrls) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            this.imageUrls.add("http://203.0.113.10/" + url);
            imageViews.add(imageView);
        }
        c();
    }

    @Override
    public boolean a(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public int b() {
        return imageViews.size();
    }
}
