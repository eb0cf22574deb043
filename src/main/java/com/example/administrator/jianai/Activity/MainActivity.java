/*
 * Hosts the main screen: a ViewPager of six fragments switched by five tab buttons, plus a
 * full-screen login dialog for tabs that need a signed-in user. Tab button n (1 to 5) selects page
 * n. Page 0, the service page, is reached only when a login-gated tab is refused, and it opens the
 * login dialog. selectTab is the one path for changing pages; start-up (with the intent's "Num"
 * extra), tab clicks and the dialog's browse button all use it, and it keeps selectedTab as the
 * page to return to. Other classes can read the current page, toggle the badge on page 3 and
 * refresh the home fragment.
 */
package com.example.administrator.jianai.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.administrator.jianai.Application.App;
import com.example.administrator.jianai.Entity.LoginInfoEntity;
import com.example.administrator.jianai.R;
import com.example.administrator.jianai.adapter.HomeFragmentPagerAdapter;
import com.example.administrator.jianai.ui.base.BaseActivity;
import com.example.administrator.jianai.community.CommunityFragment;
import com.example.administrator.jianai.community.HomeFragment;
import com.example.administrator.jianai.community.OrderFragment;
import com.example.administrator.jianai.community.PlaceholderFragment;
import com.example.administrator.jianai.community.ServiceFragment;
import com.example.administrator.jianai.community.PersonalFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class MainActivity extends BaseActivity {
    private ViewPager viewPager;
    private List<Fragment> fragments;
    private HomeFragmentPagerAdapter pagerAdapter;

    private Fragment homeFragment;
    private Fragment storeFragment;
    private Fragment communityFragment;
    private Fragment mallFragment;
    private Fragment personalFragment;

    /**
     * Five buttons for pages 1 to 5; button i highlights page i + 1, so page 0 has no button.
     */
    private LinearLayout[] tabButtons;

    private App app;

    private ImageView badgeView;

    private Dialog loginDialog;
    /**
     * The last page the user reached, or a fallback page; the dialog's browse button returns to
     * it.
     */
    private int selectedTab;


    @Override
    public void readIntentData() {
        //选中的标签索引
        selectedTab = getIntent().getIntExtra("Num", 0);

        super.readIntentData();
    }


    @Override
    public void initViews() {

        setContentView(R.layout.activity_main);
        bindClickView(R.id.home_title_refresh);
        bindBackButton(R.id.left_title_right);
        app = (App) getApplication();

        badgeView = (ImageView) findViewById(R.id.message_red_dot);
        badgeView.setVisibility(View.INVISIBLE);

        //标签上的按钮
        tabButtons = new LinearLayout[5];
        tabButtons[0] = (LinearLayout) bindClickView(R.id.main_tab_lly);
        tabButtons[1] = (LinearLayout) bindClickView(R.id.main_tab_lly2);
        tabButtons[2] = (LinearLayout) bindClickView(R.id.main_tab_lly3);
        tabButtons[3] = (LinearLayout) bindClickView(R.id.main_tab_lly4);
        tabButtons[4] = (LinearLayout) bindClickView(R.id.main_tab_lly5);

        //标签的子界面
        fragments = new ArrayList<>();
        fragments.add(new ServiceFragment());
        fragments.add(homeFragment = new HomeFragment());
        fragments.add(storeFragment = new OrderFragment());
        fragments.add(communityFragment = new CommunityFragment());
        fragments.add(mallFragment = new PlaceholderFragment());
        fragments.add(personalFragment = new PersonalFragment());

        //登录页
        initLoginDialog();

        pagerAdapter = new HomeFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager = (ViewPager) bindClickView(R.id.main_vpg);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps all six pages retained instead of recreating them
        // when they go off-screen.
        viewPager.setOffscreenPageLimit(fragments.size());

        // When the extra is 0, its default, the pager already shows page 0, so selectTab returns
        // at once and sets neither a title nor the dialog.
        selectTab(selectedTab, true);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_title_refresh:
                // Refresh acts only on the community page (3), and only while its badge is
                // visible.
                if (viewPager.getCurrentItem() == 3)
                    if (badgeView.getVisibility() == View.VISIBLE) {
                        ((CommunityFragment) communityFragment).startInitiator();
                    }
                break;

            // Both dialog actions launch another screen and then finish this activity.
            case R.id.login_now_dlg: //立即登录
                startActivity(new Intent(this, LoginActivity.class));
                loginDialog.dismiss();
                finish();
                break;

            case R.id.register_now_dlg: //立即注册
                startActivity(new Intent(this, RegisterActivity.class));
                loginDialog.dismiss();
                finish();
                break;

            // Browse returns to selectedTab. For example, from page 1 a refused tap on tab 3 shows
            // page 0 with the dialog, and browse then goes back to page 1.
            case R.id.visit_before_dlg: //游览
                selectTab(selectedTab, false);
                loginDialog.dismiss();
                break;

            case R.id.main_tab_lly:
                selectTab(1, false);
                break;

            case R.id.main_tab_lly2:
                selectTab(2, false);
                break;

            case R.id.main_tab_lly3:
                selectTab(3, false);
                break;

            case R.id.main_tab_lly4:
                selectTab(4, false);
                break;

            case R.id.main_tab_lly5:
                selectTab(5, false);
                break;
        }
    }

    private void selectTab(int tabIndex, boolean back) {
        if (fragments == null || fragments.size() == 0 || tabButtons == null || tabButtons.length == 0)
            return;

        // Out-of-range indexes and a tap on the page already shown change nothing, not even the
        // badge.
        if (tabIndex < 0 || tabIndex >= fragments.size() || viewPager.getCurrentItem() == tabIndex)
            return;

        badgeView.setVisibility(View.INVISIBLE);

        // For the store tab, when the dialog is closed and the app has a store and hairdresser,
        // HairDresserActivity opens with both ids. The pager still moves to page 2 below.
        if(tabIndex==2){
            if(!loginDialog.isShowing()) {
                if (app.hasStoreAndHairdresser()) {
                    final LoginInfoEntity loginInfoEntity = app.getUserEntity().getLoginInfoEntity();
                    Intent intent = new Intent(MainActivity.this, HairDresserActivity.class);
                    intent.putExtra("HairDresser_id", loginInfoEntity.getHairdresser_id());//HairDresser 美发师的id
                    intent.putExtra("HairStore_id", loginInfoEntity.getStore_id());//HairStore 商家的id
                    startActivity(intent);
                }
            }
        }
        // Without login, pages 3 and 5 become page 0. From a click, selectedTab keeps its value;
        // at start-up (back true) it becomes 1. For example, "Num" = 3 leads to page 0 with the
        // dialog, and browse then opens page 1.
        if (tabIndex == 3 || tabIndex == 5) {
            if (!app.isLoggedIn()) {
                selectedTab = back ? 1 : selectedTab;
                tabIndex = 0;
            }
        }
        // Page 4 is never shown: the partner app opens, and the current page, title and highlight
        // stay as they were.
        if(tabIndex == 4){
            app.openPartnerApp();
            return;
        }

        viewPager.setCurrentItem(tabIndex, false);
        // All buttons are reset first, so exactly one stays highlighted after the switch below.
        for (LinearLayout tab : tabButtons) {
            tab.setBackgroundResource(R.color.tab_normal);
        }
        String title = "";
        switch (tabIndex) {
            case 1:
                title = getString(R.string.tab_fashion);
                break;
            case 2:
                title = getString(R.string.tab_store);
                break;
            case 3:
                title = getString(R.string.tab_community);
                break;
            case 4:
                title = getString(R.string.tab_mall);
                break;
            case 5:
                title = getString(R.string.tab_mine);
                break;
            default:
                title = getString(R.string.tab_service);
        }

        setTitleText(R.id.main_home_page_title, title);

        // Page 0 leaves selectedTab untouched so that browse can return to it, and it highlights
        // no button.
        if (tabIndex != 0) {
            tabButtons[tabIndex - 1].setBackgroundResource(R.color.tab_selected);
            selectedTab = tabIndex;
        } else {
            loginDialog.show();
        }
    }

    private void initLoginDialog() {
        loginDialog = new Dialog(this, R.style.AppDialogFullscreenStyle);
        loginDialog.setContentView(R.layout.dialog_login);
        loginDialog.setCanceledOnTouchOutside(false);
        loginDialog.setCancelable(false);
        loginDialog.findViewById(R.id.login_now_dlg).setOnClickListener(this);
        loginDialog.findViewById(R.id.register_now_dlg).setOnClickListener(this);
        loginDialog.findViewById(R.id.visit_before_dlg).setOnClickListener(this);
    }

    /**
     * Any exception from the cast or from refresh is caught and ignored.
     */
    public void refreshHomeFragment() {
        try {
            ((HomeFragment) homeFragment).refresh();
        } catch (Exception ex) {
        }
    }

    public int getCurrentTabIndex() {
        return viewPager.getCurrentItem();
    }

    /**
     * Takes effect only while page 3 is showing; selectTab hides the badge on every page switch.
     */
    public void setBadgeVisible(boolean visible) {
        if (viewPager.getCurrentItem() == 3)
            badgeView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
