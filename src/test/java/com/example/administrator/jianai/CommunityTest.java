/*
 * Exercises the community list of MainActivity under Robolectric. Each test logs in, reaches the
 * list through the profile screen, taps views inside list rows and popup menus, and then checks
 * row text, toasts, like counts and started intents. The helpers all share the main and list
 * fields that openCommunity sets, so every test must call it first. Posts are addressed by index:
 * row() adds the two header rows to get the adapter position and scrolls until the ListView holds
 * a child for it. The seed holds two posts, and post 1 belongs to the logged-in account.
 */
package com.example.administrator.jianai;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.jianai.Activity.HomeActivity;
import com.example.administrator.jianai.Activity.InitiatorActivity;
import com.example.administrator.jianai.Activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The community tab and a new post, as the hairdresser account 13900000002 uses them. */
public class CommunityTest extends AppTestBase {
    /**
     * Set by openCommunity and read by every other helper, so they stay null until it has run.
     */
    private MainActivity main;
    private ListView list;

    /** Logs in; the profile screen then opens the community tab from its coupon row. */
    private void openCommunity() {
        // This account is the author of post 1 in the seed, and the delete steps depend on that.
        logIn("13900000002", "654321");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView name = home.findViewById(R.id.txt_name);
        // Waits for the profile name to arrive before tapping, so that the row acts on a loaded
        // profile.
        waitFor(() -> name.getText().length() > 0);
        // For a logged-in user the coupon row starts MainActivity on the community tab; when
        // logged out, the same row raises the login dialog instead.
        click(home, R.id.txt_coupon);
        // visible() attaches the window so the list lays out its rows; without it getChildAt in
        // row() would have no children to return.
        main = Robolectric.buildActivity(MainActivity.class, nextStarted(home)).setup().visible().get();
        list = main.findViewById(R.id.community_list);
        // A count above two means at least one post has arrived after the two header rows.
        waitFor(() -> list.getCount() > 2);
    }

    /** The shown row of post i, scrolled into view (the list has two header rows). */
    private View row(int i) {
        // setSelection takes an adapter position, so post i sits at i + 2; for example, post 1 is
        // position 3.
        list.setSelection(i + 2);
        // Layout follows setSelection later, so this waits until position i + 2 lies inside the
        // visible range.
        waitFor(() -> list.getFirstVisiblePosition() <= i + 2 && list.getLastVisiblePosition() >= i + 2);
        // getChildAt counts only visible children, so the position is shifted by the first visible
        // one: position 3 with first visible 2 gives child 1.
        return list.getChildAt(i + 2 - list.getFirstVisiblePosition());
    }

    private String rowText(int i) {
        return visibleTexts(row(i));
    }

    private void click(int i, int id) {
        row(i).findViewById(id).performClick();
        waitFor(() -> true);
    }

    /**
     * The text is set before the send tap because the send reads the input at click time.
     */
    private void comment(int i, String text) {
        ((EditText) row(i).findViewById(R.id.community_sissi_all_comment_input)).setText(text);
        click(i, R.id.community_initiator_share_layout_text_view);
    }

    /** Post i's like count, and whether its heart shows it liked. */
    private String likes(int i) {
        // Gives, for example, "1 liked" when the count reads 1 and the heart uses the loved
        // drawable, and just "1" otherwise.
        View r = row(i);
        return ((TextView) r.findViewById(R.id.community_initiator_like_count_view)).getText()
                + (drawableId(r.findViewById(R.id.community_initiator_like_img_view)) == R.drawable.loved ? " liked" : "");
    }

    /** Taps reply k of post i. */
    private void clickReply(int i, int k) {
        ((RecyclerView) row(i).findViewById(R.id.community_initiator_sissi_list_view)).getChildAt(k).performClick();
        waitFor(() -> true);
    }

    /** Taps a button of the open post or reply menu. */
    private static void menu(int id) {
        // popup() gives the latest popup window, and the id must be in its content view, or
        // findViewById returns null and the click throws.
        popup().getContentView().findViewById(id).performClick();
    }

