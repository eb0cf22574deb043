/*
 * Applies the results of the community network requests to the fragment's shared state. The value
 * of what picks the kind of result. Row updates use arg1 as a position in fragment.entities and
 * are bounds-checked before use. Each change goes through adapter.setData. Some results start new
 * requests, such as a page 1 reload after a delete or a comment refetch after a reply, and their
 * replies come back to this same handler.
 */
package com.example.administrator.jianai.community;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.administrator.jianai.Entity.CommunityEntity;
import com.example.administrator.jianai.Entity.CommunityInfoEntity;
import com.example.administrator.jianai.Entity.CommunitySissiEntity;
import com.example.administrator.jianai.R;
import com.example.administrator.jianai.network.CommunityCommentsRequest;
import com.example.administrator.jianai.network.CommunityListTask;
import com.example.administrator.jianai.util.NetworkUtil;
import com.example.administrator.jianai.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class CommunityResultHandler extends Handler {

        final CommunityFragment fragment;

        CommunityResultHandler(CommunityFragment fragment){
            super();
            this.fragment = fragment;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 21://请求列表
                    if (msg.obj != null){
                        CommunityEntity communityEntity = (CommunityEntity) msg.obj;

                        // This runs for every list result. fillHairdresser itself skips the work
                        // once the panel is showing.
                        fragment.fillHairdresser(communityEntity);

                        List<CommunityInfoEntity> jsoninfo = communityEntity.getJsoninfo();
                        if (jsoninfo != null && jsoninfo.size() > 0){
                            // On a refresh the old list is cleared and paging starts again before
                            // the new rows are added.
                            if (fragment.refreshing){
                                fragment.entities.clear();
                                fragment.page = 1;
                            }

                            fragment.entities.addAll(jsoninfo);
                            fragment.adapter.setData(fragment.entities);
                            fragment.hasMore = true;
                            fragment.refreshing = false;
                            // This is done only for non-empty pages, so a failed or empty load
                            // sends the same page number again next time.
                            fragment.page ++;
                        }else{
                            // An empty page stops further scroll loading. It also ends a refresh
                            // without clearing the existing rows.
                            ToastUtil.show(fragment.getContext(), R.drawable.ic_info_white_24dp, R.string.no_more_broadcast, Toast.LENGTH_SHORT);
                            fragment.hasMore = false;
                            fragment.refreshing = false;
                        }

                    }
                    break;
                case 22://请求评论
                    if (msg.arg1 >= 0 && msg.arg1 < fragment.entities.size()){
                        CommunityInfoEntity entity = fragment.entities.get(msg.arg1);
                        if (msg.obj != null){
                            // The comment count is set to the number of comments received, for
                            // example 3 comments give "3". When none are received it becomes "0"
                            // and the row keeps its previous comments.
                            List<CommunitySissiEntity> comments = (List<CommunitySissiEntity>) msg.obj;
                            if (comments != null && comments.size() > 0){
                                entity.setScount(comments.size()+"");
                                entity.setSissi(comments);
                            }else{
                                entity.setScount("0");
                                ToastUtil.show(fragment.getActivity(), R.drawable.ic_caution_white_24dp, R.string.no_comment, Toast.LENGTH_SHORT);
                            }
                            fragment.entities.set(msg.arg1, entity);
                            fragment.adapter.setData(fragment.entities);//刷新LieBiao中的对应条目
                        }
                    }
                    break;
                case 23://请求点赞
                    if (msg.obj != null){
                        String comments = (String) msg.obj;
                        if (comments != null){
                            // insert_ok is checked before del_ok. insert_ok means the post was
                            // liked, so the count goes up and the flag is set to "y". del_ok means
                            // it was unliked, so the count goes down and the flag is set to "n".
                            if (comments.contains("insert_ok")){
                                ToastUtil.show(fragment.getActivity(), R.drawable.ic_info_white_24dp, R.string.like_ok, Toast.LENGTH_SHORT);
                                if (msg.arg1 >= 0 && msg.arg1 < fragment.entities.size()){
                                    CommunityInfoEntity entity = fragment.entities.get(msg.arg1);
                                    entity.setDcount(
                                            fragment.adjustCount(entity.getDcount(), true));
                                    entity.setIs_dianzhan("y");
                                    fragment.entities.set(msg.arg1, entity);
                                    fragment.adapter.setData(fragment.entities);//刷新LieBiao中的对应条目
                                }
                            }else if (comments.contains("del_ok")){
                                ToastUtil.show(fragment.getActivity(), R.drawable.ic_info_white_24dp, R.string.unlike_ok, Toast.LENGTH_SHORT);
                                if (msg.arg1 >= 0 && msg.arg1 < fragment.entities.size()){
                                    CommunityInfoEntity entity = fragment.entities.get(msg.arg1);
                                    entity.setDcount(
                                            fragment.adjustCount(entity.getDcount(), false));
                                    entity.setIs_dianzhan("n");
                                    fragment.entities.set(msg.arg1, entity);
                                    fragment.adapter.setData(fragment.entities);//刷新LieBiao中的对应条目
                                }
                            }else{
                                ToastUtil.show(fragment.getActivity(), R.drawable.ic_caution_white_24dp, R.string.request_failure, Toast.LENGTH_SHORT);
                            }
                        }else{
                            ToastUtil.show(fragment.getActivity(), R.drawable.ic_caution_white_24dp, R.string.request_failure, Toast.LENGTH_SHORT);
                        }
                    }
                    break;
                case 24://发表评论
                    if (msg.obj != null){
                        String comments = (String) msg.obj;
                        // Any reply that contains "ok" counts as success.
                        if (comments != null && comments.contains("ok")){
                            ToastUtil.show(fragment.getActivity(), R.drawable.ic_info_white_24dp, R.string.save_ok, Toast.LENGTH_SHORT);
                            //评论+1
                            if (msg.arg1 >= 0 && msg.arg1 < fragment.entities.size()){
                                CommunityInfoEntity entity = fragment.entities.get(msg.arg1);
                                entity.setScount(
                                        fragment.adjustCount(entity.getScount(), true));
                                fragment.entities.set(msg.arg1, entity);
                                fragment.adapter.setData(fragment.entities);//刷新LieBiao中的对应条目

                                //重新获取该条发布的评论
                                if (msg.arg2 > 0 /*id要>0*/ && NetworkUtil.isNetworkAvailable(fragment.getContext())){
                                    new CommunityCommentsRequest(fragment.getContext(), fragment.resultHandler, msg.arg1)
                                            .execute(msg.arg2+"",1);
                                }
                            }
                        }else{
                            ToastUtil.show(fragment.getActivity(), R.drawable.ic_caution_white_24dp, R.string.comment_failure, Toast.LENGTH_SHORT);
                        }
                    }
                    break;
                case 25://发布删除
                    if (msg.obj != null){
                        String comments = (String) msg.obj;
                        if (comments != null && comments.contains("del_ok")){
                            ToastUtil.show(fragment.getActivity(), R.drawable.ic_info_white_24dp, R.string.delete_broadcast_ok, Toast.LENGTH_SHORT);

                            if (msg.arg1 >= 0 && msg.arg1 < fragment.entities.size()){
                                // The row is removed at once, then a page 1 reload with refreshing
                                // set brings the list back in line with the server.
                                fragment.entities.remove(msg.arg1);
                                fragment.adapter.setData(fragment.entities);//刷新LieBiao中的对应条目
                            }

                            //刷新列表
                            if (NetworkUtil.isNetworkAvailable(fragment.getContext())){
                                fragment.refreshing = true;
                                new CommunityListTask(fragment.getActivity(), fragment.resultHandler).execute(fragment.app.getUserEntity().getId(),1);
                            }
                        }else{
                            ToastUtil.show(fragment.getActivity(), R.drawable.ic_caution_white_24dp, R.string.delete_failure, Toast.LENGTH_SHORT);
                        }
                    }
                    break;
                case 26://微对话删除
                    if (msg.obj != null){
                        String comments = (String) msg.obj;
                        if (comments != null && comments.contains("del_ok")){
                            ToastUtil.show(fragment.getActivity(), R.drawable.ic_info_white_24dp, R.string.delete_sissi_ok, Toast.LENGTH_SHORT);

                            // Every post is given the same empty list, which collapses all open
                            // comments before the list reloads.
                            List<CommunitySissiEntity> sissiEntities = new ArrayList<>();
                            for (int i=0; i<fragment.entities.size(); i++){
                                fragment.entities.get(i).setSissi(sissiEntities);
                                fragment.adapter.setData(fragment.entities);//刷新LieBiao中的对应条目
                            }
                            //刷新列表
                            if (NetworkUtil.isNetworkAvailable(fragment.getContext())){
                                fragment.refreshing = true;
                                new CommunityListTask(fragment.getActivity(), fragment.resultHandler).execute(fragment.app.getUserEntity().getId(),1);
                            }
                        }else{
                            ToastUtil.show(fragment.getActivity(), R.drawable.ic_caution_white_24dp, R.string.delete_failure, Toast.LENGTH_SHORT);
                        }
                    }
                    break;
            }
        }
    }
