/*
 * Binds one community post to a list row: author avatar cut to a circle, name, time, text,
 * optional picture, like and comment counts, and a nested list of replies. Clicks do not call back
 * into a listener; the handlers built in bindPosition call sendMessage, which posts a Message with
 * an action code and the row position to the static handler of CommunityFragment. The reply list
 * uses one adapter per holder, which bindData refills for each post.
 */
package com.example.administrator.jianai.View;

import android.content.Context;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.example.administrator.jianai.Entity.CommunityInfoEntity;
import com.example.administrator.jianai.Entity.CommunitySissiEntity;
import com.example.administrator.jianai.R;
import com.example.administrator.jianai.network.ServerSetting;
import com.example.administrator.jianai.adapter.CommunitySissiAdapter;
import com.example.administrator.jianai.community.CommunityFragment;
import com.example.administrator.jianai.recycler.holder.ItemHolder;
import com.example.administrator.jianai.recycler.widget.LinearItemDecoration;
import com.example.administrator.jianai.util.CircleTransformation;
import com.example.administrator.jianai.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class CommunityHolder implements ItemHolder {

    private LinearLayout commentLayout, shareLayout;

    private Context context;
    private TextView realName, createTime, content, dcountView, scountView, shareView, sissiLabel;
    private ImageView avatar, initiatorImage, likeIcon;
    private RecyclerView sissiList;
    private EditText commentInput;

    /**
     * Starts empty and is handed to the adapter once; later posts reach the adapter through
     * setData instead of this list.
     */
    private List<CommunitySissiEntity> sissiItems = new ArrayList();

    private CommunitySissiAdapter sissiAdapter = new CommunitySissiAdapter(sissiItems);

    // Forwards the action to the community screen; action 2 carries the typed comment.
    void sendMessage(int i, int pos) {
        // Nothing is sent, and the comment box keeps its text, while the fragment's handler is
        // null.
        if (CommunityFragment.handler != null) {
            Message msg = new Message();
            if (i == 2) {
                // The comment is trimmed before sending and the box is cleared right after, so a
                // second tap sends an empty string rather than the same text again.
                msg.obj = this.commentInput.getText().toString().trim();
                this.commentInput.setText("");
            }
            msg.arg1 = pos;
            msg.what = i;
            CommunityFragment.handler.sendMessage(msg);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_for_list;
    }

    @Override
    public void bindPosition(int pos) {
        // Each bind replaces the listeners so they carry the position the row now shows; a reused
        // row would otherwise report its earlier position.
        this.commentLayout.setOnClickListener(new CommunityClickListener(this, pos));
        this.content.setOnClickListener(new ContentClickListener(this, pos));
        this.initiatorImage.setOnClickListener(new InitiatorImageClickListener(this, pos));
        this.shareLayout.setOnClickListener(new ShareLayoutClickListener(this, pos));
        this.shareView.setOnClickListener(new ShareViewClickListener(this, pos));
        this.sissiLabel.setOnClickListener(new SissiLabelClickListener(this, pos));
    }

    @Override
    public void initViews(View view) {
        this.context = view.getContext();

        this.realName = (TextView)view.findViewById(R.id.community_initiator_name_view);
        this.createTime = (TextView)view.findViewById(R.id.community_initiator_time_view);
        this.content = (TextView)view.findViewById(R.id.community_initiator_content_view);
        this.dcountView = (TextView)view.findViewById(R.id.community_initiator_like_count_view);
        this.scountView = (TextView)view.findViewById(R.id.community_initiator_comment_count_view);
        this.shareView = (TextView)view.findViewById(R.id.community_initiator_share_layout_text_view);
        this.sissiLabel = (TextView)view.findViewById(R.id.community_sissi_label_view);

        this.commentLayout = (LinearLayout)view.findViewById(R.id.community_initiator_comment_layout);
        this.shareLayout = (LinearLayout)view.findViewById(R.id.community_initiator_share_layout);

        this.avatar = (ImageView)view.findViewById(R.id.community_initiator_headimg_view);
        this.initiatorImage = (ImageView)view.findViewById(R.id.community_initiator_img_view);
        this.likeIcon = (ImageView)view.findViewById(R.id.community_initiator_like_img_view);

        this.commentInput = (EditText)view.findViewById(R.id.community_sissi_all_comment_input);

        LinearItemDecoration decoration = new LinearItemDecoration(this.context);
        decoration.setOrientation(1);

        this.sissiList = (RecyclerView)view.findViewById(R.id.community_initiator_sissi_list_view);
        this.sissiList.addItemDecoration(decoration);
        // The adapter is attached once here; bindData only swaps its data.
        this.sissiList.setAdapter(this.sissiAdapter);
    }

    @Override
    public void bindData(Object o, int pos) {
        CommunityInfoEntity data = (CommunityInfoEntity) o;
        // The avatar path is appended to the server base URL and cut to a circle; the default head
        // image covers loading and failure.
        Glide.with(this.context).load(ServerSetting.baseUrl() + data.getHeadimg()).bitmapTransform(new Transformation[]{new CircleTransformation(this.context)}).placeholder(R.mipmap.headdefault).error(R.mipmap.headdefault).into(this.avatar);
        this.realName.setText(data.getReal_name());
        this.content.setText(data.getInitiator_content());
        this.createTime.setText(CommonUtils.formatTime(data.getInitiator_create_time()));

        // A post without a picture hides the image view entirely, so a reused row does not show
        // the previous post's picture.
        if (data.getInitiator_img() != null) {
            this.initiatorImage.setVisibility(View.VISIBLE);
            Glide.with(this.context).load(ServerSetting.baseUrl() + data.getInitiator_img()).error(R.mipmap.workbench_default).fitCenter().into(this.initiatorImage);
        } else {
            this.initiatorImage.setVisibility(View.GONE);
        }

        this.dcountView.setText(data.getDcount());
        // The comment count is followed directly by the localized comments word, with no space
        // added.
        this.scountView.setText(data.getScount() + this.content.getResources().getString(R.string.comments));

        // Only the exact value "y" shows the filled heart; null or anything else shows the empty
        // one.
        if (data.getIs_dianzhan() != null && data.getIs_dianzhan().equals("y")) {
            this.likeIcon.setImageResource(R.drawable.loved);
        } else {
            this.likeIcon.setImageResource(R.drawable.lovedno);
        }

        List<CommunitySissiEntity> sissi = data.getSissi();
        // An empty or missing reply list still sends a fresh empty list to the adapter, clearing
        // replies left from the post this row showed before.
        if (sissi != null && sissi.size() > 0) {
            this.sissiLabel.setText(this.content.getResources().getString(R.string.all_reply));
            this.sissiAdapter.setData(sissi);
        } else {
            this.sissiLabel.setText(this.content.getResources().getString(R.string.reply_none));
            this.sissiAdapter.setData(new ArrayList());
        }
    }

    @Override
    public void recycle() {

    }

}
