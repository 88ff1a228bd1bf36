/*
 * A yes/no confirmation dialog built from dialog_end, with its message set in code. Each button
 * reports the fixed string "yes" or "no" to OnChooseCityListener and then dismisses. The
 * constructor builds the dialog and wires the buttons; show() then installs the inflated view and
 * sets the width. isShowing reports the state of the underlying Dialog.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.fire.R;

public class StartDialog implements View.OnClickListener
{
    private Dialog mDialog;
    private Activity context;
    View v;
    /**
     * Both button handlers read this field at tap time, so setOnChooseCityListener affects later
     * taps.
     */
    private OnChooseCityListener listener;
    private TextView yes,no;
    private String str;
    private TextView text;
    private  ImageView imageView;
    public void setOnChooseCityListener(OnChooseCityListener listener)
    {
        this.listener = listener;
    }

    public interface OnChooseCityListener
    {
        void onchooseCity(String str);
    }
    public StartDialog(Activity context, final OnChooseCityListener onChooseCityListener){
        this.context = context;
        this.listener = onChooseCityListener;
        // The root of dialog_end must be a LinearLayout for this cast; the view is attached only
        // in show().
        v = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_end, null);
        mDialog = new AlertDialog.Builder(context).create();
        // Window features must be requested before content is set, which happens in show().
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(true); // 点击对话框以外的地方时取消
        yes = (TextView)v.findViewById(R.id.tv_yes);
        no = (TextView)v.findViewById(R.id.tv_no);
        text = (TextView)v.findViewById(R.id.text);
        text.setText("确定发布警情吗");

       yes.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The listener is called before dismiss(), so it runs while the dialog is still
               // showing.
               listener.onchooseCity("yes");
               dismiss();
           }
       });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onchooseCity("no");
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
    public boolean isShowing(){
        return mDialog.isShowing();
    }
    @SuppressWarnings("deprecation")
    public void show(){
        mDialog.show();
        // Setting the content after show() replaces the AlertDialog's own views with the inflated
        // layout.
        mDialog.getWindow().setContentView(v);
        WindowManager windowManager = context.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        // Width is the display width minus 100 px; for example, 1080 px gives 980 px.
        lp.width = (int) (display.getWidth() - 100); // 设置宽度
        mDialog.getWindow().setAttributes(lp);
    }



    @Override
    public void onClick(View v)
    {
        // A click delivered to this object directly only dismisses; no answer is reported.
        dismiss();
    }
}
