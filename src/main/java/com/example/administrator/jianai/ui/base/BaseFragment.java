package com.example.administrator.jianai.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the tab fragments: inflates getLayoutId() into rootView, binds the views, then loads the data.
 * The fragment listens to the clicks of the views found through findView.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        initViews();
        loadData();
        return rootView;
    }

    public abstract int getLayoutId();

    /** Binds the views of rootView. */
    public abstract void initViews();

    /** Starts the first loading of the fragment's data; runs after initViews. */
    public void loadData() {
    }

    public View findView(int id) {
        View view = rootView.findViewById(id);
        view.setOnClickListener(this);
        return view;
    }
}
