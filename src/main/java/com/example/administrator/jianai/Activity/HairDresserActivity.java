/*
 * Shows one hairdresser's profile and work photos, and for the hairdresser who is logged in it
 * runs a three-step booking picker in a full-screen popup. The step field drives that flow: 0
 * means the popup is closed, 1 picks a date, 2 an hour and 3 a service. The order, confirm and
 * back buttons move it forward or back, and confirming at step 3 opens HairOrderActivity for
 * result. Profile fields come first from the intent extras and then from a DresserDetailTask whose
 * results go to the HairDresserHandler. Leaving by back opens HairStoreActivity for the store id
 * that was passed in.
 */
package com.example.administrator.jianai.Activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.jianai.Application.App;
import com.example.administrator.jianai.Entity.LoginInfoEntity;
import com.example.administrator.jianai.Entity.OrderDresserDetailEntity;
import com.example.administrator.jianai.Entity.OrderDresserDetailInfoEntity;
import com.example.administrator.jianai.Entity.OrderStoreDetialInfoEntity;
import com.example.administrator.jianai.Entity.OrderStoreEntity;
import com.example.administrator.jianai.R;
import com.example.administrator.jianai.adapter.TagAdapter;
import com.example.administrator.jianai.adapter.SizedThumbnailAdapter;
import com.example.administrator.jianai.listener.ItemClickListener;
import com.example.administrator.jianai.network.DresserDetailTask;
import com.example.administrator.jianai.network.ServerSetting;
import com.example.administrator.jianai.ui.base.BaseActivity;
import com.example.administrator.jianai.ui.widget.GridSpacingDecoration;
import com.example.administrator.jianai.util.DensityUtils;
import com.example.administrator.jianai.util.NetworkUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HairDresserActivity extends BaseActivity implements ItemClickListener {
    private TextView popupTitle;
    private PopupWindow popupWindow;
    private RecyclerView popupRecycler;
    private SizedThumbnailAdapter photoAdapter;
    private RecyclerView photoRecycler;
    private LinearLayout contentLayout,popupContainer;
    private RelativeLayout anchorLayout;
    private ImageView headImage;
    private TextView nameText,levelText,
            orderText,
    fansText,bookText,countText,
    infoText,photosHeaderText;
    private TextView confirmText;

    private TagAdapter optionAdapter;

    /**
     * Column counts: two for the photo grid and three for the popup option grid. The photo count
     * also divides the grid width into the thumbnail size in initViews.
     */
    private final int photoSpanCount=2;
    private final int popupSpanCount=3;
    private App app;
    /**
     * Created together with this activity and passed as the callback to DresserDetailTask in
     * loadData.
     */
    private HairDresserHandler presenter=new HairDresserHandler(this);
    /**
     * This same list object is handed to the photo adapter in initViews and is filled by
     * showPhotos.
     */
    private List<String> photoUrls=new ArrayList<String>();
    /**
     * Position of the option picked in the current popup step, or -1 for none; confirm does
     * nothing while it is -1. Being static, it is readable through getSelectedIndex without an
     * instance, and every instance of this activity shares the one value.
     */
    private static int selectedIndex=-1;

    private OrderStoreDetialInfoEntity storeInfo=null;
    OrderDresserDetailInfoEntity hairdresserInfo=null;
    OrderDresserDetailEntity orderDetail=null;
    OrderStoreEntity storeEntity=null;
    private String hairdresserId=null,storeId=null;
    private final String[] serviceNames={"剪发","洗发","染发","烫发","护理"};

    private List<String> dateOptions=new ArrayList<String>();
    private List<String> hourOptions=new ArrayList<String>();
    private List<String> serviceOptions=new ArrayList<String>();
    private String selectedDate=null,selectedHour=null,selectedService=null;
    /**
     * Popup step: 0 closed, 1 date, 2 hour, 3 service.
     */
    private int step=0;


    /**
     * Turns a picked "MM月dd日 HH:mm" string into "yyyy-MM-dd HH:mm:ss". The picked text has no
     * year, so it is parsed in the current year, or in the next one when its month is earlier than
     * this month (the seven days offered run on past 31 December). Example: "03月15日 14:00" becomes
     * "<this year>-03-15 14:00:00". Null or unparsable input is returned unchanged.
     */
    private String formatDate(String date)
    {
        if (date!=null){
            try{
                SimpleDateFormat fmt=new SimpleDateFormat("yyyy MM月dd日 HH:mm");
                Date now=new Date();
                Date d=fmt.parse((now.getYear()+1900)+" "+date);
                if (d.getMonth()<now.getMonth()){
                    d=fmt.parse((now.getYear()+1901)+" "+date);
                }
                fmt=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                date=fmt.format(d);
            }
            catch (Exception ex){
            }
        }
        return date;
    }


    /**
     * Splits the comma-separated exp_img text and appends each piece to photoUrls, then hands the
     * list to the adapter and sets the section header only when at least one URL is held. For
     * example, "a.jpg,b.jpg" adds two entries, and each call appends, so entries from earlier
     * calls stay.
     */
    void showPhotos(OrderDresserDetailInfoEntity info) {
        if (info!=null&&info.getExp_img()!=null){
            String[] imgs=info.getExp_img().split(",");
            for(String s:imgs){
                photoUrls.add(s);
            }
            if (photoUrls!=null&&photoUrls.size()>0){
                photosHeaderText.setText(getString(R.string.hairdresser_photos));
                photoAdapter.setData(photoUrls);
            }
        }
    }

    /**
     * Fills the profile from the store's hairdresser entry passed in the intent; a null entry
     * leaves the views as laid out.
     */
    private void showHairdresser(OrderStoreDetialInfoEntity info) {
        if (info != null) {
            showHairdresserInfo(info.getHairdresser_img(), info.getHairdresser_name(), info.getHairdresser_level(),
                    info.getHairdresser_fans(), info.getHairdresser_book(), info.getHairdresser_count(),
                    info.getHairdresser_info());


        }
    }


    final void showHairdresserInfo(String img,String name,String level,String fans,String book,String count,String info)
    {
        // The image path is appended to the server base URL, and Glide shows def_down if the load
        // fails. Exceptions thrown while starting the load are swallowed, so the text fields below
        // are still set.
        String imgUrl = ServerSetting.baseUrl() + img;
        try{
            Glide.with(this).load(imgUrl)
                    .error(R.mipmap.def_down).centerCrop().into(headImage);
        }
        catch (Exception ex){

        }
        nameText.setText(name);
        levelText.setText(level);
        fansText.setText(fans);
        bookText.setText(book);
        countText.setText(count);
        infoText.setText(info);
    }

    /**
     * Gives code outside this activity the current pick, or -1.
     */
    public static int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Builds the popup; the same window, grid and TagAdapter serve all three steps, with only the
     * title and the adapter's list swapped. Clicks on the confirm button go to onClick below.
     */
    private void createPopup()
    {
        View view = getLayoutInflater().inflate(R.layout.popup_style, null);
        popupRecycler = (RecyclerView) view.findViewById(R.id.recycler_view_styles);
        popupContainer=(LinearLayout)view.findViewById(R.id.popup_container);
        popupTitle=(TextView)view.findViewById(R.id.tv_popup_title);
        confirmText=(TextView)view.findViewById(R.id.btn_confirm_popup);
        confirmText.setOnClickListener(this);
        optionAdapter = new TagAdapter(new ArrayList<String>());
        GridSpacingDecoration mdecoration=new GridSpacingDecoration(this,popupSpanCount);

        popupRecycler.addItemDecoration(mdecoration);
        popupRecycler.setAdapter(optionAdapter);
        popupWindow = new PopupWindow(this);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Full screen in both directions; onClick shows it below the title bar while hiding the
        // profile content.
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        popupWindow.setAnimationStyle(R.style.AppTheme);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setContentView(view);
    }


    /**
     * Builds seven "MM月dd日" labels one day apart, starting today, and caches them after the first
     * call. Starting late in December the list runs into January, which is why formatDate moves an
     * earlier month into the next year. If formatting throws, the Date's toString text is used for
     * that day.
     */
    private List<String> getDateOptions(){

        if (dateOptions==null||dateOptions.size()==0){

            SimpleDateFormat fmt=new SimpleDateFormat("MM月dd日");
            Calendar cal=Calendar.getInstance();
            int si=0;
            while (si<7){
                String s=cal.getTime().toString();
                try{
                    s=fmt.format(cal.getTime());
                }
                catch (Exception ex){

                }
                cal.add(Calendar.DATE, 1);
                dateOptions.add(s);
                si++;
            }
        }
        return dateOptions;
    }

    /**
     * Builds thirteen hour labels, "10:00" through "22:00", once; the loop stops before 23. Every
     * hour has two digits, so the labels fit the HH:mm part that formatDate parses.
     */
    private List<String> getHourOptions(){

        if (hourOptions==null||hourOptions.size()==0){

            int hi=10;
            while (hi<23){
                String s=hi+":00";
                hourOptions.add(s);
                hi++;
            }
        }
        return hourOptions;
    }

    /**
     * Copies the five fixed service names once and caches them.
     */
    private List<String> getServiceOptions(){
        if (serviceOptions==null||serviceOptions.size()==0){

            for(String si:serviceNames ){
                serviceOptions.add(si);
            }
        }
        return serviceOptions;
    }




    @Override
    public void initViews() {
        app=(App)getApplication();
        setContentView(R.layout.activity_hairdresser);
        setTitleText(R.id.titlebar,getString(R.string.hairdresser_caption));

        bindClickView(R.id.btn_back);

        headImage=(ImageView)findViewById(R.id.hairdresser_avatar);
        nameText=(TextView)findViewById(R.id.hairdresser_name);
        levelText=(TextView)findViewById(R.id.hairdresser_level);
        contentLayout=(LinearLayout)findViewById(R.id.hairdresser_content);
        anchorLayout=(RelativeLayout)findViewById(R.id.titlebar_layout);

        orderText=(TextView)bindClickView(R.id.tv_order);
        orderText.setVisibility(View.GONE);

        fansText=(TextView)findViewById(R.id.hairdresser_fans);
        bookText=(TextView)findViewById(R.id.hairdresser_book);
        countText=(TextView)findViewById(R.id.hairdresser_count);
        infoText=(TextView)findViewById(R.id.hairdresser_desc);
        photosHeaderText=(TextView)findViewById(R.id.hairdresser_Photos) ;


        //图片展示
        int windowWidth= DensityUtils.getScreenWidth(this);
        // The grid width is the screen width less 30dp of margin, split evenly over the two
        // columns. Example: a 1080px screen where 30dp is 90px gives 990px, so each thumbnail is
        // 495px.
        int gridWidth=windowWidth-DensityUtils.dp2px(this, 30.0F);
        //头像根据窗口宽度动态调整
        headImage.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, windowWidth * 4 / 3));
        photoAdapter = new SizedThumbnailAdapter(photoUrls, gridWidth/photoSpanCount);
        GridSpacingDecoration gridSpacingDecoration=new GridSpacingDecoration(this, photoSpanCount);

        photoRecycler=(RecyclerView)findViewById(R.id.hairdresser_Photos_grid);
        photoRecycler.addItemDecoration(gridSpacingDecoration);
        photoRecycler.setAdapter(photoAdapter);

        // storeInfo is set only in readIntentData, so the header fills here only if that has
        // already run; a null entry leaves the fields empty.
        showHairdresser(storeInfo);


        //加载弹窗
        createPopup();
    }


    /**
     * When the position is in range for the current step's list, records that pick, shows the
     * confirm button and passes the step's list back to the adapter. The step decides which list
     * the position indexes; at step 0 only selectedIndex changes.
     */
    @Override
    public void onOptionSelected(View itemView,int position){
        confirmText.setVisibility(View.VISIBLE);
        selectedIndex=position;
        switch (step){
            case 1:
                if ((position>=0)&&(position<dateOptions.size())){
                    selectedDate=dateOptions.get(position);
                    optionAdapter.setData(dateOptions);
                }
                break;
            case 2:
                if ((position>=0)&&(position<hourOptions.size())){
                    selectedHour=hourOptions.get(position);
                    optionAdapter.setData(hourOptions);
                }
                break;
            case 3:
                if ((position>=0)&&(position<serviceOptions.size())){
                    selectedService=serviceOptions.get(position);
                    optionAdapter.setData(serviceOptions);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void readIntentData() {
        // These three extras come from HairStoreActivity.onItemClick: the store's entry for this
        // hairdresser, the hairdresser id and the store id.
        storeInfo=(OrderStoreDetialInfoEntity)getIntent().getSerializableExtra("HairDresser_osdie");
        hairdresserId=getIntent().getStringExtra("HairDresser_id");
        storeId=getIntent().getStringExtra("HairStore_id");

        super.readIntentData();
    }

    @Override
    public void loadData() {
        super.loadData();
        // The detail request runs only when there is a network, otherwise the profile keeps what
        // the intent entry supplied.
        if (NetworkUtil.checkNetwork(this)){
            new DresserDetailTask(this, presenter).execute(hairdresserId);
        }

        //仅当登录用户就是该美发师时显示预约按钮
        if (app.hasStoreAndHairdresser()){
            LoginInfoEntity loginInfo=app.getUserEntity().getLoginInfoEntity();
            // The order button stays hidden unless the logged-in account's hairdresser id equals
            // the one shown. HairOrderActivity submits with the logged-in account's ids, so the
            // two match on this path.
            if (loginInfo.getHairdresser_id().equals(hairdresserId)){
                orderText.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Opens the store screen for the stored id and passes storeEntity as it stands; that field
     * starts as null in this class. Nothing opens when no store id was passed.
     */
    @Override
    public void openStore() {
        super.openStore();
        if (storeId!=null){
            Intent i =new Intent(this,HairStoreActivity.class);
            i.putExtra("HairStore_id",storeId);
            i.putExtra("HairStore_ose",storeEntity);
            startActivity(i);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the HairOrderActivity launch below. Its result 666 is answered with
        // result 123 and this screen closes, and HairStoreActivity finishes as well when it gets
        // 123.
        if (requestCode==0&&resultCode==666)
        {

            setResult(123);
            finish();
        }
    }


    @Override
    public void onClick(View view) {
        Intent i=null;
        switch (view.getId()){
            case R.id.tv_order:
                // Opens the popup at the date step with nothing picked; the confirm button stays
                // hidden until onOptionSelected reports a pick.
                contentLayout.setVisibility(View.GONE);
                popupWindow.showAsDropDown(anchorLayout);
                selectedIndex=-1;
                confirmText.setVisibility(View.INVISIBLE);
                popupTitle.setText(getString(R.string.hairdresser_seldates));
                optionAdapter.setData(getDateOptions());
                step=1;
                break;
            case R.id.btn_back:
                // Back walks the popup one step toward the start and clears the pick each time. At
                // step 1 it closes the popup and shows the profile again, and with the popup
                // closed it leaves for the store screen.
                switch (step){
                    case 1:
                        popupWindow.dismiss();
                        popupContainer.clearAnimation();
                        contentLayout.setVisibility(View.VISIBLE);
                        step=0;
                        break;
                    case 2:
                        selectedIndex=-1;
                        confirmText.setVisibility(View.INVISIBLE);
                        popupTitle.setText(getString(R.string.hairdresser_seldates));
                        optionAdapter.setData(getDateOptions());
                        step--;
                        break;
                    case 3:
                        selectedIndex=-1;
                        confirmText.setVisibility(View.INVISIBLE);
                        popupTitle.setText(getString(R.string.hairdresser_selhours));
                        optionAdapter.setData(getHourOptions());
                        step--;
                        break;
                    default:
                        //返回按钮逻辑
                        openStore();
                        finish();
                        break;
                }
                break;
            case R.id.btn_confirm_popup:
                // Confirm acts only inside the popup and only after a pick. Steps 1 and 2 advance
                // and clear the pick, and step 3 hands the choices to HairOrderActivity.
                if (step>0&&selectedIndex>=0){
                    confirmText.setEnabled(false);
                    switch (step){
                        case 1:
                            selectedIndex=-1;
                            confirmText.setVisibility(View.INVISIBLE);
                            popupTitle.setText(getString(R.string.hairdresser_selhours));
                            optionAdapter.setData(getHourOptions());
                            step++;
                            break;
                        case 2:
                            selectedIndex=-1;
                            confirmText.setVisibility(View.INVISIBLE);
                            popupTitle.setText(getString(R.string.hairdresser_selservices));
                            optionAdapter.setData(getServiceOptions());
                            step++;
                            break;
                        case 3:
                            //跳转预订美发师
                            i=new Intent(this,HairOrderActivity.class);
                            // Joins the picks into "MM月dd日 HH:mm", for example "03月15日 14:00",
                            // which formatDate turns into "yyyy-MM-dd HH:mm:ss" before it is sent.
                            i.putExtra("HairOrder_time",formatDate(selectedDate+" "+selectedHour));
                            i.putExtra("HairOrder_item",selectedService);
                            // When this is null, HairOrderActivity fetches the logged-in
                            // hairdresser's details itself.
                            i.putExtra("HairOrder_odde",orderDetail);
                            startActivityForResult(i, 0);
                            //重置弹窗
                            popupWindow.dismiss();
                            popupContainer.clearAnimation();
                            contentLayout.setVisibility(View.VISIBLE);
                            // The step returns to 0, so a later back press leaves the screen
                            // instead of walking popup steps.
                            step=0;
                            break;
                        default:
                            break;
                    }
                    confirmText.setEnabled(true);
                }
             break;
        }
    }

   @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back skips the popup steps: it closes the popup, reopens the store and finishes.
        if (keyCode==KeyEvent.KEYCODE_BACK){
            popupWindow.dismiss();
            openStore();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
