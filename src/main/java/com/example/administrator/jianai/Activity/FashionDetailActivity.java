/*
 * Shows one fashion article together with its like count and the current user's like and collect
 * state. readIntentData takes the article id and an optional ready-made detail entity from the
 * intent, and initViews relies on both fields. initViews shows that entity at once, or requests
 * the detail by id when it is absent. refreshData, only for a logged-in user, requests the count
 * and flags. Like and collect taps send requests, and every request reports to the same
 * FashionDetailHandler, which is built with this activity.
 */
package com.example.administrator.jianai.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.administrator.jianai.Application.App;
import com.example.administrator.jianai.Entity.FashionDetailCountEntity;
import com.example.administrator.jianai.Entity.FashionDetailEntity;
import com.example.administrator.jianai.Entity.ShareSdkEntity;
import com.example.administrator.jianai.R;
import com.example.administrator.jianai.network.FashionCollectRequest;
import com.example.administrator.jianai.network.FashionDetailCountRequest;
import com.example.administrator.jianai.network.FashionDetailRequest;
import com.example.administrator.jianai.network.FashionLikeRequest;
import com.example.administrator.jianai.network.ServerSetting;
import com.example.administrator.jianai.ui.base.BaseActivity;
import com.example.administrator.jianai.util.NetworkUtil;
import com.example.administrator.jianai.util.ShareUtil;
import com.example.administrator.jianai.util.ToastUtil;

public class FashionDetailActivity extends BaseActivity {

    private TextView titleView, timeView, countView, contentView;
    private ImageView imageView;
    ImageView likeButton, collectButton;
    private ImageView shareButton;

    /**
     * Comes from the intent when the caller already has the detail; while it is null, share taps
     * do nothing.
     */
    FashionDetailEntity detailEntity;
    /**
     * changeCount refuses to adjust the shown number while this is still null.
     */
    FashionDetailCountEntity countEntity;

    private String fashionId;

    private App app;
    /**
     * One listener instance receives the results of the detail, count, like and collect requests
     * alike.
     */
    private FashionDetailHandler resultListener = new FashionDetailHandler(this);

    private String formatContent(String content) {
        if (content == null) {
            return content;
        }
        // Adds two leading tabs and turns each "//" into a line break followed by two tabs, so
        // "a//b" becomes "\t\ta\n\t\tb". A null content is returned unchanged.
        content = "\t\t" + content.replaceAll("//", "\n\t\t");
        return content;
    }

    void updateCounts(FashionDetailCountEntity entity) {
        if (entity != null) {
            countView.setText(entity.getCount());

            // Only the exact string "1" counts as liked; null or any other value shows the normal
            // icon. The collect flag below follows the same rule.
            if (entity.getIs_D() != null && entity.getIs_D().equals("1")) {
                likeButton.setImageResource(R.mipmap.community_liked);// 已点赞
            } else {
                likeButton.setImageResource(R.mipmap.community_like_normal);// 点赞
            }
            if (entity.getIs_S() != null && entity.getIs_S().equals("1")) {
                collectButton.setImageResource(R.mipmap.community_collected);// 已收藏
            } else {
                collectButton.setImageResource(R.mipmap.community_collect_normal);// 收藏
            }
        }
    }

    void showDetail(FashionDetailEntity entity) {
        if (entity != null) {
            titleView.setText(entity.getTitle());
            timeView.setText(getString(R.string.fashion_create_time) + entity.getCrt_time());
            contentView.setText(formatContent(entity.getContent()));
            // The image address joins the server base URL with the entity's relative path, and the
            // default square image appears if loading fails.
            Glide.with(this).load(ServerSetting.baseUrl() + entity.getImg_url()).error(R.mipmap.default_image_square).fitCenter().into(imageView);
        }
    }

