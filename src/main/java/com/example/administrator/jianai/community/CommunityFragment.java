/*
 * Shows a scrolling list of community posts under two header views. One header shows the user's
 * own profile and the other a hairdresser panel with rotating offer texts. Posts are loaded a page
 * at a time and only when the store and hairdresser check passes. This fragment holds the shared
 * state: entities, page, refreshing, hasMore and the selected post and sissi ids.
 * CommunityActionHandler and CommunityResultHandler both read and change that state, and each
 * change is passed to the adapter with setData. Two popup menus handle deleting and sharing. Their
 * button clicks come back to this fragment's onClick.
 */
package com.example.administrator.jianai.community;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.example.administrator.jianai.Activity.InitiatorActivity;
import com.example.administrator.jianai.Activity.MainActivity;
import com.example.administrator.jianai.Application.App;
import com.example.administrator.jianai.Entity.CommunityEntity;
import com.example.administrator.jianai.Entity.CommunityInfoEntity;
import com.example.administrator.jianai.Entity.PersonEntity;
import com.example.administrator.jianai.Entity.ShareSdkEntity;
import com.example.administrator.jianai.R;
import com.example.administrator.jianai.View.AutoScrollView;
import com.example.administrator.jianai.adapter.CommunityAdapter;
import com.example.administrator.jianai.network.ServerSetting;
import com.example.administrator.jianai.network.CommunitySissiDeleteRequest;
import com.example.administrator.jianai.network.CommunityDeleteTask;
import com.example.administrator.jianai.network.CommunityListTask;
import com.example.administrator.jianai.ui.base.BaseFragment;
import com.example.administrator.jianai.util.CircleTransformation;
import com.example.administrator.jianai.util.NetworkUtil;
import com.example.administrator.jianai.util.ShareUtil;
import com.example.administrator.jianai.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CommunityFragment extends BaseFragment
        implements AbsListView.OnScrollListener{

    /**
     * Six text views hold the offers. The last scrollPageSize views repeat the first texts so the
     * auto scroll can loop back to the start.
     */
    private int preferentialCount = 6;//最大轮播个数
    private int scrollPageSize = 3;
    /**
     * The array is sized from preferentialCount, so it must match the six findViewById calls in
     * initViews.
     */
    private TextView[] preferentialViews = new TextView[preferentialCount];
    /**
     * This stays empty until showPreferential runs. updateScrollState checks its length, so the
     * carousel never starts while it has no texts.
     */
    private String[] preferentialTexts = new String[0];

    private TextView realNameView,hairdresserNameView,hairdresserLevelView,
            hairdresserInfoView,preferentialView,loginHintView;
    private ImageView sexIcon,headImage,hairdresserImage;
    private LinearLayout hairdresserLayout;

    private AutoScrollView preferentialScrollView;

    private ListView listView;

    App app;

    /**
     * The adapter is built around this same list. Both handlers change the list in place and then
     * call adapter.setData to redraw it.
     */
    List<CommunityInfoEntity> entities = new ArrayList<>();
    CommunityAdapter adapter = new CommunityAdapter(entities);

    /**
     * Static, and replaced each time initViews runs, so code outside this fragment can post item
     * actions to the current instance.
     */
    public static CommunityActionHandler handler;

    /**
     * Every request started here or from the handlers reports back through this one handler.
     */
    CommunityResultHandler resultHandler = new CommunityResultHandler(this);

    /**
     * Holds -1 until the post menu is first opened. After that it keeps the last chosen row, which
     * delete and share use.
     */
    int selectedPosition = -1;
    String selectedEntityId = null,selectedSissiId = null;

    LinearLayout initiatorMenuLayout;
    LinearLayout ownerMenuLayout;
    PopupWindow initiatorPopup;
    LinearLayout sissiMenuLayout;
    PopupWindow sissiPopup;

    /**
     * page is the next page to request. A non-empty result resets it to 1 when refreshing is set,
     * then adds one. For example, a refresh sends page 1 and leaves page at 2 for the next scroll
     * load.
     */
    int page = 1;
    /**
     * refreshing starts true so the first result replaces the list instead of adding to it.
     * hasMore turns false after an empty page, which stops onScroll from loading more.
     */
    boolean refreshing = true,hasMore = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_community;
    }

    @Override
    public void initViews() {
        // app must be set before the handler below can run, because CommunityActionHandler reads
        // fragment.app on every message.
        app = (App) getActivity().getApplication();

        handler = new CommunityActionHandler(this);

        //个人头部
        final View headerView2 = LayoutInflater.from(getContext()).inflate(R.layout.community_header2,null);
        realNameView = (TextView) headerView2.findViewById(R.id.actual_name);
        headImage = (ImageView) headerView2.findViewById(R.id.head_sculpture);
        sexIcon = (ImageView) headerView2.findViewById(R.id.gender_icon);

        //发型师头部
        final View headerView = LayoutInflater.from(getContext()).inflate(R.layout.community_header1,null);
        hairdresserLayout = (LinearLayout) headerView.findViewById(R.id.domination_parent);
        preferentialView = (TextView) headerView.findViewById(R.id.newestorder);
        hairdresserLevelView = (TextView) headerView.findViewById(R.id.levelorder);
        hairdresserNameView = (TextView) headerView.findViewById(R.id.chatname);
        hairdresserImage = (ImageView) headerView.findViewById(R.id.headportrait);
        hairdresserInfoView = (TextView) headerView.findViewById(R.id.text_abstract);

        loginHintView = (TextView) headerView.findViewById(R.id.login_hint);

        //优惠轮播控件
        preferentialScrollView = (AutoScrollView)headerView.findViewById(R.id.bulletin_board);

        preferentialViews[0] = (TextView)headerView.findViewById(R.id.center_promptbox1);
        preferentialViews[1] = (TextView)headerView.findViewById(R.id.center_promptbox2);
        preferentialViews[2] = (TextView)headerView.findViewById(R.id.center_promptbox3);
        preferentialViews[3] = (TextView)headerView.findViewById(R.id.center_promptbox4);
        preferentialViews[4] = (TextView)headerView.findViewById(R.id.center_promptbox5);
        preferentialViews[5] = (TextView)headerView.findViewById(R.id.center_promptbox6);

        //列表
        listView = (ListView) rootView.findViewById(R.id.community_list);
        // The two header views are added before setAdapter, which older ListView versions require.
        // Both headers are also counted in onScroll's item positions and totals.
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);//不需要回弹

        //头部View
        listView.addHeaderView(headerView2);//个人
        listView.addHeaderView(headerView);//发型师
        //adapter
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);//上拉加载下一页

        // This assumes the user entity is already present when the view is built.
        fillPerson(app.getUserEntity().getPersonEntity());//填充个人头部控件
        refreshLoginState();//刷新发型师头部

        createInitiatorMenu();
        createSissiMenu();
    }

    //刷新登录状态
    private void refreshLoginState(){
        // Hiding the hairdresser layout here re-arms fillHairdresser. That method fills the panel
        // only while the layout is INVISIBLE.
        hairdresserLayout.setVisibility(View.INVISIBLE);//隐藏发型师信息

        // Without a store and hairdresser, the list is emptied and the login hint is shown instead
        // of loading posts.
        if (app.hasStoreAndHairdresser()){
            ((MainActivity)getActivity()).setBadgeVisible(true);

            loginHintView.setVisibility(View.INVISIBLE);//隐藏提示
            fetchCommunity();//获取最新帖子
        }else{
            ((MainActivity)getActivity()).setBadgeVisible(false);

            loginHintView.setVisibility(View.VISIBLE);//显示提示

            entities.clear();
            adapter.setData(entities);//清空帖子列表
        }
    }

    /**
     * Loads only when the host activity's current tab index is 3 and the store and hairdresser
     * check passes. Both first loads and scroll loads go through here, and each sends the current
     * page.
     */
    private void fetchCommunity(){
        if (getActivity() != null && ((MainActivity)getActivity()).getCurrentTabIndex() == 3 && app.hasStoreAndHairdresser()) {
            boolean netAvailable = NetworkUtil.checkNetwork(getActivity());
            if (netAvailable) {
                ToastUtil.show(getActivity(), R.drawable.ic_loading_white_24dp, R.string.load_data, Toast.LENGTH_SHORT);
                //获取最新帖子
                new CommunityListTask(getActivity(), resultHandler).execute(app.getUserEntity().getId(),page);
            }
        }
    }

    //创建菜单
    private void createInitiatorMenu(){
        // The fragment is the click listener for all five buttons, and onClick tells them apart by
        // view id.
        View menuView = getActivity().getLayoutInflater().inflate(R.layout.community_comment_popup, null);

        //拥有者菜单
        ownerMenuLayout = (LinearLayout) menuView.findViewById(R.id.comment_popup_owner_layout);
        //发起者菜单
        initiatorMenuLayout = (LinearLayout) menuView.findViewById(R.id.comment_popup_initiator_layout);
        Button cancel = (Button) menuView.findViewById(R.id.comment_popup_cancel);//取消
        Button delete = (Button) menuView.findViewById(R.id.comment_popup_delete);//删除
        Button menu1 = (Button) menuView.findViewById(R.id.comment_popup_menu1);//微信
        Button menu2 = (Button) menuView.findViewById(R.id.comment_popup_menu2);//朋友圈
        Button menu3 = (Button) menuView.findViewById(R.id.comment_popup_menu3);//微博

        //外部取消
        RelativeLayout itemLayout=(RelativeLayout) menuView.findViewById(R.id.comment_popup);
        // Clicks on the area around the buttons close the popup.
        itemLayout.setOnClickListener(new PopupDismissListener(this));

        cancel.setOnClickListener(this);
        delete.setOnClickListener(this);
        menu1.setOnClickListener(this);
        menu2.setOnClickListener(this);
        menu3.setOnClickListener(this);

        initiatorPopup = new PopupWindow(getContext());
        initiatorPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        initiatorPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup gets a blank background drawable and is made focusable, so it can take key
        // events such as back while it is showing.
        initiatorPopup.setBackgroundDrawable(new BitmapDrawable());
        initiatorPopup.setOutsideTouchable(false);
        initiatorPopup.setContentView(menuView);
        initiatorPopup.setFocusable(true);
    }

    private void createSissiMenu(){
        // Built like the post menu but with only cancel and delete. The delete button works on
        // selectedSissiId.
        View menuView = getActivity().getLayoutInflater().inflate(R.layout.community_sissi_popup, null);

        //微对话发布者菜单
        sissiMenuLayout = (LinearLayout) menuView.findViewById(R.id.community_sissi_popup_layout);
        Button cancel = (Button) menuView.findViewById(R.id.community_sissi_popup_cancel);//取消
        Button delete = (Button) menuView.findViewById(R.id.community_sissi_popup_delete);//删除

        //外部关闭
        RelativeLayout itemLayout=(RelativeLayout) menuView.findViewById(R.id.community_sissi_popup);
        itemLayout.setOnClickListener(new ReplyPopupDismissListener(this));

        cancel.setOnClickListener(this);
        delete.setOnClickListener(this);

        sissiPopup = new PopupWindow(getContext());
        sissiPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        sissiPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        sissiPopup.setBackgroundDrawable(new BitmapDrawable());
        sissiPopup.setOutsideTouchable(false);
        sissiPopup.setContentView(menuView);
        sissiPopup.setFocusable(true);
    }

    /**
     * This runs for every list result, but it fills the panel only once. After the first fill the
     * layout is VISIBLE, so later pages skip it until refreshLoginState hides it again.
     */
    void fillHairdresser(CommunityEntity entity){
        if (entity != null && hairdresserLayout.getVisibility() == View.INVISIBLE){
            hairdresserLayout.setVisibility(View.VISIBLE);//显示发型师信息

            //发型师信息
            CommunityEntity.HairdresserInfo hairdresserInfo = entity.getHairdresser_info();
            if (hairdresserInfo != null){
                // The image path from the entity is appended to the server base URL. The default
                // avatar is shown while loading and on error.
                Glide.with(this)
                        .load(ServerSetting.baseUrl()+hairdresserInfo.getHairdresser_img())
                        .placeholder(R.mipmap.chat_avatar_default)
                        .error(R.mipmap.chat_avatar_default)
                        .into(hairdresserImage);
                //发型师名字
                hairdresserNameView.setText(hairdresserInfo.getHairdresser_name());
                //发型师级别
                hairdresserLevelView.setText(hairdresserInfo.getHairdresser_level());
                //发型师简介
                hairdresserInfoView.setText(hairdresserInfo.getHairdresser_info());
            }

            CommunityEntity.PreferentialInfo preferentialInfo = entity.getPreferential_info();
            // With no offer text, the fallback label is shown and the carousel views keep whatever
            // they had before.
            if (preferentialInfo == null || preferentialInfo.getPreferential_info() == null){
                preferentialView.setVisibility(View.VISIBLE);
                preferentialView.setText(getString(R.string.no_preferential));
            }else{
                preferentialView.setVisibility(View.GONE);
                showPreferential(preferentialInfo.getPreferential_info());
            }
        }
    }

    /**
     * A null person leaves the header unfilled.
     */
    private void fillPerson(PersonEntity personEntity){
        if (personEntity != null){
            //个人头像
            Glide.with(this)
                    .load(ServerSetting.baseUrl()+personEntity.getHeadimg())
                    .bitmapTransform(new CircleTransformation(getContext()))
                    .placeholder(R.mipmap.chat_avatar_default)
                    .error(R.mipmap.chat_avatar_default).into(headImage);
            //性别
            String sex = personEntity.getSex();
            sexIcon.setVisibility(View.VISIBLE);
            // "1" shows the boy icon and "2" the girl icon. Any other value, including null, hides
            // the icon.
            if (sex != null && sex.equals("1")){//男
                sexIcon.setImageResource(R.mipmap.boyb);
            }else if(sex != null && sex.equals("2")){//女
                sexIcon.setImageResource(R.mipmap.girlb);
            }else{
                sexIcon.setVisibility(View.GONE);//未知
            }
            //姓名
            realNameView.setText(personEntity.getReal_name());
        }
    }

    /**
     * Request code 0 is used. The carousel pauses while the other activity is open and resumes in
     * onActivityResult.
     */
    public void startInitiator(){
        startActivityForResult(new Intent(getActivity(), InitiatorActivity.class), 0);
        updateScrollState(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 333 triggers a reload. Page 1 is requested with refreshing set, so the
        // reply replaces the list. The carousel resumes whatever the result code.
        if (resultCode == 333){
            //刷新列表
            if (NetworkUtil.isNetworkAvailable(getActivity())){
                refreshing = true;
                new CommunityListTask(getActivity(), resultHandler).execute(app.getUserEntity().getId(),1);
            }
        }
        updateScrollState(true);//继续滚动
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // This can be called before initViews. updateScrollState and the app null check guard that
        // case.
        updateScrollState(visible);//设置轮播状态
        if (app != null && getActivity() != null && visible){//可见
            ((MainActivity)getActivity()).setBadgeVisible(app.hasStoreAndHairdresser());

            // Posts are fetched only if the list is empty, so switching back to this tab keeps the
            // loaded posts.
            if (entities != null && entities.size() == 0){//无数据
                fetchCommunity();
            }
        }
    }

    //设置轮播状态
    public void updateScrollState(boolean scrolling){
        // Scrolling is not turned on until offer texts have been loaded.
        if (preferentialScrollView != null && preferentialTexts.length > 0){
            preferentialScrollView.setScrolled(scrolling);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.comment_popup_delete://删除
                initiatorPopup.dismiss();
                initiatorMenuLayout.clearAnimation();
                // The stored position goes with the request, so the result handler can remove that
                // row when the reply contains del_ok.
                if (selectedEntityId != null && NetworkUtil.checkNetwork(getContext())){
                    new CommunityDeleteTask(getContext(), resultHandler, selectedPosition)
                            .execute(selectedEntityId);
                }
                break;
            case R.id.comment_popup_cancel://取消
                initiatorPopup.dismiss();
                initiatorMenuLayout.clearAnimation();
                break;
            case R.id.comment_popup_menu1://微信
                // The entity is taken from the position stored when the menu was opened.
                shareEntity(Wechat.NAME, entities.get(selectedPosition));
                break;
            case R.id.comment_popup_menu2://朋友圈
                shareEntity(WechatMoments.NAME, entities.get(selectedPosition));
                break;
            case R.id.comment_popup_menu3://微博
                shareEntity(SinaWeibo.NAME, entities.get(selectedPosition));
                break;
            case R.id.community_sissi_popup_cancel://取消
                sissiPopup.dismiss();
                sissiMenuLayout.clearAnimation();
                break;
            case R.id.community_sissi_popup_delete://删除
                sissiPopup.dismiss();
                sissiMenuLayout.clearAnimation();
                // If no sissi menu was opened yet, selectedSissiId is still null and nothing is
                // sent.
                if (selectedSissiId != null && NetworkUtil.checkNetwork(getContext())){
                    new CommunitySissiDeleteRequest(getContext(), resultHandler).execute(selectedSissiId);
                }
                break;
        }
    }

    private void shareEntity(String platformName, CommunityInfoEntity entity){
        // The menu is closed before sharing even if the entity is null.
        initiatorPopup.dismiss();
        initiatorMenuLayout.clearAnimation();
        if (entity != null){
            ShareSdkEntity shareEntity = new ShareSdkEntity();
            // The post content is used as both the text and the title.
            shareEntity.setText(entity.getInitiator_content());
            shareEntity.setTitle(entity.getInitiator_content());
            shareEntity.setImage(
                    ServerSetting.baseUrl() + entity.getInitiator_img());
            // The last argument is 1 when the post has no image path and 2 when it has one.
            ShareUtil.share(getContext(), shareEntity, platformName,
                    entity.getInitiator_img() == null ? 1 : 2);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * This lets onScroll tell whether the list moved down since the last call.
     */
    private int lastFirstVisibleItem = 0;//最后记录的第一个条目

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Counts include the two headers. For example, with 10 posts the total is 12. If the first
        // visible item goes from 4 to 5 with 7 items visible, then 5 + 7 >= 12 and 7 < 12, so the
        // next page is fetched. The list must be longer than the screen, so a short list never
        // triggers a load.
        if (firstVisibleItem > lastFirstVisibleItem){//上拉
            if (firstVisibleItem + visibleItemCount >= totalItemCount){//最后一条数据显示
                if (visibleItemCount < totalItemCount){//有数据超过可见个数
                    if (hasMore) fetchCommunity();//加载下一页
                }
            }
        }

        // This is updated on every call, including upward scrolls, so only a forward change from
        // the previous call counts.
        lastFirstVisibleItem = firstVisibleItem;
    }

    private void showPreferential(String preferentialTxt){
        // Offers arrive as one string separated by &. An empty string still splits into one empty
        // entry.
        preferentialTexts = preferentialTxt.split("&");

        int showSize;
        // showSize is the smaller of the text count and preferentialCount minus scrollPageSize,
        // which is 3. So five texts give 3 and two texts give 2.
        if (preferentialTexts.length <= preferentialCount - scrollPageSize){//数量小于等于可显示个数，则显示个数为实际个数
            showSize = preferentialTexts.length;
        }else{//大于可显示个数，则先显示可显示个数个
            showSize = preferentialCount - scrollPageSize;
        }

        for (int i=0; i < showSize; i++){//显示出showSize个TextView
            preferentialViews[i].setText(preferentialTexts[i]);
        }

        //滚动位复制preferentialTexts的内容，循环展示
        for (int i = 0; i < scrollPageSize; i ++){
            // The loop wraps with modulo. With texts A and B, views 0 to 4 hold A, B, A, B, A.
            // With five texts, views 0 to 5 hold the first three twice and texts 4 and 5 are never
            // shown.
            preferentialViews[showSize + i].setText(preferentialTexts[i%showSize]);
        }
        //不显示多余的TextView
        for (int i=showSize+scrollPageSize; i<preferentialCount; i++){
            // Views past showSize plus scrollPageSize are hidden. With two texts only view 5 is
            // hidden. With three or more, none are hidden.
            preferentialViews[i].setVisibility(View.GONE);
        }

        // Scrolling starts only if the tab is visible at that moment.
        preferentialScrollView.setScrolled(getUserVisibleHint());//设置轮播状态

    }

    /**
     * Used for like and comment counts, which are stored as strings. For example, "5" with add
     * gives "6" and without add gives "4". A value that is not a number, including null, makes
     * parseInt throw, and the input is returned unchanged.
     */
    String adjustCount(String countStr, boolean add){
        String result = countStr;
        try {
            int count = Integer.parseInt(countStr);
            if (add){
                result = ""+(count + 1);
            }else{
                result = ""+(count - 1);
            }
        }catch (Exception e){
            result = countStr;
        }
        return result;
    }
}
