/*
 * Downloads an app update package to external storage, shows its progress in an ongoing
 * notification, then opens the system installer. updateVersion posts the notification, creates a
 * Handler on the calling thread and starts a worker thread that runs downLoadUpdate. The worker
 * writes progress into the shared rate field and sends REFRESH_VERSION messages. The handler reads
 * rate, refreshes the notification and, at 100, launches the install intent for the file at path.
 * If the download returns null, the notification is cancelled.
 */
package com.app.fire.person.http;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.app.fire.R;
import com.app.fire.person.model.VersionUpdateResponseModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class UpdateDownLoad {

	private String path;
	/**
	 * Percentage from 0 to 100, written by the download thread and read by the handler; 100 means
	 * the file is complete.
	 */
	private int rate;
	public final static int		REFRESH_VERSION				=	111;
	
	private static final int DOWNLOAD_NOTICE = 112;

	 /**
	  * Evaluated once, at class load, from the external storage root.
	  */
	 private static final String FILE_PATH = Environment.getExternalStorageDirectory()+"/Zs119/";
	private static final int		BUFFER_SIZE						=	512;
	
	/**
	 * Returns the saved file's path, or null on a non-200 status or an IOException. Any existing
	 * file with the same name is deleted first. Progress is measured against the declared size,
	 * not the real stream length. With size "2.5M" the expected length is 2621440 bytes, so after
	 * 1310720 bytes rate is 50.
	 */
	public final String downLoadUpdate(final VersionUpdateResponseModel.ClientUpgrade upgrade,final Handler handler) {
			long fileSize = caluateFileSize(upgrade.size);
			upgrade.fileSize = fileSize;
			HttpClient httpClient = new DefaultHttpClient();
			HttpGet httpGet = new HttpGet(upgrade.downloadUrl);

			HttpResponse httpResponse = null;
			FileOutputStream fos = null;
			InputStream is = null;
			try {
				httpResponse = httpClient.execute(httpGet);
				if (httpResponse.getStatusLine().getStatusCode() == 200) {

					path = FILE_PATH + upgrade.packageName;

					File file = new File(FILE_PATH);
					if (!file.exists()) {
						file.mkdirs();
					}
					File imageFile = new File(path);

					if (imageFile.exists()) {
						imageFile.delete();
					}
					imageFile.createNewFile();

					fos = new FileOutputStream(imageFile);
					is = httpResponse.getEntity().getContent();

					byte[] buffer = new byte[BUFFER_SIZE];
					int len = 0;
					long tempRate = 0;
					while ((len = is.read(buffer)) != -1) {
						fos.write(buffer, 0, len);
						tempRate += len;
						int ratequan =(int) (100 * tempRate / upgrade.fileSize);
						// completion (100) is reported only after the stream has been fully written
						if (ratequan >= 100) {
							setRate(99);
						}else{
							setRate(ratequan);
						}
						handler.sendEmptyMessage(REFRESH_VERSION);
					}
					fos.flush();
					
					// Only this step sets 100, which the handler treats as finished and answers by
					// starting the install.
					setRate(100);
					handler.sendEmptyMessage(REFRESH_VERSION);
					
					return path;
				}else{
					return null;
				}
				
			} catch (IOException e) {
				e.printStackTrace();
			}finally{
				try {
					if (is != null) {
						is.close();
					}
					if (fos != null) {
						fos.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return null;
		}
	
	
	/**
	 * The Handler takes the calling thread's Looper, so this must run on a thread that has one.
	 */
	public void updateVersion(final VersionUpdateResponseModel.ClientUpgrade upgrade,final Context mContext) {
		final Notification notification = new Notification(R.drawable.ic_launcher, "正在下载...", System.currentTimeMillis());
		notification.flags = Notification.FLAG_ONGOING_EVENT;
		final RemoteViews contentView = new RemoteViews(mContext.getPackageName(), R.layout.notify_download);
		notification.contentView = contentView;
		
		final NotificationManager nManager = (NotificationManager) mContext
				.getSystemService(Context.NOTIFICATION_SERVICE);
		nManager.notify(DOWNLOAD_NOTICE, notification);
		
		final Handler handler = new Handler() {
			int rate = 0;
			boolean isFinish = false;

			public void dispatchMessage(Message msg) {
				super.dispatchMessage(msg);
				switch (msg.what) {
				case REFRESH_VERSION:
					// isFinish makes the toast and the installer launch happen once, even if more
					// messages arrive.
					if (!isFinish) {
						if (getRate() >= 100) {
							Toast.makeText(mContext, "应用更新下载完成，请继续安装应用！", Toast.LENGTH_SHORT).show();
							isFinish = true;
							updateNotification(100);

							// path is set by downLoadUpdate before rate can reach 100, so it is
							// available here.
							Uri uri = Uri.fromFile(new File(getPath()));
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent.setDataAndType(uri, "application/vnd.android.package-archive");
							mContext.startActivity(intent);
						} else {
							// The handler's own rate field keeps the last value shown, so the
							// notification is redrawn only when progress changes.
							if (rate != getRate()) {
								updateNotification(getRate());
							}

						}
					}
					break;
				}

			}

			private void updateNotification(int progress) {
				if (progress == 100) {
					contentView.setTextViewText(R.id.downloading_text, "下载完成");
				}
				contentView.setProgressBar(R.id.progressbar_download, 100, progress, false);
				contentView.setTextViewText(R.id.text_rate, progress + "%");
				nManager.notify(DOWNLOAD_NOTICE, notification);
				rate = getRate();
			}
		};

		new Thread(new Runnable() {
			@Override
			public void run() {
				if (downLoadUpdate(upgrade,handler) == null) {
					nManager.cancel(DOWNLOAD_NOTICE);
				}
			}
		}).start();
	}
	
	
	
	
	public int getRate() {
		return rate;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * Drops the last character as a unit suffix and reads the rest as megabytes: "2.5M" becomes
	 * 2.5 * 1024 * 1024 = 2621440. An empty string throws StringIndexOutOfBoundsException, and
	 * text that is not a number after the cut throws NumberFormatException.
	 */
	public static long caluateFileSize(String size) {

		String sizeNum = size.substring(0, size.length() - 1);
		Double d = new Double(sizeNum);
		d = d * 1024 * 1024;

		return d.longValue();
	}
	
	
}
