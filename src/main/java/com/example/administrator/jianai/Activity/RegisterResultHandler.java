/*
 * Reacts to messages from the SMS send and registration tasks by updating RegisterActivity.
 * Message 1 is the SMS result: only the string "true" shows the code-sent toast, and anything else
 * is silent. Message 2 is the registration result, chosen by arg1.
 */
package com.example.administrator.jianai.Activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.example.administrator.jianai.Entity.RegisterInfoEntity;
import com.example.administrator.jianai.Entity.UserEntity;
import com.example.administrator.jianai.R;
import com.example.administrator.jianai.util.ToastUtil;

class RegisterResultHandler extends Handler {
    final RegisterActivity activity;

    RegisterResultHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what){
            case 1:
                if(msg.obj!=null){
                    String result = (String)msg.obj;
                    if(result.equals("true")){
                        ToastUtil.show(activity, R.drawable.icon_ok,
                                R.string.tip_code_sent, 0);
                    }
                }
                break;
            case 2:
                switch(msg.arg1){
                    // On success, the phone, registration info and user id go into the app's user
                    // entity, which is then saved. The activity finishes even when obj is null.
                    case 1:
                        ToastUtil.show(activity, R.drawable.icon_ok, R.string.tip_register_success, 0);
                        if(msg.obj!=null) {
                            
                            RegisterInfoEntity entity = (RegisterInfoEntity)msg.obj;
                            UserEntity user = activity.app.getUserEntity();
                            user.setPhone(entity.getMobile_phone());
                            user.setRegisterInfoEntity(entity);
                            user.setId(entity.getUser_id());
                            activity.app.saveUserEntity(user);
                        }
                        activity.finish();
                        break;
                    // An existing account sends the user to login and closes registration; arg1
                    // values other than 1 and 2 do nothing.
                    case 2:
                        ToastUtil.show(activity, R.drawable.icon_error, R.string.tip_account_exists, 0);
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                        break;
                }
                break;
        }

    }
}
