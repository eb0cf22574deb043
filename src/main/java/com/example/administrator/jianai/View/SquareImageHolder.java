/*
 * Shows one album picture in a square cell whose side length comes from the constructor. initViews
 * fixes the image view to that size, and bindData loads the relative image path passed as the
 * item, cropped to fill the square.
 */
package com.example.administrator.jianai.View;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.example.administrator.jianai.R;
import com.example.administrator.jianai.network.ServerSetting;
import com.example.administrator.jianai.recycler.holder.ItemHolder;

public class SquareImageHolder implements ItemHolder {
    private Context context;
    private ImageView imageView;
    private int size = 0;

    public SquareImageHolder(int mSize) {
        this.size = mSize;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hairdresser_album;
    }

    @Override
    public void bindPosition(int i) {
    }

    @Override
    public void initViews(View view) {
        this.context = view.getContext();
        this.imageView = (ImageView)view.findViewById(R.id.hairdresser_album_img);
        // The size is in pixels for both sides; these LinearLayout params replace whatever the
        // layout file set.
        this.imageView.setLayoutParams(new LinearLayout.LayoutParams(this.size, this.size));
    }

    @Override
    public void bindData(Object o, int i) {
        String url = (String)o;
        Glide.with(this.context).load(ServerSetting.baseUrl() + url).placeholder(R.mipmap.workbench_default).error(R.mipmap.workbench_default).centerCrop().into(this.imageView);
    }

    @Override
    public void recycle() {

    }
}
