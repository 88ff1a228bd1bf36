/*
 * Each fragment subclass gets one inflated root view, kept in mView, which ButterKnife binds
 * before initView runs, so initView can already use the bound fields. findViewById and
 * findViewGroupById search only inside mView, so they work only once onCreateView has run. The
 * loading dialog is built on first use with the context saved in onAttach and is then reused.
 */
package com.app.fire;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.fire.home.widget.LoadingDialog;

import butterknife.ButterKnife;

/**
 * Base of the tab and page fragments: inflates getContentViewLayoutID into mView, binds the
 * @Bind fields against it, then runs initView.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Null until onCreateView, so the find helpers throw if called before it.
     */
    protected View mView;
    protected Context context;
    private LoadingDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        mView = inflater.inflate(getContentViewLayoutID(), container, false);
        ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initView();

    public View findViewById(int id) {
        return mView.findViewById(id);
    }

    public ViewGroup findViewGroupById(int id) {
        return (ViewGroup) mView.findViewById(id);
    }

    public void showLoading() {
        // Created once and reused, so repeated calls show the same dialog.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context, true);
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        // Does nothing if the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
