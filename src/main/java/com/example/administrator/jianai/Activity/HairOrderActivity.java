/*
 * Shows a booking summary (time, service, hairdresser and store) and submits it with
 * ReserveAddTask. The time, service and detail arrive as intent extras from HairDresserActivity.
 * When no detail is passed, loadData fetches it for the logged-in hairdresser. Results of both
 * tasks go to the HairOrderHandler built with this activity.
 */
package com.example.administrator.jianai.Activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.administrator.jianai.Application.App;
import com.example.administrator.jianai.Entity.LoginInfoEntity;
import com.example.administrator.jianai.Entity.OrderDresserDetailEntity;
import com.example.administrator.jianai.Entity.OrderDresserDetailInfoEntity;
import com.example.administrator.jianai.Entity.OrderStoreEntity;
import com.example.administrator.jianai.Entity.UserEntity;
import com.example.administrator.jianai.R;
import com.example.administrator.jianai.network.DresserDetailTask;
import com.example.administrator.jianai.network.ReserveAddTask;
import com.example.administrator.jianai.network.ServerSetting;
import com.example.administrator.jianai.ui.base.BaseActivity;
import com.example.administrator.jianai.util.CommonUtils;
import com.example.administrator.jianai.util.NetworkUtil;
import com.example.administrator.jianai.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HairOrderActivity extends BaseActivity {
    private TextView timeText,itemText;
    private LinearLayout detailLayout;
    private ImageView avatarImage;
    private TextView nameText,levelText,
    fansText,bookText,countText,storeNameText,priceText,addressText,phoneText;
    private RatingBar ratingBar;
    Button submitButton;



    /**
     * Detail from the intent extra, or from DresserDetailTask when the extra is absent.
     */
    OrderDresserDetailEntity dresserDetail=null;
    private App app;
    boolean submitting=false;
    private HairOrderHandler presenter=new HairOrderHandler(this);
    private String time=null,item=null;



    /**
     * Turns "yyyy-MM-dd HH:mm:ss" into "yyyy年MM月dd日", then the locale's AM/PM marker, then
     * "HH:mm". Example: "<year>-03-15 14:00:00" gives "<year>年03月15日", the marker and "14:00".
     * Null or unparsable text is returned unchanged.
     */
    private String formatTime(String time){
        if (time!=null){
            try {
                SimpleDateFormat fmt=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date d=fmt.parse(time);
                fmt=new SimpleDateFormat("yyyy年MM月dd日aHH:mm");
                time=fmt.format(d);
            }
            catch (Exception ex){
            }
        }
        return time;
    }

    /**
     * Fills the card only when the detail, its hairdresser entry and its store entry are all
     * present, and then reveals the layout. The rating is parsed with CommonUtils.parseFloat. The
     * price reads "￥" plus store_price plus the hair_start text, so "30" gives "￥30" followed by
     * that text.
     */
    void showDresser(OrderDresserDetailEntity dresserDetail) {
      if (dresserDetail!=null&&dresserDetail.getHairdresser_info()!=null&&dresserDetail.getStore_info()!=null){
          OrderDresserDetailInfoEntity dresserInfo=dresserDetail.getHairdresser_info();

          Glide.with(this).load(ServerSetting.baseUrl()+dresserInfo.getHairdresser_img()).placeholder(R.mipmap.def_down).error(R.mipmap.def_down).into(avatarImage);

          nameText.setText(dresserInfo.getHairdresser_name());
          levelText.setText(dresserInfo.getHairdresser_level());
          fansText.setText(dresserInfo.getHairdresser_fans());
          bookText.setText(dresserInfo.getHairdresser_book());
          countText.setText(dresserInfo.getHairdresser_count());

          OrderStoreEntity storeInfo=dresserDetail.getStore_info();
          storeNameText.setText(storeInfo.getStore_name());
          ratingBar.setRating(CommonUtils.parseFloat(storeInfo.getStore_estimate()));
          priceText.setText("￥"+storeInfo.getStore_price()+getString(R.string.hair_start));
          addressText.setText(getString(R.string.hair_address)+trimText(storeInfo.getStore_address()));
          phoneText.setText(storeInfo.getStore_phone());

          detailLayout.setVisibility(View.VISIBLE);
      }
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
        setContentView(R.layout.activity_hairorder);

        setTitleText(R.id.titlebar,getString(R.string.hairorder_caption));
        bindBackButton(R.id.btn_back);


        timeText=(TextView)findViewById(R.id.order_time);
        itemText=(TextView)findViewById(R.id.order_item);
        submitButton=(Button)bindClickView(R.id.btn_submit_order);

        detailLayout=(LinearLayout)findViewById(R.id.order_detail_layout);

        avatarImage=(ImageView)findViewById(R.id.order_hairdresser_avatar);
        nameText = (TextView) findViewById(R.id.order_hairdresser_name);
        levelText = (TextView) findViewById(R.id.order_hairdresser_level);
        fansText = (TextView) findViewById(R.id.order_hairdresser_fans);
        bookText = (TextView) findViewById(R.id.order_hairdresser_book);
        countText = (TextView) findViewById(R.id.order_hairdresser_count);
        storeNameText=(TextView)findViewById(R.id.shop_name);
        priceText=(TextView)findViewById(R.id.shop_price);
        addressText=(TextView)findViewById(R.id.shop_address);
        ratingBar=(RatingBar)findViewById(R.id.shop_ratingbar);
        phoneText=(TextView)findViewById(R.id.shop_phone);
        phoneText.setOnClickListener(this);


        // time and item are read in readIntentData, which must run before this for them to show.
        timeText.setText(formatTime(time));
        itemText.setText(item);

        showDresser(dresserDetail);
    }

    @Override
    public void readIntentData() {
        dresserDetail = (OrderDresserDetailEntity)getIntent().getSerializableExtra("HairOrder_odde");
        time=getIntent().getStringExtra("HairOrder_time");
        item=getIntent().getStringExtra("HairOrder_item");
        super.readIntentData();
    }


    @Override
    public void loadData() {
        super.loadData();
        // With no detail passed, fetches by the logged-in account's hairdresser id, and only when
        // that account has a store and hairdresser and the network is up.
        if (dresserDetail==null){
            if (app.hasStoreAndHairdresser()&&NetworkUtil.checkNetwork(this)){
                new DresserDetailTask(this, presenter).execute(app.getUserEntity().getLoginInfoEntity().getHairdresser_id());
            }

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_submit_order:
                // No submit happens while submitting is true, from the tap until the reply. The
                // booking sends the logged-in user's store and hairdresser ids with the passed time
                // and item.
                if (!submitting && NetworkUtil.checkNetwork(this)){
                    //登录用户
                    UserEntity user=app.getUserEntity();
                    LoginInfoEntity loginInfo=user.getLoginInfoEntity();
                    ToastUtil.show(this, R.drawable.ic_submit_ok, R.string.hairorder_submitting, Toast.LENGTH_SHORT);
                    submitting=true;
                    new ReserveAddTask(this,presenter)
                    .execute(user.getId(), loginInfo.getStore_id(),loginInfo.getHairdresser_id(),time, item);
                }
                break;
                // Opens the dialer with the shown number, only for a logged-in user and a
                // non-empty number; ACTION_DIAL fills in the number without placing the call.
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
}
