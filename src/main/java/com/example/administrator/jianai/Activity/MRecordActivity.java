/*
 * Lists the user's hair records under a header row showing the cached profile avatar, name and sex
 * icon. The header is inflated separately and added to the ListView before the adapter is set.
 * loadData requests page 1 through HairListTask, and recordCallback receives its result.
 */
package com.example.administrator.jianai.Activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.example.administrator.jianai.Application.App;
import com.example.administrator.jianai.Entity.HairRecordEntity;
import com.example.administrator.jianai.Entity.PersonEntity;
import com.example.administrator.jianai.Entity.UserEntity;
import com.example.administrator.jianai.R;
import com.example.administrator.jianai.adapter.HairRecordAdapter;
import com.example.administrator.jianai.network.HairListTask;
import com.example.administrator.jianai.network.ServerSetting;
import com.example.administrator.jianai.ui.base.BaseActivity;
import com.example.administrator.jianai.util.CircleTransformation;
import com.example.administrator.jianai.util.NetworkUtil;
import com.example.administrator.jianai.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MRecordActivity extends BaseActivity {
    private UserEntity currentUser;
    private ListView listView;
    TextView emptyView;

    private TextView headerNameText;
    private ImageView headerAvatar;
    private ImageView headerSexIcon;

    /**
     * Given to HairRecordAdapter in initViews.
     */
    List<HairRecordEntity> records = new ArrayList();
    HairRecordAdapter adapter;

    private RecordHandler recordCallback = new RecordHandler(this);

    /**
     * Fills the header: a circle-cropped avatar from the base URL plus the head image path, sex
     * "1" shows male, "2" shows female, and anything else hides the icon. A null person leaves the
     * header unchanged.
     */
    private void showHeader(PersonEntity person) {
        if(person != null) {
            CircleTransformation circleTransformation = new CircleTransformation(this);
            Glide.with(this)
                    .load(new StringBuilder().append(ServerSetting.baseUrl()).append(person.getHeadimg()).toString())
                    .bitmapTransform(new Transformation[]{circleTransformation})
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(this.headerAvatar);

            String sex = person.getSex();
            this.headerSexIcon.setVisibility(View.VISIBLE);
            if((sex != null) && (sex.equals("1")))
                this.headerSexIcon.setImageResource(R.mipmap.male_icon);
            else if((sex != null) && (sex.equals("2"))){
                this.headerSexIcon.setImageResource(R.mipmap.female_icon);
            }else {
                this.headerSexIcon.setVisibility(View.GONE);
            }
            this.headerNameText.setText(person.getReal_name());
        }
    }

    @Override
    public void initViews()
    {
        setContentView(R.layout.activity_my_hair_record);
        setTitleText(R.id.topView,getString(R.string.title_hair_record));
        bindBackButton(R.id.back_iv);

        this.currentUser = ((App)getApplication()).getUserEntity();

        this.emptyView = ((TextView)findViewById(R.id.record_empty_tv));
        // Inflated with no parent because the ListView takes it as a header.
        View view = LayoutInflater.from(this).inflate(R.layout.header_personal, null);

        this.headerNameText = ((TextView)view.findViewById(R.id.name_tv));
        this.headerAvatar = ((ImageView)view.findViewById(R.id.img_user));
        this.headerSexIcon = ((ImageView)view.findViewById(R.id.img_sex));
        this.adapter = new HairRecordAdapter(this.records);
        this.listView = ((ListView)findViewById(R.id.record_listView));
        // Turns off the over-scroll effect on the list.
        this.listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Added before setAdapter, which older Android releases require for header views; the
        // header also takes position 0, so row positions are one above list indexes.
        this.listView.addHeaderView(view);
        this.listView.setAdapter(this.adapter);
        // Uses only the person cached on the user entity; nothing here fetches it, so a null one
        // leaves the header blank.
        showHeader(this.currentUser.getPersonEntity());
    }

    @Override
    public void onClick(View v){
    }

    @Override
    public void loadData(){
        super.loadData();
        if (NetworkUtil.checkNetwork(this)) {
            ToastUtil.show(this, R.drawable.loading_icon, R.string.tip_loading, Toast.LENGTH_SHORT);
            // Only the first page is requested, for the current user's id.
            new HairListTask(this, this.recordCallback).execute(this.currentUser.getId(), Integer.valueOf(1));
        }
    }
}
