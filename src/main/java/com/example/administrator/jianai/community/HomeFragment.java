/*
 * Fashion tab backing a ListView: on creation it asks FashionListRequest for data if the network
 * check passes, and the request replies through the Handler, whose message 13 swaps in the new
 * list. The fashions field and the adapter always point to the same list, which onItemClick
 * indexes by row position to build the detail intent.
 */
package com.example.administrator.jianai.community;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.administrator.jianai.Activity.FashionDetailActivity;
import com.example.administrator.jianai.Entity.FashionDetailEntity;
import com.example.administrator.jianai.R;
import com.example.administrator.jianai.adapter.FashionAdapter;
import com.example.administrator.jianai.network.FashionListRequest;
import com.example.administrator.jianai.ui.base.BaseFragment;
import com.example.administrator.jianai.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Fashion tab: the fashion list from wk_fashion.php; a tap opens its detail.
 */
public class HomeFragment extends BaseFragment implements AdapterView.OnItemClickListener, Handler.Callback {

    /**
     * Starts empty, so the list shows no rows until the first message 13 arrives.
     */
    List<FashionDetailEntity> fashions = new ArrayList<>();
    FashionAdapter adapter = new FashionAdapter(fashions);

    /**
     * Routes request results to handleMessage, which returns true for every message, including
     * ones other than 13.
     */
    private Handler handler = new Handler(this);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initViews() {
        ListView listView = (ListView) rootView.findViewById(R.id.home_fashion_list);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        super.loadData();
        refresh();
    }

    //获取时尚列表（全部标题，第一页）
    public void refresh() {
        // Offline, nothing is sent and no message follows, so the list keeps its current items.
        if (NetworkUtil.checkNetwork(getActivity())) {
            new FashionListRequest(getActivity(), handler).execute("", 1);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // 13 carries the list; a null list keeps the current items.
        if (msg.what == 13 && msg.obj != null) {
            // Field and adapter are updated together so click positions keep indexing the list on
            // screen.
            fashions = (List<FashionDetailEntity>) msg.obj;
            adapter.setData(fashions);
        }
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes fashions directly because the adapter shows that same list; the id and
        // the whole entity both go to the detail screen.
        FashionDetailEntity fashion = fashions.get(position);
        Intent intent = new Intent(getActivity(), FashionDetailActivity.class);
        intent.putExtra("FashionID", fashion.getFashion_id());
        intent.putExtra("FashionDetailEntity", fashion);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
    }
}