    //按正负增减显示的计数
    void changeCount(boolean positive) {
        String num = countView.getText().toString().trim();
        // With no count entity, or an empty count view, nothing changes.
        if (countEntity == null || num.isEmpty()) {
            return ;
        }
        try {
            int value = Integer.parseInt(num);
            // A count of "12" becomes "13" when positive is true and "11" when it is false. Text
            // that is not a whole number makes parseInt throw, and the catch leaves the view as it
            // was.
            countView.setText("" + (positive ? (value + 1) : (value - 1)));
        } catch (Exception e) {

        }
    }

    //解析返回值
    int parseResult(String result) {
        if (result != null) {
            // Matching uses contains, and insert is checked first, so a reply holding both markers
            // returns 0. A null or unrecognized reply returns -1.
            if (result.contains("insert_ok")) {
                return 0;//插入成功
            } else if (result.contains("del_ok")) {
                return 1;//删除成功
            }
        }
        return -1;
    }

    //检查登录状态
    private boolean checkLogin(int msg) {
        // When no user is logged in, it shows the given message string as a toast and reports
        // false, so the caller sends no request.
        if (!app.isLoggedIn()) {
            ToastUtil.show(this, R.drawable.app_icon, msg, Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_fashion_detail);

        setTitleText(R.id.title, getString(R.string.fashion_detail));
        bindBackButton(R.id.back);

        app = (App) getApplication();

        // 获取控件实例
        titleView = (TextView) findViewById(R.id.detail_title);
        timeView = (TextView) findViewById(R.id.fashion_time);
        countView = (TextView) findViewById(R.id.count);
        contentView = (TextView) findViewById(R.id.fashion_content);
        imageView = (ImageView) bindClickView(R.id.fashion_img);
        likeButton = (ImageView) bindClickView(R.id.like);
        shareButton = (ImageView) bindClickView(R.id.share);
        collectButton = (ImageView) bindClickView(R.id.collect);

        //加载网络数据
        if (detailEntity != null) {
            //不进行网络请求
            showDetail(detailEntity);
        } else if (NetworkUtil.isNetworkAvailable(this)) {
            new FashionDetailRequest(this, resultListener).execute(fashionId);
        }
    }

    @Override
    public void readIntentData() {
        super.readIntentData();

        Intent intent = getIntent();
        fashionId = intent.getStringExtra("FashionID");
        detailEntity = (FashionDetailEntity) intent.getSerializableExtra("FashionDetailEntity");
    }

    @Override
    public void refreshData() {
        super.refreshData();

        //加载网络数据
        if (app.isLoggedIn() && NetworkUtil.isNetworkAvailable(this)) {
            // The count request needs the user's id, which is why it runs only for a logged-in
            // user.
            new FashionDetailCountRequest(this, resultListener).execute(app.getUserEntity().getId(), fashionId);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.like:
                if (checkLogin(R.string.fashion_like_before_login) && NetworkUtil.isNetworkAvailable(this)) {
                    new FashionLikeRequest(this, resultListener).execute(app.getUserEntity().getId(), fashionId, "");
                }
                break;
            case R.id.share:
                // Sharing needs the title, text and image from the detail entity, so the tap is
                // ignored until one is available.
                if (detailEntity == null) {
                    break;
                }
                ShareSdkEntity shareSdkEntity = new ShareSdkEntity();
                shareSdkEntity.setTitle(detailEntity.getTitle());
                shareSdkEntity.setText(detailEntity.getContent());
                // The shared link is the server's share page, with the article id passed as the
                // fashion_id query parameter.
                shareSdkEntity.setUrl(ServerSetting.baseUrl() + "share/index.php?fashion_id=" + fashionId);
                shareSdkEntity.setImage(ServerSetting.baseUrl() + detailEntity.getImg_url());
                ShareUtil.share(this, shareSdkEntity,0);
                break;
            case R.id.collect:
                if (checkLogin(R.string.fashion_collect_before_login) && NetworkUtil.isNetworkAvailable(this)) {
                    new FashionCollectRequest(this, resultListener).execute(app.getUserEntity().getId(), fashionId, "");
                }
                break;

            default:
        }
    }
}
