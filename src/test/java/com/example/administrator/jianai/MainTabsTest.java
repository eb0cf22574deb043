/*
 * Checks how MainActivity's five tab buttons move its ViewPager and title, and which screens tabs
 * and rows start. It also covers the login dialog for signed-out users, the fashion list and
 * detail screen, the service web page, and the partner mall download or launch. Each test enters
 * MainActivity through a row of the profile screen, and the row and login state decide the first
 * page. Checks then read the pager position, the title text, toasts and the next started intent.
 * The helpers hold no state; one test sets the jianai.server system property.
 */
package com.example.administrator.jianai;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.jianai.Activity.DownloadMallActivity;
import com.example.administrator.jianai.Activity.FashionDetailActivity;
import com.example.administrator.jianai.Activity.HairDresserActivity;
import com.example.administrator.jianai.Activity.HomeActivity;
import com.example.administrator.jianai.Activity.InitiatorActivity;
import com.example.administrator.jianai.Activity.LoginActivity;
import com.example.administrator.jianai.Activity.MAppointmentActivity;
import com.example.administrator.jianai.Activity.MCollectionActivity;
import com.example.administrator.jianai.Activity.MCouponActivity;
import com.example.administrator.jianai.Activity.MQRCodeActivity;
import com.example.administrator.jianai.Activity.MRecordActivity;
import com.example.administrator.jianai.Activity.MainActivity;
import com.example.administrator.jianai.Activity.RegisterActivity;
import com.example.administrator.jianai.Activity.UpdateInfoActivity;
import com.example.administrator.jianai.Activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main tabs and the screens they open. */
public class MainTabsTest extends AppTestBase {
    /**
     * Package the mall tab looks for; the last part of the partner test registers a launcher
     * activity under it.
     */
    private static final String PARTNER = "org.zywx.wbpalmstar.widgetone.uex11507560";

