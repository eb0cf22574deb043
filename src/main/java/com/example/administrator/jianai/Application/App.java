/*
 * Holds the signed-in user for the whole process. onCreate opens the local database through
 * DbUtils and loads the stored UserEntity along with its PersonEntity, LoginInfoEntity and
 * RegisterInfoEntity into the user field, and the other methods read or replace that cached copy.
 * saveUserEntity always runs clearUserData first, so the database and the field change together.
 * The login and store checks read only the cached object, never the database. The class also keeps
 * banner data in memory, checks installed packages and launches either a partner app or a download
 * screen.
 */
package com.example.administrator.jianai.Application;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.view.WindowManager;

import com.example.administrator.jianai.Activity.DownloadMallActivity;
import com.example.administrator.jianai.Entity.BannerEntity;
import com.example.administrator.jianai.Entity.LoginInfoEntity;
import com.example.administrator.jianai.Entity.PersonEntity;
import com.example.administrator.jianai.Entity.RegisterInfoEntity;
import com.example.administrator.jianai.Entity.UserEntity;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class App extends Application {
    /**
     * Null until onCreate runs initDatabase, and every database method below depends on it.
     */
    private DbUtils dbManager=null;//数据库操作类接口
    private UserEntity user=null;//当前登录用户的用户及个人信息
    /**
     * Kept in memory only, never written to the database, and null until setBanner is called.
     */
    private BannerEntity banner=null;//广告数据

    /**
     * 设置状态栏透明（仅适用于4.4及以上）
     **/
    public static void setTranslucentStatus(Activity activity) {
        // The flag is added to the window's existing flags rather than replacing them, so flags
        // set elsewhere stay in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().
                    addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 初始化数据库
     */
    @SuppressWarnings("unchecked")
    private void initDatabase() {
        // Opens the default database for this application context.
        dbManager= DbUtils.create(this);
        dbManager.configAllowTransaction(true);
        //从数据库中读取User对象
        try {
            // findFirst gives null on an empty table, so a first launch or a cleared login leaves
            // user null, and so does a read error.
            user=dbManager.findFirst(UserEntity.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        //读取相应的User子类对象
        if(user!=null) {
            // Each related table is read with findFirst and no key, which matches what
            // saveUserEntity writes, since it empties all four tables before saving one set of
            // rows. If one read throws, the setters after it are skipped. For example, a
            // PersonEntity read error leaves the login and register info unset.
            try {
                //读取PersonEntity对象并加入到user
                user.setPersonEntity(dbManager.findFirst(PersonEntity.class));
                //读取LoginInfoEntity对象并加入到user
                user.setLoginInfoEntity(dbManager.findFirst(LoginInfoEntity.class));
                //读取RegisterInfoEntity对象并加入到user
                user.setRegisterInfoEntity(dbManager.findFirst(RegisterInfoEntity.class));
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取用户信息，如果未登录则返回一个新的UserEntity对象。
     */
    public UserEntity getUserEntity(){
        // The new object is not cached, so a logged-out caller gets a different empty UserEntity
        // on each call, and edits to it are lost unless it is passed to saveUserEntity.
        return user==null ? new UserEntity() : user;
    }

    /**
     *设置广告信息到缓存中
     */
    public void setBanner(BannerEntity banner){
        this.banner=banner;
    }

    /**
     * 保存用户信息，如果存在老数据则覆盖
     * @param user
     * @return true-保存成功；false-保存是失败
     */
    public boolean saveUserEntity(UserEntity user) {
        boolean result = false;
        try {
            // Old rows are removed first. If clearing fails, nothing is written, false is returned
            // and the cached user stays as it was.
            if (this.clearUserData()) {
                // The cache is replaced before any write, so if a save below throws, memory holds
                // the new user while the database holds only the rows written so far, and false is
                // returned. Passing null clears everything and returns false.
                this.user=user;
                if (user != null) {
                    dbManager.save(user);
                    // Related rows are stored only when present, so a user without a PersonEntity
                    // leaves that table empty and initDatabase later attaches null.
                    if (user.getPersonEntity() != null) {
                        dbManager.save(user.getPersonEntity());
                    }
                    if (user.getLoginInfoEntity() != null) {
                        dbManager.save(user.getLoginInfoEntity());
                    }
                    if (user.getRegisterInfoEntity() != null) {
                        dbManager.save(user.getRegisterInfoEntity());
                    }
                    result = true;
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 判断某个程序包是否安装
     */
    public boolean isPackageInstalled(String packageName){
        boolean result=false;
        // A null or empty name returns false without querying the package manager.
        if(packageName!=null&&!packageName.equals("")){
            // Flag 0 asks for basic package info only. The list is scanned in order, and the loop
            // stops at the first exact, case-sensitive name match.
            List<PackageInfo> pakageinfos= getPackageManager().getInstalledPackages(0);
            if(pakageinfos!=null){
                for(int i=0;i<pakageinfos.size();i++){
                    if(pakageinfos.get(i).packageName.equals(packageName)){
                        result=true;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * 清除用户相关数据
     */
    public boolean clearUserData(){
        boolean result=false;
        try {
            // Deletes run in this order. If one throws, the later tables keep their rows, the
            // cached user is kept and false is returned.
            dbManager.deleteAll(UserEntity.class);
            dbManager.deleteAll(PersonEntity.class);
            dbManager.deleteAll(LoginInfoEntity.class);
            dbManager.deleteAll(RegisterInfoEntity.class);
            this.user =null;
            result=true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }

    public BannerEntity getBanner() {
        return banner;
    }

    /**
     * 判断用户是否登录
     */
    public boolean isLoggedIn(){
        // Only nulls are checked, so an id or phone that is an empty string still counts as logged
        // in.
        if(user!=null&&user.getId()!=null&&user.getPhone()!=null){
            return true;
        }else
            return false;
    }

    /**
     * 判断用户是否有相关联的门店和理发师
     * @return boolean
     */
    public boolean hasStoreAndHairdresser(){
        boolean result=false;
        // isLoggedIn ensures user is non-null before it is used below.
        if(isLoggedIn()){
            LoginInfoEntity loginInfoEntity=user.getLoginInfoEntity();
            // Both IDs must be non-null and non-empty. For example, store_id "12" with
            // hairdresser_id "" gives false.
            if(loginInfoEntity!=null&&loginInfoEntity.getStore_id()!=null&&!loginInfoEntity.getStore_id().equals("")&&
                    loginInfoEntity.getHairdresser_id()!=null&&!loginInfoEntity.getHairdresser_id().equals("")){
                result=true;
            }
        }
        return result;
    }

    /**
     * 打开合作方APP，未安装时打开下载页面
     */
    public void openPartnerApp(){
        // The install check comes first because getLaunchIntentForPackage gives null for a package
        // that is not installed.
        if(isPackageInstalled("org.zywx.wbpalmstar.widgetone.uex11507560")){
            Intent intent=getPackageManager().
                    getLaunchIntentForPackage("org.zywx.wbpalmstar.widgetone.uex11507560");
            // NEW_TASK is needed because startActivity is called on the Application context, which
            // has no task of its own. The same holds for the download screen below.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }else{
            Intent intent = new Intent(this,DownloadMallActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so the cached user is loaded
        // before screens call getUserEntity or isLoggedIn.
        initDatabase();//初始化数据库
    }
}
