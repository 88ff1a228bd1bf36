/*
 * Wraps an AlertDialog that shows the five-row dialog_qingjiatype layout as a pick list. Each row
 * reports its own fixed string through OnQingjiaListener and then dismisses. The row labels are
 * left as the layout defines them, so the displayed text and the reported string come from
 * different places. Build the dialog with the constructor and then call show(), which installs the
 * inflated view and sets the width.
 */
package com.app.fire.known.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.fire.R;

public class QingjiaTypeDialog implements View.OnClickListener
{
    /**
     * 对话框实例*/
    private Dialog mDialog;
    /**
     * 这个对话框所绑定的activity对象*/
    private Activity context;
    /**
     * dialog的UI资源层次结构*/
    View v;
    private TextView c1,c2,c3,c4,c5;
    /**
     * Every row handler reads this field at tap time, so a later setQingjiaTypeListener call
     * redirects subsequent picks.
     */
    private OnQingjiaListener listener;

    /**
     * 定义对外的dialog点击事件监听器
     * */
    public interface OnQingjiaListener
    {
        public void onQingjia(String type);
    }

    /**
     * 设置dialog点击事件监听器*/
    public void setQingjiaTypeListener(OnQingjiaListener listener)
    {
        this.listener = listener;
    }
    /**
     * 构造函数*/
    public QingjiaTypeDialog(Activity context, final OnQingjiaListener qingjiaListener)
    {
        this.context = context;//context环境
        this.listener = qingjiaListener;

        // The view is inflated without a parent and attached only in show(). The layout root must
        // be a RelativeLayout for this cast to succeed.
        v = (RelativeLayout) LayoutInflater.from(context).inflate(
                R.layout.dialog_qingjiatype, null);

        mDialog = new AlertDialog.Builder(context).create();
        // Window features must be requested before content is set, which happens later in show().
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(true); // 点击对话框以外的地方时取消

        c1 = (TextView) v.findViewById(R.id.tv_shijia);
        c2 = (TextView) v.findViewById(R.id.tv_hunjia);
        c3 = (TextView) v.findViewById(R.id.tv_bingjia);
        c4 = (TextView) v.findViewById(R.id.tv_shangjia);
        c5 = (TextView) v.findViewById(R.id.tv_more);
        // Unlike the row texts, which come from the layout, the string passed here is fixed in
        // code.
        c1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The listener is called before dismiss(), so it sees the dialog still showing.
                listener.onQingjia("事假");
                dismiss();
            }
        });
        // The handlers are attached out of row order (c1, c3, c2, c4, c5); the pairing of row to
        // string is what matters, not the order.
        c3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                listener.onQingjia("病假");
                dismiss();
            }
        });
        c2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                listener.onQingjia("婚假");
                dismiss();
            }
        });
        c4.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                listener.onQingjia("伤假");
                dismiss();
            }
        });
        c5.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                listener.onQingjia("其他");
                dismiss();
            }
        });



    }

    /**
     * 取消对话框*/
    public void dismiss()
    {
        mDialog.dismiss();
    }

    /**
     * 显示对话框*/
    @SuppressWarnings("deprecation")
    public void show()
    {
        // show() runs first so the AlertDialog sets up its window; setContentView then swaps in
        // the inflated layout.
        mDialog.show();
        mDialog.getWindow().setContentView(v);
        WindowManager windowManager = context.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        // Width is the display width minus 430 px; for example, a 1440 px display gives 1010 px.
        lp.width = (int) (display.getWidth() - 430); // 设置宽度
        mDialog.getWindow().setAttributes(lp);
    }



    /**
     * 点击后就消失
     * */
    @Override
    public void onClick(View v)
    {
        // Any click delivered to this object directly closes the dialog without notifying the
        // listener.
        dismiss();
    }
}
