package com.example.administrator.jianai.Activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class AlbumListener
        implements View.OnClickListener
{
    final InitiatorActivity activity;

    AlbumListener(InitiatorActivity initiatoractivity)
    {
        activity = initiatoractivity;
    }

    public void onClick(View view)
    {
        // Picks an image from the album; the result comes back with request code 2.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, activity.REQUEST_ALBUM);
        activity.dismissPopup();
    }
}
