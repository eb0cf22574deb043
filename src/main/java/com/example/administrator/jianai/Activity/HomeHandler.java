/*
 * Applies a fetched person profile (what 5) to the home screen and persists it. The profile is
 * shown first, then copied into the app's stored user entity and saved.
 */
package com.example.administrator.jianai.Activity;

import android.os.Handler;
import android.os.Message;

import com.example.administrator.jianai.Entity.PersonEntity;
import com.example.administrator.jianai.Entity.UserEntity;

class HomeHandler extends Handler
{
    final HomeActivity activity;

    HomeHandler(HomeActivity homeactivity)
    {
        activity = homeactivity;
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch (message.what) {
            case 5:
                if (message.obj != null) {
                    PersonEntity personentity = (PersonEntity) message.obj;
                    activity.showPerson(personentity);
                    // The stored user is read, changed and written back, so its other fields are
                    // kept.
                    UserEntity userentity = activity.app.getUserEntity();
                    userentity.setPersonEntity(personentity);
                    activity.app.saveUserEntity(userentity);
                }
                break;
        }
    }
}
