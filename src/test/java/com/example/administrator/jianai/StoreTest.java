/*
 * Drives the store list, store page, hairdresser page and booking flow through Robolectric,
 * against a server seed extended for this class. seed() adds two stores and one user to a copy of
 * the JSON seed, writes it to a temporary file and names that file in the stubserver.seed system
 * property; unseed() removes both. The helpers build on one another: openTab2 reaches MainActivity
 * from the profile screen, openStoreTab finds the OrderFragment's view, and pickYuexiu narrows it
 * by region. Then openStore opens the first store, and book, choose and submit walk the
 * hairdresser's booking popup and the order screen. Each test asserts on visible texts, toasts and
 * the intents that were started.
 */
package com.example.administrator.jianai;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.jianai.Activity.HairDresserActivity;
import com.example.administrator.jianai.Activity.HairOrderActivity;
import com.example.administrator.jianai.Activity.HairStoreActivity;
import com.example.administrator.jianai.Activity.HomeActivity;
import com.example.administrator.jianai.Activity.MainActivity;
import com.example.administrator.jianai.community.OrderFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Find a store, the store page, the hairdresser page with its booking popup, confirm a booking. */
@Config(qualifiers = "w400dp-h2000dp") // tall enough that the lists show all their rows
public class StoreTest extends AppTestBase {

    /** The seed plus two stores in 越秀区 (three there) and 安娜's account, whose saved store is not her hairdresser's. */
    private static Path file;

    @BeforeClass
    public static void seed() throws Exception {
        // The seed is read as UTF-8 and edited in place, so the arrays fetched next are the ones
        // later written back out.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray stores = seed.getAsJsonArray("stores"), users = seed.getAsJsonArray("users");
        // Both new stores are deep copies of the second seeded store, so every field not
        // overridden here stays the same as that store's.
        stores.add(copy(stores.get(1), "id", "4", "store_name", "沙龙北京路店", "store_address", "广州市越秀区北京路66号",
                "store_estimate", "3.9", "store_price", "48"));
        stores.add(copy(stores.get(1), "id", "5", "store_name", "沙龙东山店", "store_address", "广州市越秀区东山口1号",
                "store_estimate", "4.9", "store_price", "158"));
        // The new user copies the second seeded user; hairdresser_id "3" ties her account to a
        // hairdresser page of her own, which bookingTheServerRefusesFails opens.
        users.add(copy(users.get(1), "user_id", "3", "mobile_phone", "13900000004", "user_name", "13900000004",
                "password", "777777", "real_name", "安娜", "hairdresser_id", "3"));
        // The extended seed goes to a fresh temporary file, and the property is set once for the
        // whole class, before any test starts.
        file = Files.createTempFile("store", ".json");
        Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("stubserver.seed", file.toString());
    }

