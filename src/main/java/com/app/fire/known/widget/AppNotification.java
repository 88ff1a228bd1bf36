/*
 * Builds and posts system notifications. pendingIntent wraps a target class into a PendingIntent
 * with a back stack, the two builder methods return a preconfigured NotificationCompat.Builder
 * that takes that PendingIntent, and showNotification posts a builder under an integer id. A
 * separate helper measures how wide text is drawn with a TextView's paint.
 */
package com.app.fire.known.widget;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.text.TextPaint;
import android.widget.TextView;

/**
 * 消息通知
 */
public class AppNotification {

    /**
     * 获取样式是大样式文本的通知
     * @param ctx 上下文
     * @param smallIcon 通知消息图标
     * @param ticker  通知内容
     * @param topTitle 消息标题
     * @param bottomContent 消息内容
     * @param large 大图标
     * @return
     */
    public static NotificationCompat.Builder bigTextNotification(Context ctx,int smallIcon,String ticker,String topTitle,String bottomContent,Bitmap large,PendingIntent pi){
        // Sets the time to now and auto-cancel on tap; BigTextStyle repeats bottomContent so the
        // expanded notification can show the full text that the single content line may cut off.
        NotificationCompat.Builder mBuilder=new NotificationCompat.Builder(ctx).
                setContentTitle(topTitle)
                .setWhen(System.currentTimeMillis())
                .setContentInfo("")
                .setSmallIcon(smallIcon)
                .setContentIntent(pi)
                .setContentText(bottomContent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(bottomContent))
                .setLargeIcon(large)
                .setAutoCancel(true)
                .setColor(Color.parseColor("#0C79D2"))
                .setTicker(ticker);
        return mBuilder;
    }

    public static NotificationCompat.Builder normalNotification(Context ctx,int smallIcon,String ticker,String topTitle,String bottomContent,Bitmap large,PendingIntent pi){
        // Sets the same fields as bigTextNotification, but without the big text style and without
        // auto-cancel, so tapping does not remove the notification.
        NotificationCompat.Builder mBuilder=new NotificationCompat.Builder(ctx).
                setContentTitle(topTitle)
                .setWhen(System.currentTimeMillis())
                .setContentText(bottomContent)
                .setContentInfo("")
                .setSmallIcon(smallIcon)
                .setContentIntent(pi)
                .setLargeIcon(large)
                .setColor(Color.parseColor("#0C79D2"))
                .setTicker(ticker);
        return mBuilder;
    }

    /** 发起通知**/
    public static void showNotification(Context context,int flag,NotificationCompat.Builder mBuilder){
        // Posting with an id already in use replaces that notification instead of adding a second
        // one.
        NotificationManager manager=(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(flag,mBuilder.build());
    }
    /**
     * 获取PendingIntent
     * @param context
     * @param classT Activity,Service类
     * @param bundle 组装的参数
     * @return
     */
    public static PendingIntent pendingIntent(Context context,Class classT,Bundle bundle) {
        // Extras are added only when bundle is non-null.
        Intent resultIntent = new Intent(context, classT);
        if (bundle != null) {
            resultIntent.putExtras(bundle);
        }
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // addParentStack adds the parent activities declared for classT in the manifest, so Back
        // from the opened screen goes to that parent.
        stackBuilder.addParentStack(classT);
        stackBuilder.addNextIntent(resultIntent);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent per target class and
        // overwrites its extras, so two notifications built for the same class both open with the
        // latest bundle.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        return resultPendingIntent;
    }

    public static void cancel(){

    }

    /**
     * 获取字符串的真实长度
     * @param textView
     * @param text
     * @return
     */
    public static float getTextViewLength(TextView textView, String text) {
        // Gives the width in pixels with the TextView's current font, size and style, not a
        // character count; the same text measures wider after a larger text size is set.
        TextPaint paint = textView.getPaint();
        // 得到使用该paint写上text的时候,像素为多少
        float textLength = paint.measureText(text);
        return textLength;
    }

}
