package com.example.administrator.jianai.ui.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

/**
 * Base of the app's screens. onCreate reads the intent before the views are built, then loads the data;
 * onResume refreshes it. The screen listens to the clicks of the views bound through bindClickView.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentData();
        initViews();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }

    /** Reads the extras of the starting intent; runs before initViews. */
    public void readIntentData() {
    }

    /** Sets the content view and binds its views. */
    public abstract void initViews();

    /** Starts the first loading of the screen's data; runs after initViews. */
    public void loadData() {
    }

    /** Brings the shown data up to date each time the screen comes back. */
    public void refreshData() {
    }

    /** Opens the store screen this one belongs to, where there is one. */
    public void openStore() {
    }

    public void setTitleText(int textViewId, String text) {
        ((TextView) findViewById(textViewId)).setText(text);
    }

    public void bindBackButton(int viewId) {
        findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public View bindClickView(int viewId) {
        View view = findViewById(viewId);
        view.setOnClickListener(this);
        return view;
    }
}