    /**
     * kv holds name/value pairs, so "id", "4" sets id to "4"; an odd count throws at kv[i + 1].
     * Values are always added as strings.
     */
    private static JsonObject copy(JsonElement from, String... kv) {
        // deepCopy leaves the template element in the array untouched while its copy is
        // overridden.
        JsonObject o = from.getAsJsonObject().deepCopy();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    @AfterClass
    public static void unseed() throws Exception {
        // The property is cleared before the file is deleted, and Files.delete throws if the file
        // is already gone.
        System.clearProperty("stubserver.seed");
        Files.delete(file);
    }

    private static String text(Object in, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) v(in, id)).getText().toString();
    }

    /** The shown rows' texts, each ended by '|'. */
    private static String rows(Object in, int id) {
        // Only rows laid out as child views are read, which is why the class config asks for a
        // tall screen. For example, two shown rows give "A\n|B\n|".
        ListView list = v(in, id);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) sb.append(visibleTexts(list.getChildAt(i))).append('|');
        return sb.toString();
    }

    private static int shown(View tab) {
        // Counts the store rows laid out now, not the adapter's items, so waiting on it also waits
        // for layout.
        return ((ListView) v(tab, R.id.list_order_store)).getChildCount();
    }

    private static void tap(Object in, int id, int position) {
        ListView list = v(in, id);
        // Waiting until the row exists avoids clicking before the adapter's data has arrived and
        // been laid out.
        waitFor(() -> list.getChildCount() > position);
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
    }

    /** MainActivity as the profile screen opens it at tab 2 (its favourites row). */
    private static MainActivity openTab2() throws Exception {
        // The profile screen's favourites row starts MainActivity, and the started intent is then
        // opened as a new activity.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.txt_collection);
        return open(nextStarted(home));
    }

    /** The store tab with its first page shown. */
    private static View openStoreTab() throws Exception {
        MainActivity main = openTab2();
        while (nextStarted(main) != null) ; // a hairdresser's own page, which tab 2 also opens: left aside
        // The store tab is found by type among the attached fragments; if none is an
        // OrderFragment, the AssertionError below is thrown.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof OrderFragment) {
                // Five rows is the seeded first page; returning earlier would let assertions read
                // a list that is still empty.
                waitFor(() -> shown(f.getView()) == 5);
                return f.getView();
            }
        throw new AssertionError("no store tab");
    }

    /** Region picker: 广东省 > 广州市 > 越秀区, whose three stores then show. */
    private static void pickYuexiu(View tab) {
        click(tab, R.id.text_order_region);
        // Position 0 of the region list is 全部区域, so 广东省 sits at position 1; the city and area
        // lists are tapped at 0 and 1 in the same way.
        tap(tab, R.id.list_region, 1);
        tap(tab, R.id.list_subregion, 0);
        tap(tab, R.id.list_area, 1);
        waitFor(() -> shown(tab) == 3);
    }

    /** The page of store 1 (沙龙天河店), tapped in the store list. */
    private static HairStoreActivity openStore(View tab) throws Exception {
        tap(tab, R.id.list_order_store, 0);
        // The tab's context is the MainActivity that started the store page.
        HairStoreActivity store = open(nextStarted((Activity) tab.getContext()));
        // The store is returned only once 凯文 is in its grid, so callers can tap hairdresser rows
        // straight away.
        waitFor(() -> rows(store, R.id.grid_stores).contains("凯文"));
        return store;
    }

    // the booking popup of HairDresserActivity
    private static View booking() {
        return popup().getContentView();
    }

    private static int options() {
        // Counts the options laid out in the current step of the popup.
        return ((RecyclerView) v(booking(), R.id.recycler_view_styles)).getChildCount();
    }

    private static void choose(int position) {
        // Waiting first keeps a click from landing before the step's options are laid out.
        waitFor(() -> options() > position);
        RecyclerView list = v(booking(), R.id.recycler_view_styles);
        // The click goes to the tag_textview inside the row, not to the row itself.
        click(list.getChildAt(position), R.id.tag_textview);
    }

    /** Books the given one of the seven days offered (0 is today) at 14:00 (the fifth hour) for the given service; gives the order screen's intent. */
    private static Intent book(HairDresserActivity dresser, int day, int service) {
        click(dresser, R.id.tv_order);
        // Three steps, each a choice followed by confirm: day, hour index 4, then service. The
        // order screen starts after the last confirm.
        for (int option : new int[] {day, 4, service}) {
            choose(option);
            click(booking(), R.id.btn_confirm_popup);
        }
        return nextStarted(dresser);
    }

    private static String submit(HairOrderActivity order) {
        // Resetting first lets the count below start from zero for this submit only.
        ShadowToast.reset();
        click(order, R.id.btn_submit_order);
        waitFor(() -> ShadowToast.shownToastCount() > 1); // "submitting", then the answer
        return toast();
    }

    private static String today(String pattern) {
        // Uses the default locale and time zone, which the booking dates are compared against.
        return new SimpleDateFormat(pattern).format(new java.util.Date());
    }

    @Test
    public void findStore() throws Exception {
        View tab = openStoreTab();
        // The first row is store 1, whose name, starting price and address lines open the list
        // before 沙龙越秀店.
        assertTrue(rows(tab, R.id.list_order_store).startsWith("沙龙天河店\n￥88元起\n地址：广州市天河区天河路100号\n|沙龙越秀店"));
        ViewPager banner = v(tab, R.id.text_banner_pager);
        // The banner starts turning only after its adapter holds all three pages.
        waitFor(() -> banner.getAdapter().getCount() == 3);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS); // wk_app.php's app_time
        assertEquals(1, banner.getCurrentItem());

        pickYuexiu(tab);
        assertEquals("越秀区", text(tab, R.id.text_order_region));
        assertEquals(View.GONE, v(tab, R.id.layout_region).getVisibility());

        click(tab, R.id.btn_order_search);
        // An empty search box gives this toast.
        assertEquals("请输入要搜索的门店\n", toast());
        ((EditText) v(tab, R.id.edit_order_search)).setText("北京路");
        click(tab, R.id.btn_order_search);
        // The search runs within the 越秀区 filter already picked, leaving two of its three stores.
        waitFor(() -> shown(tab) == 2);
        assertTrue(rows(tab, R.id.list_order_store).matches("沙龙越秀店[^|]*\\|沙龙北京路店[^|]*\\|"));

        tap(tab, R.id.list_order_store, 1);
        Intent store = nextStarted((Activity) tab.getContext());
        assertEquals(HairStoreActivity.class.getName(), store.getComponent().getClassName());
        // The second row is store 4, one of the stores added by seed().
        assertEquals("4", store.getStringExtra("HairStore_id"));
    }

    @Test
    public void regionPickerClearsLowerLevelsAndAllRegionsClearsTheFilter() throws Exception {
        View tab = openStoreTab();
        pickYuexiu(tab);
        click(tab, R.id.text_order_region);
        tap(tab, R.id.list_subregion, 1); // 深圳市's areas replace 广州市's
        waitFor(() -> rows(tab, R.id.list_area).equals("南山区\n|"));
        tap(tab, R.id.list_region, 2); // 北京市: 广东省's cities and areas go at once
        // Checked without waiting: the area list must empty as the region is tapped, while the
        // cities arrive later and need waitFor.
        assertEquals(0, ((ListView) v(tab, R.id.list_area)).getAdapter().getCount());
        waitFor(() -> rows(tab, R.id.list_subregion).equals("北京市\n|"));

        tap(tab, R.id.list_region, 0); // 全部区域: the whole first page, no area, so sorting is refused
        waitFor(() -> shown(tab) == 5);
        assertEquals("全部区域", text(tab, R.id.text_order_region));
        click(tab, R.id.text_order_sort);
        assertEquals("请先选择区域\n", toast());
        assertEquals(View.GONE, v(tab, R.id.layout_sort).getVisibility());
    }

    @Test
    public void sortOrdersTheAreasStoresByRatingOrPrice() throws Exception {
        View tab = openStoreTab();
        pickYuexiu(tab);
        click(tab, R.id.text_order_sort);
        tap(tab, R.id.list_sort, 0);
        // Rating order is highest first: 沙龙东山店 at 4.9 and 沙龙北京路店 at 3.9 end up at the two ends.
        waitFor(() -> rows(tab, R.id.list_order_store).matches("沙龙东山店[^|]*\\|沙龙越秀店[^|]*\\|沙龙北京路店[^|]*\\|"));
        click(tab, R.id.text_order_sort);
        assertEquals("按评分排序\n|按价格排序\n|", rows(tab, R.id.list_sort));
        tap(tab, R.id.list_sort, 1);
        // Price order is lowest first: 48, 68, then 158.
        waitFor(() -> rows(tab, R.id.list_order_store).matches("沙龙北京路店\n￥48[^|]*\\|沙龙越秀店\n￥68[^|]*\\|沙龙东山店\n￥158[^|]*\\|"));
        assertEquals("按价格排序", text(tab, R.id.text_order_sort));
    }

    @Test
    public void storePage() throws Exception {
        View tab = openStoreTab();
        HairStoreActivity store = openStore(tab);
        assertTrue(rows(store, R.id.grid_stores).contains("沙龙天河店\n"));
        assertTrue(rows(store, R.id.grid_stores).contains("|托尼\n首席设计师\n擅长韩式短发与烫染。\n|凯文\n"));
        ViewPager banner = v(store, R.id.banner_shop_styles);
        assertEquals(2, banner.getAdapter().getCount());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(1, banner.getCurrentItem());
        // A second page of the same store is built and then destroyed, to show that its banner
        // stops while the first one's kept turning.
        ActivityController<HairStoreActivity> closing = Robolectric.buildActivity(HairStoreActivity.class, store.getIntent()).setup();
        ViewPager closed = v(closing.get(), R.id.banner_shop_styles);
        waitFor(() -> closed.getAdapter().getCount() == 2);
        closing.pause().stop().destroy();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(0, closed.getCurrentItem()); // a closed store's banner turns no more
        assertEquals(View.GONE, v(store, R.id.shop_call_layout).getVisibility());
        click(store, R.id.shop_phone); // logged out: no dialling
        assertNull(nextStarted(store));

        logIn("13800000001", "123456");
        // The store page is reopened after logging in, because the call row's visibility is read
        // as the page loads.
        HairStoreActivity again = open(store.getIntent());
        waitFor(() -> rows(again, R.id.grid_stores).contains("凯文"));
        assertEquals(View.VISIBLE, v(again, R.id.shop_call_layout).getVisibility());
        click(again, R.id.shop_phone);
        Intent dial = nextStarted(again);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:020-38880001", dial.getDataString());

        // Row 0 is the store itself, then 托尼 and 凯文, so position 2 is 凯文, hairdresser 2.
        tap(again, R.id.grid_stores, 2);
        Intent dresser = nextStarted(again);
        assertEquals("2", dresser.getStringExtra("HairDresser_id"));
        HairDresserActivity kevin = open(dresser);
        waitFor(() -> text(kevin, R.id.hairdresser_name).equals("凯文"));
        assertEquals(View.GONE, v(kevin, R.id.tv_order).getVisibility()); // not the logged-in user's page
    }

    @Test
    public void hairdresserPageBookingPopupAndBack() throws Exception {
        logIn("13900000002", "654321");
        HairStoreActivity store = openStore(openStoreTab());
        tap(store, R.id.grid_stores, 1); // 托尼, the logged-in hairdresser
        HairDresserActivity dresser = open(nextStarted(store));
        waitFor(() -> ((RecyclerView) v(dresser, R.id.hairdresser_Photos_grid)).getChildCount() == 3);
        assertEquals("托尼", text(dresser, R.id.hairdresser_name));
        assertEquals(View.VISIBLE, v(dresser, R.id.tv_order).getVisibility());

        // the popup's steps: going on needs a choice, back steps out one level
        click(dresser, R.id.tv_order);
        // The first step offers seven days, and a confirm with nothing chosen leaves the title at
        // 选择日期.
        waitFor(() -> options() == 7);
        click(booking(), R.id.btn_confirm_popup);
        assertEquals("选择日期", text(booking(), R.id.tv_popup_title));
        choose(0);
        click(booking(), R.id.btn_confirm_popup);
        // The hour step offers thirteen options.
        waitFor(() -> options() == 13);
        choose(0);
        click(booking(), R.id.btn_confirm_popup);
        assertEquals("选择服务项目", text(booking(), R.id.tv_popup_title));
        click(dresser, R.id.btn_back);
        click(booking(), R.id.btn_confirm_popup); // the hour chosen went on the way back
        assertEquals("选择时间", text(booking(), R.id.tv_popup_title));
        click(dresser, R.id.btn_back);
        assertEquals("选择日期", text(booking(), R.id.tv_popup_title));
        click(dresser, R.id.btn_back);
        assertFalse(booking().isShown());
        assertFalse(dresser.isFinishing());

        // Service 3 is 烫发; day 0 is today, and hour index 4 gives 14:00:00.
        Intent order = book(dresser, 0, 3);
        assertEquals(HairOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(today("yyyy-MM-dd") + " 14:00:00", order.getStringExtra("HairOrder_time"));
        assertEquals("烫发", order.getStringExtra("HairOrder_item"));
        Intent lastDayOrder = book(dresser, 6, 0); // the last of the seven days offered, which may fall in the next year
        Calendar lastDay = Calendar.getInstance();
        lastDay.add(Calendar.DATE, 6);
        // The expected date is worked out with Calendar, so a week that runs into the next month
        // or year is still matched.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(lastDay.getTime()) + " 14:00:00",
                lastDayOrder.getStringExtra("HairOrder_time"));
        click(dresser, R.id.btn_back); // popup closed: back reopens the store
        Intent back = nextStarted(dresser);
        assertEquals(HairStoreActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("1", back.getStringExtra("HairStore_id"));
        assertTrue(dresser.isFinishing());
    }

    @Test
    public void confirmBookingClosesTheChain() throws Exception {
        logIn("13900000002", "654321");
        HairStoreActivity store = openStore(openStoreTab());
        tap(store, R.id.grid_stores, 1);
        HairDresserActivity dresser = open(nextStarted(store));
        // The intent that opened the dresser page is kept for handing back its result below.
        Intent toDresser = dresser.getIntent(), toOrder = book(dresser, 0, 0);
        HairOrderActivity order = open(toOrder);
        waitFor(() -> v(order, R.id.order_detail_layout).getVisibility() == View.VISIBLE);
        String time = text(order, R.id.order_time);
        // The order screen shows the date as yyyy年MM月dd日 and the hour as 14:00, unlike the
        // intent's format.
        assertTrue(time, time.startsWith(today("yyyy年MM月dd日")) && time.endsWith("14:00"));
        assertEquals("剪发", text(order, R.id.order_item));
        assertEquals("托尼", text(order, R.id.order_hairdresser_name));
        assertEquals("沙龙天河店", text(order, R.id.shop_name));

        assertEquals("预约成功\n", submit(order));
        assertEquals("已预约", text(order, R.id.btn_submit_order));
        // After a successful booking the button reads 已预约 and is disabled, so the same order can't
        // be sent twice.
        assertFalse(v(order, R.id.btn_submit_order).isEnabled());
        HairOrderActivity again = open(book(dresser, 0, 2)); // the same day and hour once more
        assertEquals("该时间已被预约，请另选时间\n", submit(again));
        // A refused booking leaves the button enabled for another attempt.
        assertTrue(v(again, R.id.btn_submit_order).isEnabled());

        click(order, R.id.btn_back);
        // These activities were built one by one, so each result code is handed back to its opener
        // by hand; each opener then finishes, closing the chain.
        shadowOf(dresser).receiveResult(toOrder, shadowOf(order).getResultCode(), null);
        assertTrue(dresser.isFinishing());
        shadowOf(store).receiveResult(toDresser, shadowOf(dresser).getResultCode(), null);
        assertTrue(store.isFinishing());
    }

    @Test
    public void bookingTheServerRefusesFails() throws Exception {
        logIn("13900000004", "777777"); // tab 2 opens 安娜's own page; her saved store is not her hairdresser's
        HairDresserActivity own = open(nextStarted(openTab2()));
        waitFor(() -> text(own, R.id.hairdresser_name).equals("安娜"));
        // The server refuses this booking, and the toast reads 预约失败.
        assertEquals("预约失败\n", submit(open(book(own, 0, 0))));
    }
}
