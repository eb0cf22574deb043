/*
 * Shows the user's QR code image. initViews starts a UserQrCodeTask for the user id with
 * qrCallback as its callback, and the package-visible loadQrCode loads a server-relative image
 * path into the view.
 */
package com.example.administrator.jianai.Activity;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.administrator.jianai.Application.App;
import com.example.administrator.jianai.Entity.UserEntity;
import com.example.administrator.jianai.R;
import com.example.administrator.jianai.network.UserQrCodeTask;
import com.example.administrator.jianai.network.ServerSetting;
import com.example.administrator.jianai.ui.base.BaseActivity;
import com.example.administrator.jianai.util.NetworkUtil;

public class MQRCodeActivity extends BaseActivity {
    UserEntity currentUser;
    private ImageView qrImage;

    private QRCodeHandler qrCallback = new QRCodeHandler(this);

    /**
     * qrUrl is relative, and the full URL is the server base URL followed by it; only an error
     * image is set, with no placeholder.
     */
    void loadQrCode(String qrUrl) {
        String url = new StringBuilder().append(ServerSetting.baseUrl()).append(qrUrl).toString();
        Glide.with(this)
                .load(url)
                .error(R.mipmap.image_loading_bg_2)
                .into(this.qrImage);
    }

    @Override
    public void initViews(){
        setContentView(R.layout.activity_qrcode);
        setTitleText(R.id.topView,getString( R.string.title_qrcode));
        bindBackButton(R.id.back_iv);

        this.qrImage = ((ImageView)findViewById(R.id.qrcode_img));
        this.currentUser = ((App)getApplication()).getUserEntity();
        // The request starts only when checkNetwork passes; otherwise the image stays empty.
        if (NetworkUtil.checkNetwork(this)) {
            new UserQrCodeTask(this, qrCallback).execute(this.currentUser.getId());
        }
    }

    @Override
    public void onClick(View v) {

    }

}
