// Stand-in for AppUpdate (com.azhon.appupdate): downloads the given APK URL with HttpURLConnection on a background thread into the app's files directory, and toasts the outcome.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {

    private static DownloadManager sInstance;

    private final Context mContext;
    private String mApkName = "update.apk";
    private String mApkUrl;
    /** Kept for the notification icon; no notification is shown here, only toasts. */
    private int mSmallIcon;
    private volatile boolean mDownloading;

    private DownloadManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DownloadManager(context);
        }
        return sInstance;
    }

    public DownloadManager setApkName(String apkName) {
        mApkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        mApkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        mSmallIcon = smallIcon;
        return this;
    }

    public void download() {
        if (mDownloading) {
            toast("正在下载中");
            return;
        }
        if (mApkUrl == null || mApkUrl.isEmpty()) {
            toast("下载地址为空");
            return;
        }
        mDownloading = true;
        final String url = mApkUrl;
        // Saves into the files directory here; AppUpdate by default downloads into the app's
        // external cache directory.
        final File target = new File(mContext.getFilesDir(), mApkName);
        toast("开始下载");
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(30000);
                    int code = connection.getResponseCode();
                    if (code != HttpURLConnection.HTTP_OK) {
                        throw new java.io.IOException("HTTP " + code);
                    }
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                    // Only toasts the saved path; AppUpdate by default also opens the system
                    // installer for the finished APK.
                    toast("下载完成：" + target.getAbsolutePath());
                } catch (Exception e) {
                    target.delete();
                    toast("下载失败：" + e.getMessage());
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                    mDownloading = false;
                }
            }
        }).start();
    }

    private void toast(final String text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