    @Test
    public void communityTab() {
        openCommunity();
        // Adapter positions 0 and 1 are the header rows, holding the hairdresser's name, title and
        // the shop notice.
        String header = visibleTexts(list.getChildAt(0)) + visibleTexts(list.getChildAt(1));
        assertTrue(header, header.contains("托尼") && header.contains("首席设计师") && header.contains("周二会员日洗剪吹半价"));
        // Two header rows plus the two seeded posts.
        assertEquals(4, list.getCount());
        assertTrue(rowText(0).contains("托尼老师剪的发型太满意了。"));
        assertTrue(rowText(1).contains("今天店里到了新的护发系列"));

        click(1, R.id.community_sissi_label_view);                     // show comments
        waitFor(() -> rowText(1).contains("周末去试试！"));
        comment(1, "好的，下周见");                                      // comment
        waitFor(() -> rowText(1).contains("好的，下周见"));
        // The seed has one comment on post 1, so adding one makes the label read two.
        assertTrue(rowText(1).contains("2条评论"));

        // Liking goes through the row's share layout; post 0 starts with no likes, so one like
        // gives "1 liked".
        click(0, R.id.community_initiator_share_layout);                // like
        waitFor(() -> toast().contains("点赞成功"));
        assertEquals("1 liked", likes(0));

        // The three buttons map by index to the three platform titles the chooser carries.
        int[] buttons = {R.id.comment_popup_menu1, R.id.comment_popup_menu2, R.id.comment_popup_menu3};
        String[] platforms = {"Wechat", "WechatMoments", "SinaWeibo"};
        for (int k = 0; k < 3; k++) {                                   // share from the post menu
            // The post menu is opened again on each pass and checked as showing before a button is
            // tapped.
            click(1, R.id.community_initiator_content_view);
            assertTrue(popup().isShowing());
            menu(buttons[k]);
            // The share is wrapped in an ACTION_CHOOSER whose EXTRA_INTENT holds the send intent
            // with the post text and its image stream.
            Intent chooser = nextStarted(main);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals(platforms[k], chooser.getStringExtra(Intent.EXTRA_TITLE));
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("今天店里到了新的护发系列"));
            assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("images/post1.png"));
        }

        // Reply 1 is the comment added above. Reply 0 belongs to another user, and tapping it
        // opens no menu.
        clickReply(1, 1);                                               // delete one's own comment
        assertTrue(popup().isShowing());
        menu(R.id.community_sissi_popup_delete);
        waitFor(() -> toast().contains("评论已删除"));
        // Opening the comments again shows that the seeded comment remains while the deleted one
        // is gone.
        click(1, R.id.community_sissi_label_view);
        waitFor(() -> rowText(1).contains("周末去试试！"));
        assertFalse(rowText(1).contains("好的，下周见"));

        // The image view opens the same post menu, whose delete item is offered for one's own
        // post.
        click(1, R.id.community_initiator_img_view);                    // delete one's own post
        menu(R.id.comment_popup_delete);
        // With one post gone, the count is 2 headers plus 1 post, which is 3.
        waitFor(() -> toast().contains("帖子已删除") && list.getCount() == 3);
        assertTrue(rowText(0).contains("托尼老师剪的发型太满意了。"));
    }

    @Test
    public void newPost() throws Exception {
        openCommunity();
        // On the community tab, the title's refresh button starts InitiatorActivity for a result.
        main.findViewById(R.id.home_title_refresh).performClick();     // the badge shows: open a new post
        // The request is kept so that its result can be handed back to main at the end.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        InitiatorActivity post = Robolectric.buildActivity(InitiatorActivity.class, started.intent).setup().visible().get();
        // Submitting with no text must leave the screen open.
        post.findViewById(R.id.txt_submit).performClick();              // empty text is not sent
        waitFor(() -> true);
        assertFalse(post.isFinishing());

        ((EditText) post.findViewById(R.id.txt_content)).setText("新作品：渐变短发");
        post.findViewById(R.id.txt_camera).performClick();
        // The album button starts an ACTION_PICK for a result, which is answered twice below.
        menu(R.id.select_album_btn);
        Intent pick = shadowOf(post).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // No cursor is registered for this Uri, so the lookup finds no row and the screen shows
        // the failure toast.
        Uri unknown = Uri.parse("content://gallery/images/8");          // an album app that finds no row for its answer
        shadowOf(post).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(unknown));
        assertEquals("获取图片失败\n", toast());
        File photo = File.createTempFile("photo", ".png");
        photo.deleteOnExit();
        // Only a few bytes are written, because the file just has to exist at the path the cursor
        // reports.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        Uri picked = Uri.parse("content://gallery/images/7");           // the album app answers with the file's path
        // Registers a cursor that answers only the DATA column, at index 0, with the file's path;
        // any other column gives -1.
        shadowOf(post.getContentResolver()).setCursor(picked, new BaseCursor() {
            public boolean moveToFirst() { return true; }
            public int getColumnIndex(String column) { return MediaStore.Images.Media.DATA.equals(column) ? 0 : -1; }
            public String getString(int index) { return photo.getPath(); }
            public void close() { }
        });
        shadowOf(post).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        post.findViewById(R.id.txt_submit).performClick();
        // The screen finishing is the sign that the post went out.
        waitFor(post::isFinishing);
        assertTrue(toast(), toast().contains("发布成功"));

        // Hands InitiatorActivity's own result code back to main, which reloads the list: 2
        // headers plus 3 posts gives 5.
        shadowOf(main).receiveResult(started.intent, shadowOf(post).getResultCode(), null);
        waitFor(() -> list.getCount() == 5);
        assertTrue(rowText(0).contains("新作品：渐变短发"));
        // The new post, now first, shows its picked image.
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.community_initiator_img_view).getVisibility());
    }

    @Test
    public void pagingLoadsTheNextPageOnScroll() throws Exception {
        // Eleven posts by user 1, plus the two seeded, make 13 posts in all.
        for (int k = 1; k <= 11; k++) // another user posts
            call("wk_interface/wk_community_initiator_post.php?user_id=1&status=words&initiator_content="
                    + URLEncoder.encode("第" + k + "条", "utf-8"));
        openCommunity();
        // Two headers plus a first page of 10 posts.
        assertEquals(12, list.getCount());                               // first page: 10 posts
        // Scrolling to post 9, the last of page one, triggers the next page.
        row(9);
        // 13 posts minus a page of 10 leaves 3, so the count becomes 2 + 13 = 15.
        waitFor(() -> list.getCount() == 15);                            // second page: 3 more
        assertTrue(rowText(12).contains("今天店里到了新的护发系列"));    // the oldest post, at the end
        // Page three comes back empty, so the count stays at 15 and a toast says so.
        waitFor(() -> toast().contains("没有更多帖子了"));                // page three is empty
        assertEquals(15, list.getCount());
    }

    @Test
    public void likeAndCommentsToggleAndEmptyCommentIsRefused() {
        openCommunity();
        // The one like is by another user, so the heart does not show this account's like.
        assertEquals("1", likes(1));                                     // seed: liked by one other user
        click(1, R.id.community_initiator_share_layout);
        waitFor(() -> toast().contains("点赞成功"));
        assertEquals("2 liked", likes(1));
        // Liking again removes this account's like and brings the count back to 1.
        click(1, R.id.community_initiator_share_layout);                // a second like takes it back
        waitFor(() -> toast().contains("已取消点赞"));
        assertEquals("1", likes(1));

        click(1, R.id.community_sissi_label_view);
        waitFor(() -> rowText(1).contains("周末去试试！"));
        click(1, R.id.community_sissi_label_view);                     // a second tap hides them
        waitFor(() -> !rowText(1).contains("周末去试试！"));
        // With the comments hidden, the row shows the no-reply placeholder in their place.
        assertTrue(rowText(1).contains("暂无回复"));

        // Text made only of spaces counts as empty, so the comment is refused and the count stays
        // at the seeded one.
        comment(1, "   ");                                              // blank comment: toast, nothing sent
        waitFor(() -> toast().contains("评论内容不能为空"));
        click(1, R.id.community_sissi_label_view);
        waitFor(() -> rowText(1).contains("周末去试试！"));
        assertTrue(rowText(1).contains("1条评论"));
    }

    @Test
    public void onlyOwnPostsAndCommentsOfferDelete() {
        openCommunity();
        // The comment layout also opens the post menu, and for another user's post the owner
        // section holding delete is gone.
        click(0, R.id.community_initiator_comment_layout);              // 王小美's post: no delete
        assertTrue(popup().isShowing());
        assertEquals(View.GONE, popup().getContentView().findViewById(R.id.comment_popup_owner_layout).getVisibility());
        menu(R.id.comment_popup_cancel);
        click(1, R.id.community_initiator_comment_layout);              // own post: delete offered
        assertEquals(View.VISIBLE, popup().getContentView().findViewById(R.id.comment_popup_owner_layout).getVisibility());
        menu(R.id.comment_popup_cancel);
        // Kept so the end can show that tapping another user's reply opens no new popup: popup()
        // still returns this dismissed one.
        PopupWindow postMenu = popup();

        click(1, R.id.community_sissi_label_view);
        waitFor(() -> rowText(1).contains("周末去试试！"));
        clickReply(1, 0);                                               // 王小美's comment: no menu
        assertSame(postMenu, popup());
        assertFalse(popup().isShowing());
    }
}
