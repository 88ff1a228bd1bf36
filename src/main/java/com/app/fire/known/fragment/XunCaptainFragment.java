/*
 * Fragment that inflates fragment_xun_captain. Its four @Bind fields are filled by
 * XunCaptainFragment$$ViewBinder, and initView adds no behaviour of its own.
 */
package com.app.fire.known.fragment;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.app.fire.BaseFragment;
import com.app.fire.R;

public class XunCaptainFragment extends BaseFragment {

    @Bind(R.id.ly1)
    LinearLayout ly1;
    @Bind(R.id.list)
    ListView list;

    @Bind(R.id.tv_record)
    TextView tv_record;

    @Bind(R.id.tv_history)
    TextView tv_history;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_xun_captain;
    }

    @Override
    protected void initView() {

    }
}
