/*
 * Tests the screens behind the six rows of the personal list: profile editing, bookings and their
 * rating, favourites, coupons, the QR code and hair records. Each test logs in, then
 * openPersonalRow goes from the profile screen to MainActivity to a row, builds the started
 * screen, and keeps its controller in opened. Server data from other users is added first through
 * call() and book(). After taps that must do nothing, settle() gives any request half a second, so
 * that unchanged toast counts and no started intent show nothing was sent.
 */
package com.example.administrator.jianai;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.example.administrator.jianai.Activity.FashionDetailActivity;
import com.example.administrator.jianai.Activity.HomeActivity;
import com.example.administrator.jianai.Activity.MAppointmentActivity;
import com.example.administrator.jianai.Activity.MAppointmentEstimateActivity;
import com.example.administrator.jianai.Activity.MCollectionActivity;
import com.example.administrator.jianai.Activity.MCouponActivity;
import com.example.administrator.jianai.Activity.MQRCodeActivity;
import com.example.administrator.jianai.Activity.MRecordActivity;
import com.example.administrator.jianai.Activity.MainActivity;
import com.example.administrator.jianai.Activity.UpdateInfoActivity;
import com.example.administrator.jianai.Application.App;
import com.example.administrator.jianai.Entity.PersonEntity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal screens opened from the personal tab (MainActivity tab 5), and their rules. */
public class MyScreensTest extends AppTestBase {
    /**
     * Controller of the last screen that openPersonalRow built; the profile test destroys it in a
     * finally block.
     */
    private ActivityController<? extends Activity> opened;

    @Test
    public void appointmentsListCancelOnlyThePendingOneAndRateTheFinishedOne() {
        logIn("13800000001", "123456");
        MAppointmentActivity screen = openPersonalRow(1, MAppointmentActivity.class);
        ListView list = screen.findViewById(R.id.listView);
        // The seed gives user 1 one pending and one finished booking.
        waitFor(() -> list.getAdapter().getCount() == 2);
        String pending = visibleTexts(row(list, 0)), done = visibleTexts(row(list, 1));
        assertTrue(pending, pending.contains("待服务") && pending.contains("凯文") && pending.contains("烫发")
                && pending.contains("2099年6月1日") && pending.contains("取消预约"));
        assertTrue(done, done.contains("已完成，未评价") && done.contains("托尼") && !done.contains("取消预约"));
        // a finished booking's (hidden) cancel and a pending one's status send and open nothing
        int toasts = ShadowToast.shownToastCount();
        row(list, 1).findViewById(R.id.lai_button_cancel).performClick();
        row(list, 0).findViewById(R.id.lai_orderstatus_status).performClick();
        settle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertNull(nextStarted(screen));

        // Cancelling the pending booking turns its status to cancelled and shows one toast.
        row(list, 0).findViewById(R.id.lai_button_cancel).performClick();
        waitFor(() -> visibleTexts(row(list, 0)).contains("已取消"));
        assertEquals("预约已取消\n", toast());
        // The count stays at toasts + 1: only the first cancel toasted, and this second tap added
        // none.
        row(list, 0).findViewById(R.id.lai_button_cancel).performClick();
        settle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());

