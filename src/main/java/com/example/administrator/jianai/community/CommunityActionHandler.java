/*
 * Turns item actions into menus and network requests for the community list. Each message's arg1
 * is a position in fragment.entities, and what selects the action. The exception is what 99, which
 * carries a sissi entity in obj and no position. Ownership checks compare the initiator id with
 * the current user's id. Requests get fragment.resultHandler and the position, so their replies
 * can find the same row. Selections stored on the fragment are read later by its popup button
 * clicks.
 */
package com.example.administrator.jianai.community;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.example.administrator.jianai.Entity.CommunityInfoEntity;
import com.example.administrator.jianai.Entity.CommunitySissiEntity;
import com.example.administrator.jianai.R;
import com.example.administrator.jianai.network.CommunityCommentsRequest;
import com.example.administrator.jianai.network.CommunityLikeRequest;
import com.example.administrator.jianai.network.CommunityReplyTask;
import com.example.administrator.jianai.util.NetworkUtil;
import com.example.administrator.jianai.util.ToastUtil;

public class CommunityActionHandler extends Handler {

        final CommunityFragment fragment;

        public CommunityActionHandler(CommunityFragment fragment){
            super();
            this.fragment = fragment;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Read before any branch, so every message needs app.getUserEntity() to be set.
            String currentId = fragment.app.getUserEntity().getId();
            // A sissi entry's menu opens only when the current user started that entry. Its id is
            // stored so the popup's delete button knows which entry to remove.
            if (msg.what == 99){
                if (msg.obj != null){
                    CommunitySissiEntity sissiEntity = (CommunitySissiEntity) msg.obj;
                    if (sissiEntity != null){
                        if (sissiEntity.getInitiator_user_id() != null
                                && sissiEntity.getInitiator_user_id().equals(currentId)){
                            //微对话发布者菜单
                            fragment.sissiPopup.showAtLocation(fragment.rootView, Gravity.BOTTOM,0,0);
                            fragment.selectedSissiId = sissiEntity.getId();
                        }
                    }
                }
                return;
            }
            // Rejects positions outside the list before entities.get is called. For example, arg1
            // of -1, or arg1 equal to the list size, does nothing.
            if (msg.arg1 < 0 || msg.arg1 >= fragment.entities.size()){
                return;
            }
            CommunityInfoEntity entity = fragment.entities.get(msg.arg1);
            String postId = entity.getId();
            switch (msg.what){
                case 0://显示更多
                    // The owner section is shown only for the user's own posts. The popup opens
                    // for every post, so other users' posts get the share options without the
                    // delete option.
                    if (entity.getInitiator_user_id() != null
                            && entity.getInitiator_user_id().equals(currentId)){
                        //菜单状态
                        fragment.ownerMenuLayout.setVisibility(View.VISIBLE);
                    }else{
                        fragment.ownerMenuLayout.setVisibility(View.GONE);
                    }
                    fragment.initiatorPopup.showAtLocation(fragment.rootView, Gravity.BOTTOM,0,0);//显示菜单
                    // The fragment's delete and share clicks read these two fields later, so they
                    // must be set before any button in the popup is pressed.
                    fragment.selectedPosition = msg.arg1;
                    fragment.selectedEntityId = postId;
                    break;
                case 3://评论
                    //已有评论，不需要请求
                    if (entity.getSissi() != null && entity.getSissi().size() != 0){
                        entity.setSissi(null);
                        fragment.entities.set(msg.arg1, entity);
                        fragment.adapter.setData(fragment.entities);//刷新LieBiao中的对应条目
                        break;
                    }

                    // With no network, no request is sent and no loading toast is shown.
                    boolean netAvailable = NetworkUtil.checkNetwork(fragment.getContext());
                    if (netAvailable){
                        ToastUtil.show(fragment.getActivity(), R.drawable.ic_loading_white_24dp, R.string.load_data, Toast.LENGTH_SHORT);
                        new CommunityCommentsRequest(fragment.getContext(), fragment.resultHandler, msg.arg1)
                                .execute(postId,1);
                    }
                    break;
                case 1://点赞
                    netAvailable = NetworkUtil.checkNetwork(fragment.getContext());
                    if (netAvailable){
                        // The same request is sent whether the post is being liked or unliked. The
                        // result handler tells the two apart by whether the reply contains
                        // insert_ok or del_ok.
                        new CommunityLikeRequest(fragment.getContext(), fragment.resultHandler, msg.arg1)
                                .execute(currentId, postId);
                    }
                    break;
                case 2://发表评论
                    // A null obj is ignored without any message. An empty string shows the
                    // illegal_comment toast instead of being sent.
                    if (msg.obj != null){
                        String comment = (String) msg.obj;
                        if (comment != null && !comment.isEmpty()
                                && comment.length() > 0){
                            ToastUtil.show(fragment.getActivity(), R.drawable.ic_input_white_24dp, R.string.submit_data, Toast.LENGTH_SHORT);
                            // The post id goes to the task's constructor as well as into its
                            // arguments.
                            new CommunityReplyTask(fragment.getContext(), fragment.resultHandler, msg.arg1, postId)
                                    .execute(currentId, postId, comment);
                        }else{
                            ToastUtil.show(fragment.getActivity(), R.drawable.ic_caution_white_24dp, R.string.illegal_comment, Toast.LENGTH_SHORT);
                        }
                    }
                    break;
            }
        }
    }
