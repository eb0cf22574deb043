/*
 * Shows one store: a banner of its images, then its name, rating, price, address and phone in the
 * list header, its hairdressers as list rows and its description in the footer. Intent extras fill
 * the header first, then loadData requests the store detail with StoreDetailTask, whose results go
 * to the HairStoreDetailHandler. When there is more than one image, the banner advances through a
 * handler that is posted scrollTask after scrollInterval. Tapping a hairdresser opens
 * HairDresserActivity for result, and result 123 closes this screen as well.
 */
package com.example.administrator.jianai.Activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.jianai.Application.App;
import com.example.administrator.jianai.Entity.OrderStoreDetialInfoEntity;
import com.example.administrator.jianai.Entity.OrderStoreEntity;
import com.example.administrator.jianai.R;
import com.example.administrator.jianai.adapter.HairdresserAdapter;
import com.example.administrator.jianai.adapter.ImageBannerPagerAdapter;
import com.example.administrator.jianai.network.StoreDetailTask;
import com.example.administrator.jianai.ui.base.BaseActivity;
import com.example.administrator.jianai.util.CommonUtils;
import com.example.administrator.jianai.util.NetworkUtil;
import com.example.administrator.jianai.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class HairStoreActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private ImageBannerPagerAdapter imageAdapter;
    private ListView listView;
    ViewPager imageList;
    private RatingBar ratingBar;
    private TextView nameText,priceText,addressText,phoneText,footerText;
    private LinearLayout callLayout;
    private String storeId=null;
    private OrderStoreEntity storeEntity;
    private App app;

    /**
     * True while startAutoScroll's post of scrollTask is active, which keeps a second post from
     * being queued.
     */
    boolean autoScrolling=false;
    /**
     * Delay before scrollTask runs, in milliseconds: 5 seconds.
     */
    long scrollInterval= 5000;
    HairStoreBannerHandler scrollHandler=new HairStoreBannerHandler(this);

    private HairStoreDetailHandler resultCallback=new HairStoreDetailHandler(this);

    /**
     * Backs the list adapter. Because of the header, list position i maps to index i−1.
     */
    List<OrderStoreDetialInfoEntity> hairdresserList=new ArrayList<OrderStoreDetialInfoEntity>();
    HairdresserAdapter hairdresserAdapter=new HairdresserAdapter(hairdresserList);

    /**
     * A one-element placeholder until loadImages splits the real list; loadImages replaces it only
     * while it has at most one entry.
     */
    String[] imageUrls={""};
    Runnable scrollTask=new HairStoreRefreshRunnable(this);


    private void showStoreInfo(OrderStoreEntity info){
        if (info!=null){
            showStore(info.getStore_img(), info.getStore_name(), info.getStore_estimate(),
                    info.getStore_price(), info.getStore_address(), info.getStore_info(), info.getStore_phone());

        }

    }

    /**
     * "a.jpg,b.jpg,c.jpg" gives three URLs and starts auto scroll. A single name gives one URL and
     * no scrolling, and a later call can still replace it. Once several images are loaded, later
     * calls change nothing.
     */
    private void loadImages(String images) {
        if (images!=null&&imageUrls.length<=1){
            imageUrls=images.split(",");
            imageAdapter.setImages(imageUrls);
            startAutoScroll();
        }
    }

    /**
     * Fills the header and footer. The call row is shown only to a logged-in user, which matches
     * the dial check in onClick.
     */
    final void showStore(String img,String name,String estimate,String price,String address,String info,String phone)
    {
        loadImages(img);
        nameText.setText(name);
        ratingBar.setRating(CommonUtils.parseFloat(estimate));
        priceText.setText("￥"+price+getString(R.string.hair_start));
        addressText.setText(getString(R.string.hair_address)+trimText(address));
		callLayout.setVisibility(app.isLoggedIn()?View.VISIBLE:View.GONE);
        footerText.setText(info);
        phoneText.setText(phone);
    }

    /**
     * Removes every tab, then trims both ends: "\tNo. 5 Road \t" becomes "No. 5 Road".
     */
    private String trimText(String s)
    {
        if (s!=null){
            s=s.replace("\t","");
            s=s.trim();
        }
        return s;
    }


    @Override
    public void initViews() {
        app=(App)getApplication();
        setContentView(R.layout.activity_hairstore);
        setTitleText(R.id.titlebar,getString(R.string.storedetail_caption));
        bindBackButton(R.id.btn_back);

        View listHeaderView= LayoutInflater.from(this).inflate(R.layout.list_hairstore_header, null);

        nameText=(TextView)listHeaderView.findViewById(R.id.shop_name);
        priceText=(TextView)listHeaderView.findViewById(R.id.shop_price);
        addressText=(TextView)listHeaderView.findViewById(R.id.shop_address);
        callLayout=(LinearLayout)listHeaderView.findViewById(R.id.shop_call_layout);
        ratingBar=(RatingBar)listHeaderView.findViewById(R.id.shop_ratingbar);

        phoneText=(TextView)listHeaderView.findViewById(R.id.shop_phone);



        //图片部分
        phoneText.setOnClickListener(this);
        imageAdapter=new ImageBannerPagerAdapter(this,imageUrls);
        imageList=(ViewPager)listHeaderView.findViewById(R.id.banner_shop_styles);
        imageList.setAdapter(imageAdapter);

		View listFooterView=LayoutInflater.from(this).inflate(R.layout.list_hairstore_footer, null);
        footerText=(TextView)listFooterView.findViewById(R.id.shop_info);

        listView=(ListView)findViewById(R.id.grid_stores);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);//关闭滚动边缘效果
        listView.setOnItemClickListener(this);

        // Header and footer are added before setAdapter, which older Android versions require.
        listView.addHeaderView(listHeaderView);
        listView.addFooterView(listFooterView);
        listView.setAdapter(hairdresserAdapter);

        // storeEntity comes from readIntentData; when it is null the header stays empty here.
        showStoreInfo(storeEntity);
    }

    @Override
    public void readIntentData() {
        super.readIntentData();
        storeId=getIntent().getStringExtra("HairStore_id");
        storeEntity=(OrderStoreEntity)getIntent().getSerializableExtra("HairStore_ose");
    }

    @Override
    public void loadData() {
        super.loadData();
        if (storeId!=null && NetworkUtil.checkNetwork(this))
        {
            ToastUtil.show(this,R.drawable.tt_browser_wait,R.string.data_loading,Toast.LENGTH_SHORT);
            // Sends the current user's id and the store id, so app.getUserEntity() must be
            // non-null at this point.
            new StoreDetailTask(this,resultCallback).execute(app.getUserEntity().getId(),storeId, 1);
        }
    }

    /**
     * Posts scrollTask once after scrollInterval. The flag blocks a second post while one is
     * active, and with one image or none nothing scrolls.
     */
    public void startAutoScroll() {
        if (!autoScrolling&&imageUrls!=null&&imageUrls.length>1){
            scrollHandler.postDelayed(scrollTask,scrollInterval);
            autoScrolling=true;
        }
    }

    public void stopAutoScroll() {
        // Removes the pending post; it uses the same image-count condition as startAutoScroll, so
        // the flag is cleared only when there was something to scroll.
        if (autoScrolling&&imageUrls!=null&&imageUrls.length>1) {

            scrollHandler.removeCallbacks(scrollTask);
            autoScrolling = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the pending post so scrollTask does not run after the activity is destroyed.
        stopAutoScroll();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // HairDresserActivity returns 123 after a completed order, so this screen closes too. Any
        // other return restarts the banner that onItemClick stopped.
        if (requestCode==0&&resultCode==123){
            finish();
        }else {
            startAutoScroll();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.shop_phone:
                String phone=phoneText.getText().toString();
                if (!phone.isEmpty()){

                    if (app.isLoggedIn()){
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + phone);
                        intent.setData(data);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the header and size+1 is the footer, so only list rows map to hairdresserList at
        // position − 1.
        if (position>0&&position<=hairdresserList.size()){
            OrderStoreDetialInfoEntity store=hairdresserList.get(position-1);
            Intent i =new Intent(this,HairDresserActivity.class);
            i.putExtra("HairDresser_id",store.getHairdresser_id());
            i.putExtra("HairDresser_osdie",store);
            i.putExtra("HairStore_id",storeId);
            startActivityForResult(i, 0);
            stopAutoScroll();
        }
    }
}
