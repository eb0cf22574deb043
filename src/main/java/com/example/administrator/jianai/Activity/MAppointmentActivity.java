/*
 * Lists the user's appointments in a ListView whose adapter is built over the appointments list,
 * and reacts to row buttons through ItemClickListener callbacks. A used-up, unrated appointment
 * opens the estimate screen, and a ready one can be cancelled. MyDutyRequest fetches page 1 in
 * loadData and again after the estimate screen returns. Both requests and the cancel share
 * appointmentCallback.
 */
package com.example.administrator.jianai.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.jianai.Application.App;
import com.example.administrator.jianai.Entity.MAppointmentInfoEntity;
import com.example.administrator.jianai.Entity.UserEntity;
import com.example.administrator.jianai.R;
import com.example.administrator.jianai.adapter.AppointmentAdapter;
import com.example.administrator.jianai.listener.ItemClickListener;
import com.example.administrator.jianai.network.MyDutyRequest;
import com.example.administrator.jianai.network.ReserveCancelRequest;
import com.example.administrator.jianai.ui.base.BaseActivity;
import com.example.administrator.jianai.util.NetworkUtil;
import com.example.administrator.jianai.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MAppointmentActivity extends BaseActivity implements ItemClickListener {
    private ListView listView;
    TextView emptyView;
    UserEntity currentUser;

    MAppointmentHandler appointmentCallback = new MAppointmentHandler(this);
    /**
     * Given to the adapter built on the next line; onOptionSelected indexes into it by row
     * position.
     */
    List<MAppointmentInfoEntity> appointments = new ArrayList();
    AppointmentAdapter adapter = new AppointmentAdapter(this.appointments);

    @Override
    public void initViews() {
        setContentView(R.layout.activity_appointment);
        setTitleText(R.id.topView,getString(R.string.txt_my_appointment));
        bindBackButton(R.id.back_iv);

        this.currentUser = ((App)getApplication()).getUserEntity();

        this.emptyView = ((TextView)findViewById(R.id.empty_tv));
        this.listView = ((ListView)findViewById(R.id.listView));
        this.listView.setAdapter(this.adapter);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onOptionSelected(View v, int position) {
        // Positions outside the list are ignored, so a callback for a row no longer in the list
        // cannot throw.
        if ((position >= 0) && (position < this.appointments.size())) {
            MAppointmentInfoEntity orderInfo = this.appointments.get(position);
            switch (v.getId()) {
                case R.id.lai_orderstatus_status:
                    // Status and is_estimate are compared with string resources, so the match
                    // follows the current locale's strings; request code 0 routes the estimate
                    // screen's return to onActivityResult.
                    if ((orderInfo.getStatus() != null) && (orderInfo.getStatus().equals(getString(R.string.status_used_up)))) {
                        if ((orderInfo.getIs_estimate() != null) && (orderInfo.getIs_estimate().equals(getString(R.string.unestimated)))) {
                            Intent intent = new Intent(this, MAppointmentEstimateActivity.class);
                            intent.putExtra("MAppointmentEstimate", orderInfo);
                            startActivityForResult(intent, 0);
                        }
                    }
                    break;
                case R.id.lai_button_cancel:
                    // Cancel is allowed only when the trimmed status equals status_ready and the
                    // network check passes, and the reserve id goes to ReserveCancelRequest.
                    if ((orderInfo.getStatus() != null) && (orderInfo.getStatus().trim().equals(getString(R.string.status_ready))) && (NetworkUtil.checkNetwork(this)))
                    {
                        new ReserveCancelRequest(this, this.appointmentCallback).execute(orderInfo.getReserve_id());
                    }

            }
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        if (NetworkUtil.checkNetwork(this)) {
            ToastUtil.show(this, R.drawable.loading_icon, R.string.tip_loading, Toast.LENGTH_SHORT);
            // Only the first page is requested, with the page number passed as an Integer.
            new MyDutyRequest(this, this.appointmentCallback).execute(this.currentUser.getId(), Integer.valueOf(1));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after any return from the launched screen, whatever the result code, checking
        // with isNetworkAvailable and showing no loading toast.
        if (NetworkUtil.isNetworkAvailable(this)) {
            new MyDutyRequest(this, this.appointmentCallback).execute(this.currentUser.getId(), Integer.valueOf(1));
        }
    }
}
