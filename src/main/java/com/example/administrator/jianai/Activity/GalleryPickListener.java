package com.example.administrator.jianai.Activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class GalleryPickListener
        implements View.OnClickListener
{
    final UpdateInfoActivity activity;

    GalleryPickListener(UpdateInfoActivity updateinfoactivity)
    {
        activity = updateinfoactivity;
    }

    public void onClick(View view)
    {
        // Picks an image from the album; the result comes back with request code 2.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, activity.REQUEST_GALLERY);
        activity.hideAvatarPopup();
    }
}
