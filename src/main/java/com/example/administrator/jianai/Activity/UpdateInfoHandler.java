/*
 * Handles profile replies for the edit-profile screen. what 5 shows the fetched avatar and saves
 * the profile on the stored user. what 7 reacts to a profile update, and what 6 to an upload
 * result. Each success path writes the app's user entity back with saveUserEntity.
 */
package com.example.administrator.jianai.Activity;

import android.os.Handler;
import android.os.Message;

import com.example.administrator.jianai.Entity.PersonEntity;
import com.example.administrator.jianai.R;
import com.example.administrator.jianai.network.PersonCenterTask;
import com.example.administrator.jianai.util.ToastUtil;

class UpdateInfoHandler extends Handler
{
    final UpdateInfoActivity activity;

    UpdateInfoHandler(UpdateInfoActivity updateinfoactivity)
    {
        activity = updateinfoactivity;
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch (message.what) {
            case 5:
                if (message.obj != null) {
                    PersonEntity personentity = (PersonEntity) message.obj;
                    // The avatar comes from the received entity, which is also stored on the user.
                    activity.loadAvatar(personentity.getHeadimg());
                    // activity.userEntity is refreshed from the app here, so it tracks the latest
                    // stored user.
                    activity.userEntity = activity.app.getUserEntity();
                    activity.userEntity.setPersonEntity(personentity);
                    activity.app.saveUserEntity(activity.userEntity);
                }
                break;
            case 7:
                // A null obj and a reply without "ok" both get the network error toast.
                if (message.obj != null && ((String) message.obj).contains("ok"))
                {
                    // On success the profile is fetched again for the current userEntity id, which
                    // must already be set.
                    ToastUtil.show(activity, R.drawable.icon_ok, R.string.tip_success, 1);
                    (new PersonCenterTask(activity, activity.updateHandler)).execute(activity.userEntity.getId());
                } else
                {
                    ToastUtil.show(activity, R.drawable.icon_error, R.string.tip_error_network, 1);
                }
                break;
            case 6:
                if (message.obj != null) {
                    // Exact match on "1"; any other reply is treated as a server error.
                    if (((String) message.obj).equals("1")) {
                        ToastUtil.show(activity, R.drawable.icon_ok, R.string.tip_upload_success, 0);
                        activity.userEntity = activity.app.getUserEntity();
                        // Saves the activity's own personEntity field, not anything from the
                        // message.
                        activity.userEntity.setPersonEntity(activity.personEntity);
                        activity.app.saveUserEntity(activity.userEntity);
                        activity.finish();
                    } else {
                        ToastUtil.show(activity, R.drawable.icon_error, R.string.tip_error_server, 0);
                    }
                }
                break;
        }
    }
}
