/*
 * Personal tab: initViews builds six icon-and-title rows for a ListView, and a tap starts the
 * activity whose class sits at the tapped index. The row list and the class array are parallel, so
 * their shared order is the only link between a row and the screen it opens.
 */
package com.example.administrator.jianai.community;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.administrator.jianai.Activity.MAppointmentActivity;
import com.example.administrator.jianai.Activity.MCollectionActivity;
import com.example.administrator.jianai.Activity.MCouponActivity;
import com.example.administrator.jianai.Activity.MQRCodeActivity;
import com.example.administrator.jianai.Activity.MRecordActivity;
import com.example.administrator.jianai.Activity.UpdateInfoActivity;
import com.example.administrator.jianai.Entity.ListEntity;
import com.example.administrator.jianai.R;
import com.example.administrator.jianai.adapter.ListItemAdapter;
import com.example.administrator.jianai.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Personal tab: one row per personal screen; row i opens screens[i].
 */
public class PersonalFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Order must match the rows built in initViews: index 0 is the info row and 5 the hair record
     * row; a row added without a class here makes its tap throw ArrayIndexOutOfBoundsException.
     */
    private Class[] screens = {UpdateInfoActivity.class, MAppointmentActivity.class, MCollectionActivity.class,
            MCouponActivity.class, MQRCodeActivity.class, MRecordActivity.class};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    public void initViews() {
        // Rows are rebuilt each time the view is created, since BaseFragment calls initViews from
        // onCreateView.
        List<ListEntity> rows = new ArrayList<>();
        rows.add(new ListEntity(R.mipmap.me_icon_info, getString(R.string.title_update_info)));
        rows.add(new ListEntity(R.mipmap.me_icon_appointment, getString(R.string.txt_my_appointment)));
        rows.add(new ListEntity(R.mipmap.me_icon_collection, getString(R.string.txt_collection)));
        rows.add(new ListEntity(R.mipmap.me_icon_coupon, getString(R.string.title_coupon)));
        rows.add(new ListEntity(R.mipmap.me_icon_qrcode, getString(R.string.title_qrcode)));
        rows.add(new ListEntity(R.mipmap.me_icon_record, getString(R.string.title_hair_record)));

        ListView listView = (ListView) rootView.findViewById(R.id.personal_list);
        listView.setOnItemClickListener(this);
        listView.setAdapter(new ListItemAdapter(rows));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With six rows and six classes, tapping row 3 starts MCouponActivity.
        startActivity(new Intent(getActivity(), screens[position]));
    }

    @Override
    public void onClick(View v) {
    }
}