        // The finished booking's status opens the rating screen for that booking.
        row(list, 1).findViewById(R.id.lai_orderstatus_status).performClick();
        Intent rateIntent = nextStarted(screen);
        MAppointmentEstimateActivity rate = open(rateIntent);
        assertTrue(visibleTexts(rate.getWindow().getDecorView()).contains("托尼"));
        rateAndSubmit(rate, 5, 4, 5);
        waitFor(rate::isFinishing);
        assertEquals("评价成功\n", toast());
        // Even a RESULT_CANCELED reply is followed by a reload, after which the row reads as
        // rated.
        shadowOf(screen).receiveResult(rateIntent, Activity.RESULT_CANCELED, null);
        waitFor(() -> visibleTexts(row(list, 1)).contains("已完成，已评价"));
    }

    @Test
    public void ratingBarLevelsAreSentAsTheirBandValuesAndSubmitNeedsAllThreeBars() throws Exception {
        logIn("13800000001", "123456");
        // The "1&hairdresser_id=1" argument is spliced into the query, so it sets both store 1 and
        // dresser 1 for four more bookings.
        for (String day : new String[]{"02", "03", "04", "05"}) book("1&hairdresser_id=1", "2024-05-" + day + " 10:00:00", "cut");
        MAppointmentActivity screen = openPersonalRow(1, MAppointmentActivity.class);
        ListView list = screen.findViewById(R.id.listView);
        // Two seeded plus four added make 6; rows 1 to 5 are rated in turn below.
        waitFor(() -> list.getAdapter().getCount() == 6);
        // store 1 starts at 4.5 from 2 votes; the service bar's value is what the store's average takes in
        int[] levels = {5, 1, 3, 4, 2};
        // Each entry is the store's estimate the server returns after rating number i.
        String[] averages = {"6.3", "5.3", "5.5", "6.0", "5.8"};
        for (int i = 0; i < levels.length; i++) {
            row(list, i + 1).findViewById(R.id.lai_orderstatus_status).performClick();
            MAppointmentEstimateActivity rate = open(nextStarted(screen));
            // On the first pass the style bar is left at 0, so submit stays hidden and the tap
            // must leave the screen open.
            if (i == 0) { // two bars set: no submit
                rateAndSubmit(rate, 5, 0, 2);
                settle();
                assertFalse(rate.isFinishing());
            }
            // Style and attitude vary per pass, i + 1 and 5 - i, and stay nonzero, so submit goes
            // through.
            rateAndSubmit(rate, levels[i], i + 1, 5 - i);
            waitFor(rate::isFinishing);
            // Reads the store's estimate back from the server's JSON, at img.store_estimate.
            assertEquals(averages[i], JsonParser.parseString(new String(call("wk_interface/wk_hairdresser.php?store_id=1"), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("img").get("store_estimate").getAsString());
        }
    }

    @Test
    public void favouritesOpenTheDetailAndShowTheEmptyTextOnceNoneAreLeft() throws Exception {
        // User 1 also collects fashion 3, so the list holds two entries together with fashion 2
        // from the seed.
        call("wk_interface/wk_fashion_ex.php?state=news&s_state=shouchang&user_id=1&ex_id=3");
        logIn("13800000001", "123456");
        MCollectionActivity screen = openPersonalRow(2, MCollectionActivity.class);
        ListView list = screen.findViewById(R.id.listview);
        TextView empty = screen.findViewById(R.id.collection_empty_tv);
        waitFor(() -> list.getAdapter().getCount() == 2);
        String[] ids = {"2", "3"}, titles = {"男士短发：纹理碎发", "夏日染发：奶茶色"};
        // Removes the last entry on each pass: left is both the row tapped and then the count
        // expected, first 1, then 0.
        for (int left = 1; left >= 0; left--) {
            // The copy in at lets the lambda below read the current value, since lambdas need an
            // effectively final variable.
            int toasts = ShadowToast.shownToastCount(), at = left;
            assertTrue(visibleTexts(row(list, left)).contains(titles[left]));
            list.performItemClick(row(list, left), left, left);
            Intent detailIntent = nextStarted(screen);
            assertEquals(ids[left], detailIntent.getStringExtra("FashionID"));
            FashionDetailActivity detail = open(detailIntent);
            assertTrue(visibleTexts(detail.getWindow().getDecorView()).contains(titles[left]));
            detail.findViewById(R.id.collect).performClick();
            waitFor(() -> ShadowToast.shownToastCount() > toasts);
            assertEquals("已取消收藏\n", toast());
            detail.findViewById(R.id.back).performClick();
            // Answering the detail's request makes the list reload without the entry just removed.
            shadowOf(screen).receiveResult(detailIntent, Activity.RESULT_CANCELED, null);
            waitFor(() -> list.getAdapter().getCount() == at);
            // The empty text shows only once no entries are left.
            assertEquals(left == 0 ? View.VISIBLE : View.GONE, empty.getVisibility());
        }
        assertEquals("暂无收藏", empty.getText().toString());
    }

    @Test
    public void couponsPageShowsItsTitleAndBackCloses() {
        logIn("13800000001", "123456");
        MCouponActivity screen = openPersonalRow(3, MCouponActivity.class);
        String shown = visibleTexts(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("我的优惠券") && shown.contains("暂无优惠券"));
        screen.findViewById(R.id.back_iv).performClick();
        // The back icon finishes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void qrCodeScreenFetchesThePathThenShowsTheImage() {
        logIn("13800000001", "123456");
        MQRCodeActivity screen = openPersonalRow(4, MQRCodeActivity.class);
        assertTrue(visibleTexts(screen.getWindow().getDecorView()).contains("我的二维码"));
        ImageView image = screen.findViewById(R.id.qrcode_img);
        // the image loader's own drawable, not the error image
        waitFor(() -> image.getDrawable() instanceof GlideDrawable);
    }

    @Test
    public void hairRecordsShowTheSavedPersonAndTheServedBookings() throws Exception {
        // Another booking for user 1 at store 2 with dresser 3, which then shows as a served
        // record.
        book("2&hairdresser_id=3", "2024-06-10 09:00:00", "dye");
        logIn("13800000001", "123456");
        MRecordActivity screen = openPersonalRow(5, MRecordActivity.class);
        ListView list = screen.findViewById(R.id.record_listView);
        // Row 0 is the saved person's header, available before the bookings arrive.
        assertTrue(visibleTexts(list.getAdapter().getView(0, null, list)).contains("王小美"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img_sex).getVisibility());
        // The header plus two bookings make three rows.
        waitFor(() -> list.getAdapter().getCount() == 3);
        String first = visibleTexts(row(list, 1)), second = visibleTexts(row(list, 2));
        assertTrue(first, first.contains("2024年6月10日") && first.contains("安娜") && first.contains("dye"));
        assertTrue(second, second.contains("2024年5月1日") && second.contains("托尼") && second.contains("欧莱雅洗发水、发蜡"));
    }

    @Test
    public void emptyListsShowTheirTexts() throws Exception {
        // Registers a fresh account, which has no bookings, favourites or records.
        call("json/reg.php?mobile=13700000009&pwd=abc123&user=13700000009");
        logIn("13700000009", "abc123");
        assertEmptyText(openPersonalRow(1, MAppointmentActivity.class), R.id.empty_tv, "暂无预约");
        assertEmptyText(openPersonalRow(2, MCollectionActivity.class), R.id.collection_empty_tv, "暂无收藏");
        assertEmptyText(openPersonalRow(5, MRecordActivity.class), R.id.record_empty_tv, "暂无美发档案");
    }

    @Test
    public void editProfileSavesNameAndSexThenUploadsAnAlbumAvatar() throws Exception {
        logIn("13800000001", "123456");
        App app = (App) RuntimeEnvironment.getApplication();
        // saved before the person was fetched: the server keeps the name, and the person comes with the next fetch
        UpdateInfoActivity early = Robolectric.buildActivity(UpdateInfoActivity.class).setup().get();
        ((EditText) early.findViewById(R.id.update_display_name_edit_text)).setText("王二美");
        early.findViewById(R.id.login_next_button).performClick();
        waitFor(early::isFinishing);
        assertNull(app.getUserEntity().getPersonEntity());

        // openPersonalRow waits for the person fetch, so the name saved earlier now shows.
        UpdateInfoActivity screen = openPersonalRow(0, UpdateInfoActivity.class);
        EditText name = screen.findViewById(R.id.update_display_name_edit_text);
        assertTrue(visibleTexts(screen.getWindow().getDecorView()).contains("个人资料"));
        assertEquals("王二美", name.getText().toString());
        // An empty name is refused, and the screen stays open.
        name.setText("");
        screen.findViewById(R.id.login_next_button).performClick();
        settle();
        assertFalse(screen.isFinishing());
        name.setText("王大美");
        // Tapping the male box saves sex as "1".
        screen.findViewById(R.id.update_display_male_check_box).performClick();
        screen.findViewById(R.id.login_next_button).performClick();
        waitFor(screen::isFinishing);
        PersonEntity saved = app.getUserEntity().getPersonEntity();
        assertEquals("王大美", saved.getReal_name());
        assertEquals("1", saved.getSex());

        UpdateInfoActivity again = openPersonalRow(0, UpdateInfoActivity.class);
        try { // closing the screen deletes what it saved under /sdcard/jianai/head/
            again.findViewById(R.id.avatar_view).performClick();
            // The avatar tap opens a popup, whose album button starts the pick request used below.
            click(popup().getContentView(), R.id.update_info_take_gallery_photo_btn);
            Intent pick = nextStarted(again);

            // the album holds one picture (the user picks it)
            ContentValues entry = new ContentValues();
            entry.put(MediaStore.Images.Media.DISPLAY_NAME, "me.png");
            entry.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            // The new media row's DATA column gives the path where a real 64×64 PNG is then
            // written for the screen to read.
            Uri chosen = again.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, entry);
            try (Cursor c = again.getContentResolver().query(chosen, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                c.moveToFirst();
                File file = new File(c.getString(0));
                file.getParentFile().mkdirs();
                ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", file);
            }
            shadowOf(again).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(chosen));
            // The upload is done once the person's headimg points under uploads/avatar/; the name
            // saved before remains.
            waitFor(() -> app.getUserEntity().getPersonEntity().getHeadimg().startsWith("uploads/avatar/"));
            assertEquals("王大美", app.getUserEntity().getPersonEntity().getReal_name());
        } finally {
            // Ending the screen's lifecycle is what removes its saved files, so it runs even when
            // an assertion fails.
            opened.pause().stop().destroy();
        }
    }

    /** Profile screen's info row, then the given row of the personal tab; gives the screen it opens. */
    private <T extends Activity> T openPersonalRow(int row, Class<T> screen) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        App app = (App) home.getApplication();
        // Waits until the person has been fetched, because the info row and later screens read it.
        waitFor(() -> app.getUserEntity().getPersonEntity() != null);
        // The info row starts MainActivity on the personal page that holds the six rows.
        click(home, R.id.layout_info);
        MainActivity main = open(nextStarted(home));
        ListView rows = main.findViewById(R.id.personal_list);
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
        Intent next = nextStarted(main);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Stored in opened before returning, so a caller can end the screen's lifecycle later.
        opened = Robolectric.buildActivity(screen, next).setup();
        return screen.cast(opened.get());
    }

    private static void rateAndSubmit(MAppointmentEstimateActivity rate, int service, int style, int attitude) {
        ((RatingBar) rate.findViewById(R.id.service_rb)).setRating(service);
        ((RatingBar) rate.findViewById(R.id.style_rb)).setRating(style);
        ((RatingBar) rate.findViewById(R.id.attitude_rb)).setRating(attitude);
        // Submit shows only when all three ratings are nonzero: their product is 0 if any one is
        // 0.
        assertEquals(service * style * attitude > 0, rate.findViewById(R.id.img_submit).getVisibility() == View.VISIBLE);
        rate.findViewById(R.id.txt_submit).performClick();
    }

    private static void assertEmptyText(Activity screen, int id, String text) {
        TextView empty = screen.findViewById(id);
        // Empty texts appear only after the list request returns, so visibility is waited for
        // first.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(text, empty.getText().toString());
    }

    private static View row(ListView list, int position) {
        // Builds a new row view from the adapter instead of a laid-out child, so it works at any
        // position, and clicks act on that new view.
        return list.getAdapter().getView(position, null, list);
    }

    /** Gives a request that should not have been sent the time to come back. */
    private static void settle() {
        // Waits half a second of wall time, long enough for a request that should not have been
        // sent to show its effect.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Input made on the stand-in server by others (bookings, favourites, an account). */
    private void book(String storeAndDresser, String time, String service) throws Exception {
        // The time is URL-encoded because it contains a space and colons; storeAndDresser goes in
        // as written, so it may carry further parameters.
        call("wk_interface/wk_reserve_add.php?user_id=1&store_id=" + storeAndDresser + "&reserve_date="
                + URLEncoder.encode(time, "UTF-8") + "&reserve_content=" + service);
    }
}
