/*
 * Handles the login reply (what 3), with the outcome in arg1. 0 shows a wrong-password toast; 1
 * copies the login info into the app's stored user entity and closes the screen. Other arg1 and
 * what values are ignored.
 */
package com.example.administrator.jianai.Activity;

import android.os.Handler;
import android.os.Message;

import com.example.administrator.jianai.Entity.LoginInfoEntity;
import com.example.administrator.jianai.Entity.UserEntity;
import com.example.administrator.jianai.R;
import com.example.administrator.jianai.util.ToastUtil;

class LoginHandler extends Handler
{
    final LoginActivity activity;

    LoginHandler(LoginActivity loginactivity)
    {
        activity = loginactivity;
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch (message.what) {
            case 3:
                switch (message.arg1) {
                    case 0:
                        ToastUtil.show(activity, R.drawable.icon_error, R.string.tip_error_password, 0);
                        break;
                    case 1:
                        if (message.obj != null) {
                            LoginInfoEntity logininfoentity = (LoginInfoEntity) message.obj;
                            // The stored user is read, updated and saved back, so its other fields
                            // stay.
                            UserEntity userentity = activity.app.getUserEntity();
                            userentity.setPhone(logininfoentity.getUsername());
                            userentity.setId(logininfoentity.getUser_id());
                            userentity.setLoginInfoEntity(logininfoentity);
                            activity.app.saveUserEntity(userentity);
                        }
                        // Closes the screen on arg1 1 even when obj is null, in which case nothing
                        // is saved.
                        activity.finish();
                        break;
                }
                break;
        }
    }


}
