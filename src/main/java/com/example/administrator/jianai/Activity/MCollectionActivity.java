/*
 * Shows the user's saved fashion items in a ListView whose CollectionAdapter is built over the
 * favorites list. loadData, and any return from a launched screen, fetch page 1 through
 * CollectionListRequest, whose result goes to favoriteCallback. Tapping a row opens
 * FashionDetailActivity for that item.
 */
package com.example.administrator.jianai.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.jianai.Application.App;
import com.example.administrator.jianai.Entity.FashionDetailEntity;
import com.example.administrator.jianai.Entity.UserEntity;
import com.example.administrator.jianai.R;
import com.example.administrator.jianai.adapter.CollectionAdapter;
import com.example.administrator.jianai.network.CollectionListRequest;
import com.example.administrator.jianai.ui.base.BaseActivity;
import com.example.administrator.jianai.util.NetworkUtil;
import com.example.administrator.jianai.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MCollectionActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private UserEntity currentUser;
    private ListView listView;

    TextView emptyView;
    /**
     * Given to the adapter at field initialisation; onItemClick reads rows from it by position.
     */
    List<FashionDetailEntity> favorites = new ArrayList();
    CollectionAdapter adapter = new CollectionAdapter(this.favorites);

    private CollectionHandler favoriteCallback = new CollectionHandler(this);

    @Override
    public void initViews(){
        setContentView(R.layout.activity_collection);
        setTitleText(R.id.topView,getString(R.string.txt_collection));
        bindBackButton(R.id.back_iv);

        this.currentUser = ((App)getApplication()).getUserEntity();

        this.emptyView = ((TextView)findViewById(R.id.collection_empty_tv));
        this.listView = ((ListView)findViewById(R.id.listview));
        this.listView.setOnItemClickListener(this);
        this.listView.setAdapter(this.adapter);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void loadData() {
        super.loadData();
        if (NetworkUtil.checkNetwork(this)) {
            ToastUtil.show(this, R.drawable.loading_icon, R.string.tip_loading, Toast.LENGTH_SHORT);
            // Only the first page is requested, for the user id read from the App's user entity in
            // initViews.
            new CollectionListRequest(this, this.favoriteCallback).execute(this.currentUser.getId(), Integer.valueOf(1));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the detail screen reloads the list, whatever the result code, without a
        // loading toast.
        if (NetworkUtil.isNetworkAvailable(this)) {
            new CollectionListRequest(this, this.favoriteCallback).execute(this.currentUser.getId(), Integer.valueOf(1));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The ListView has no header view, so the row position is the list index directly.
        FashionDetailEntity fashion = this.favorites.get(position);
        // Items without a fashion id are not opened. The detail screen gets the id under
        // "FashionID" and the whole entity under "FashionDetailEntity", and request code 0 routes
        // its return to onActivityResult.
        if ((fashion != null) && (fashion.getFashion_id() != null)) {
            Intent intent = new Intent(this, FashionDetailActivity.class);
            intent.putExtra("FashionID", fashion.getFashion_id());
            intent.putExtra("FashionDetailEntity", fashion);
            startActivityForResult(intent, 0);
        }
    }
}