    private static String str(int id) {
        // Resolves a string resource through the application, so expected texts follow the app's
        // current resources.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** MainActivity as a row of the profile screen opens it. */
    private MainActivity openMain(int rowId) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, rowId);
        // The starting row sets the first page. The appointment row gives page 1. The QR code row
        // gives page 0 when logged out and page 5 when logged in. When logged out, the coupon row
        // shows the login dialog over page 0.
        return open(nextStarted(home));
    }

    private static void tab(MainActivity main, int id) {
        main.findViewById(id).performClick();
        waitFor(() -> true);
    }

    private static int page(MainActivity main) {
        return ((ViewPager) main.findViewById(R.id.main_vpg)).getCurrentItem();
    }

    private static String title(MainActivity main) {
        return ((TextView) main.findViewById(R.id.main_home_page_title)).getText().toString();
    }

    private static boolean toastIs(int text) {
        // The expected text carries a trailing newline, as the toast texts compared elsewhere in
        // these tests do.
        return toast().equals(str(text) + "\n");
    }

    private static String started(Activity a) {
        Intent next = nextStarted(a);
        // Null when nothing new was started, so a test can assert that a tap started no screen.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void tabsSwitchPagerAndTitleForTheHairdresser() {
        logIn("13900000002", "654321");
        MainActivity main = openMain(R.id.txt_appointment);
        assertEquals(1, page(main));
        assertEquals(str(R.string.tab_fashion), title(main));

        tab(main, R.id.main_tab_lly2);
        assertEquals(2, page(main));
        assertEquals(str(R.string.tab_store), title(main));
        // For the hairdresser, the store tab at once starts their own HairDresserActivity, with
        // dresser and store id 1.
        Intent own = nextStarted(main);
        assertEquals(HairDresserActivity.class.getName(), own.getComponent().getClassName());
        assertEquals("1", own.getStringExtra("HairDresser_id"));
        assertEquals("1", own.getStringExtra("HairStore_id"));

        tab(main, R.id.main_tab_lly3);
        assertEquals(3, page(main));
        assertEquals(str(R.string.tab_community), title(main));
        // The community tab shows the red dot, and there the title's refresh button starts a new
        // post.
        assertTrue(main.findViewById(R.id.message_red_dot).isShown());
        main.findViewById(R.id.home_title_refresh).performClick();
        assertEquals(InitiatorActivity.class.getName(), started(main));

        tab(main, R.id.main_tab_lly4);
        // The mall tab leaves the pager on page 3 and starts DownloadMallActivity, since no
        // partner app is registered yet.
        assertEquals(3, page(main));
        assertEquals(DownloadMallActivity.class.getName(), started(main));

        tab(main, R.id.main_tab_lly5);
        assertEquals(5, page(main));
        assertEquals(str(R.string.tab_mine), title(main));
        // On the personal page the dot is hidden and the same title button starts nothing.
        assertFalse(main.findViewById(R.id.message_red_dot).isShown());
        main.findViewById(R.id.home_title_refresh).performClick();
        assertNull(started(main));
    }

    @Test
    public void loginDialogOffersLoginRegisterOrBrowse() {
        // logged out, the profile's coupon row asks for tab 3: the dialog shows over tab 0; browsing goes to tab 1
        MainActivity main = openMain(R.id.txt_coupon);
        // The dialog is raised while MainActivity is created, so it is already the latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(0, page(main));
        assertEquals(str(R.string.tab_service), title(main));
        // Choosing to browse closes the dialog and moves to the fashion page instead of the
        // community one.
        dialog.findViewById(R.id.visit_before_dlg).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, page(main));
        assertEquals(str(R.string.tab_fashion), title(main));

        // from tab 2, tab 3 asks again; browsing comes back to tab 2
        tab(main, R.id.main_tab_lly2);
        // For a guest the store tab starts nothing, unlike for the hairdresser above.
        assertNull(started(main));
        tab(main, R.id.main_tab_lly3);
        // The same dialog object is shown again, so the earlier reference still works.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.visit_before_dlg).performClick();
        assertEquals(2, page(main));
        assertEquals(str(R.string.tab_store), title(main));

        // The personal tab also needs a login and raises the same dialog.
        tab(main, R.id.main_tab_lly5);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.login_now_dlg).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(LoginActivity.class.getName(), started(main));
        // Choosing to log in starts LoginActivity and finishes MainActivity.
        assertTrue(main.isFinishing());

        // A fresh MainActivity raises a fresh dialog, used here to check the register choice.
        MainActivity again = openMain(R.id.txt_coupon);
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.register_now_dlg).performClick();
        assertEquals(RegisterActivity.class.getName(), started(again));
        assertTrue(again.isFinishing());
    }

    private static ListView fashionList(MainActivity main) {
        ListView list = (ListView) main.findViewById(R.id.home_fashion_list);
        // The adapter's count is read, not the laid-out children, so all three seeded items count
        // even though the list is not made visible.
        waitFor(() -> list.getAdapter().getCount() == 3);
        return list;
    }

    @Test
    public void fashionListFillsAndATapOpensTheDetail() {
        MainActivity main = openMain(R.id.txt_appointment);
        ListView list = fashionList(main);
        assertTrue(visibleTexts(list.getAdapter().getView(0, null, list)).contains("夏日染发：奶茶色"));
        assertTrue(visibleTexts(list.getAdapter().getView(2, null, list)).contains("本季流行：法式慵懒卷"));

        // The position and id passed are both 1; the started detail carries FashionID "2".
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent detail = nextStarted(main);
        assertEquals(FashionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("FashionID"));
    }

    @Test
    public void fashionDetailShowsInfoCountsAndShares() {
        logIn("13800000001", "123456");
        MainActivity main = openMain(R.id.txt_appointment);
        FashionDetailActivity detail = open(clickFashion(main, 1));
        String shown = visibleTexts(detail.getWindow().getDecorView());
        assertTrue(shown.contains("男士短发：纹理碎发"));
        // crt_time is shown as the server gives it, behind its label
        assertTrue(shown.contains(str(R.string.fashion_create_time) + "2024-04-08 10:00:00"));
        // Each content paragraph is shown with two leading tabs, and the paragraphs are joined by
        // a newline.
        assertTrue(shown.contains("\t\t纹理碎发打理简单。\n\t\t搭配哑光发泥效果更好。"));
        // user 1 keeps fashion 2 among the favourites; nobody liked it
        waitFor(() -> drawableId(detail.findViewById(R.id.collect)) == R.mipmap.community_collected);
        assertEquals("0", ((TextView) detail.findViewById(R.id.count)).getText().toString());
        assertEquals(R.mipmap.community_like_normal, drawableId(detail.findViewById(R.id.like)));

        detail.findViewById(R.id.share).performClick();
        Intent send = nextStarted(detail).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("男士短发：纹理碎发", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text ends with the server's share page address for fashion 2.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                "127.0.0.1:" + server.port() + "/share/index.php?fashion_id=2"));

        // opened by id alone, as the favourites open it, with no server to answer: nothing to share yet
        System.setProperty("jianai.server", "http://127.0.0.1:9/");
        FashionDetailActivity unloaded = open(new Intent(detail, FashionDetailActivity.class).putExtra("FashionID", "2"));
        unloaded.findViewById(R.id.share).performClick();
        // With no loaded data, tapping share starts no chooser.
        assertNull(nextStarted(unloaded));
    }

    @Test
    public void likeAndCollectNeedLoginAndToggleBack() {
        MainActivity main = openMain(R.id.txt_appointment);
        // The controller is kept so the screen can be paused and resumed after logging in.
        ActivityController<FashionDetailActivity> c = Robolectric.buildActivity(FashionDetailActivity.class,
                clickFashion(main, 2)).setup();
        FashionDetailActivity detail = c.get();
        TextView count = (TextView) detail.findViewById(R.id.count);
        detail.findViewById(R.id.like).performClick();
        assertTrue(toastIs(R.string.fashion_like_before_login));
        detail.findViewById(R.id.collect).performClick();
        assertTrue(toastIs(R.string.fashion_collect_before_login));
        // Logged out, both taps only toast and the count stays empty.
        assertEquals("", count.getText().toString());

        logIn("13800000001", "123456");
        // Pausing and resuming makes the screen fetch again, now as a logged-in user.
        c.pause().resume();
        waitFor(() -> count.getText().length() > 0);
        assertEquals("1", count.getText().toString()); // the hairdresser's like

        // Each like tap flips the heart and moves the count by one: 1 to 2, then back to 1.
        detail.findViewById(R.id.like).performClick();
        waitFor(() -> count.getText().toString().equals("2"));
        assertEquals(R.mipmap.community_liked, drawableId(detail.findViewById(R.id.like)));
        assertTrue(toastIs(R.string.tip_like_success));
        detail.findViewById(R.id.like).performClick();
        waitFor(() -> count.getText().toString().equals("1"));
        assertEquals(R.mipmap.community_like_normal, drawableId(detail.findViewById(R.id.like)));
        assertTrue(toastIs(R.string.tip_like_cancel));

        // Collecting also toggles, and the like count stays at 1 through it.
        detail.findViewById(R.id.collect).performClick();
        waitFor(() -> toastIs(R.string.tip_collection_success));
        assertEquals(R.mipmap.community_collected, drawableId(detail.findViewById(R.id.collect)));
        detail.findViewById(R.id.collect).performClick();
        waitFor(() -> toastIs(R.string.tip_collection_cancel));
        assertEquals(R.mipmap.community_collect_normal, drawableId(detail.findViewById(R.id.collect)));
        assertEquals("1", count.getText().toString());

    }

    private static Intent clickFashion(MainActivity main, int position) {
        ListView list = fashionList(main);
        // Position and id are passed as the same number, as in the list test above.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return nextStarted(main);
    }

    @Test
    public void serviceTabOpensTheWebPage() {
        MainActivity main = openMain(R.id.txt_qr_code);
        assertEquals(0, page(main));
        main.findViewById(R.id.service_web_entry).performClick();
        WebViewActivity web = open(nextStarted(main));
        TextView title = (TextView) web.findViewById(R.id.common_title);
        assertEquals(str(R.string.title_service), title.getText().toString());
        WebView view = (WebView) web.findViewById(R.id.share_website);
        String home = "http://127.0.0.1:" + server.port() + "/";
        // The page first loads the server root.
        assertEquals(home, shadowOf(view).getLastLoadedUrl());

        // a link loads in the same view
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, home + "share/index.php?fashion_id=1"));
        assertEquals(home + "share/index.php?fashion_id=1", shadowOf(view).getLastLoadedUrl());
        assertNull(nextStarted(web));

        // A load error, here code -2, turns the title into the retry text.
        shadowOf(view).getWebViewClient().onReceivedError(view, -2, "net error", home + "share/index.php?fashion_id=1");
        assertEquals(str(R.string.word_retry), title.getText().toString());
    }

    @Test
    public void partnerMallOpensTheAppOrDownloadsIt() throws Exception {
        MainActivity main = openMain(R.id.txt_appointment);
        tab(main, R.id.main_tab_lly4);
        DownloadMallActivity mall = open(nextStarted(main));
        File dir = new File("/sdcard/jianai/mail/"); // the code's path: under Robolectric, the host's own /sdcard
        // Names already in the folder are recorded, so only the file this download made is checked
        // and removed.
        Set<String> before = new HashSet<>(Arrays.asList(dir.exists() ? dir.list() : new String[0]));
        mall.findViewById(R.id.download).performClick();
        waitFor(() -> toast().length() > 0);
        assertTrue(toastIs(R.string.tip_success));
        // Keeps only new names with the expected prefix and .apk suffix, so exactly one should
        // match.
        File[] got = dir.listFiles((d, n) -> n.startsWith("org.zywx.wbpalmstar_") && n.endsWith(".apk") && !before.contains(n));
        try {
            assertEquals(1, got.length);
            // The saved length must equal the bytes the server serves for that path.
            assertEquals(call("imtt.dd.qq.com/16891/8DDCC605407506B564CA467BE1322FF5.apk").length, got[0].length());
        } finally {
            for (File f : got) f.delete();
            // Runs only if the folder held nothing before; it deletes the folder and then each
            // parent in turn, stopping at the first delete that fails, such as on a non-empty
            // directory.
            for (File f = dir; before.isEmpty() && f != null && f.delete(); f = f.getParentFile()) ; // what it made
        }

        // With a launcher activity registered for the partner package, the next tap on the mall
        // tab starts it in place of DownloadMallActivity.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName launcher = new ComponentName(PARTNER, PARTNER + ".Main");
        pm.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, filter);
        tab(main, R.id.main_tab_lly4);
        assertEquals(launcher, nextStarted(main).getComponent());
    }

    @Test
    public void personalRowsOpenTheSixScreens() {
        logIn("13800000001", "123456");
        MainActivity main = openMain(R.id.txt_qr_code);
        // Logged in, the QR code row opens page 5, the personal page.
        assertEquals(5, page(main));
        ListView rows = (ListView) main.findViewById(R.id.personal_list);
        Class<?>[] screens = {UpdateInfoActivity.class, MAppointmentActivity.class, MCollectionActivity.class,
                MCouponActivity.class, MQRCodeActivity.class, MRecordActivity.class};
        int[] titles = {R.string.title_update_info, R.string.txt_my_appointment, R.string.txt_collection,
                R.string.title_coupon, R.string.title_qrcode, R.string.title_hair_record};
        // Six rows, checked in order against their titles and the screens they start.
        assertEquals(6, rows.getAdapter().getCount());
        for (int i = 0; i < 6; i++) {
            assertTrue(visibleTexts(rows.getAdapter().getView(i, null, rows)).contains(str(titles[i])));
            rows.performItemClick(rows.getAdapter().getView(i, null, rows), i, i);
            assertEquals(screens[i].getName(), started(main));
        }
    }
}
