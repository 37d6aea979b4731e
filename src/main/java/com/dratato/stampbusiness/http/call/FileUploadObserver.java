/*
 * Turns an RxJava upload result into success and failure callbacks and reports progress. Request
 * bodies add their lengths through addContentLength when built and call onBytesWritten as bytes go
 * out. The running total becomes a percentage, which is posted to the main thread only when it
 * changes.
 */
package com.dratato.stampbusiness.http.call;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.observers.DefaultObserver;

/**
 * 上传的观察者：成功、失败和进度回调。
 * 同一次上传的各个 UploadFileRequestBody 把长度登记到这里，进度按全部内容计算，写完所有内容才到 100。
 */
public abstract class FileUploadObserver<T> extends DefaultObserver<T> {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private long totalLength;
    private long writtenLength;
    /**
     * Starts at -1 so the first computed value, even 0, is delivered.
     */
    private int lastProgress = -1;

    @Override
    public void onNext(T t) {
        onUpLoadSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onUpLoadFail(e);
    }

    /**
     * Nothing to do here, since onNext already reports success.
     */
    @Override
    public void onComplete() {
    }

    public abstract void onUpLoadSuccess(T t);

    public abstract void onUpLoadFail(Throwable e);

    /**
     * 进度 0~100
     */
    public abstract void onProgress(int progress);

    /**
     * 登记一段要上传的内容的长度
     */
    synchronized void addContentLength(long length) {
        totalLength += length;
    }

    /**
     * 又写出了 count 个字节
     */
    synchronized void onBytesWritten(long count) {
        writtenLength += count;
        onProgressChange(writtenLength, totalLength);
    }

    /**
     * 进度变化时在主线程回调 onProgress
     */
    public void onProgressChange(long bytesWritten, long contentLength) {
        // A total of zero or less, such as nothing registered, gives no progress instead of
        // dividing by zero.
        if (contentLength <= 0) {
            return;
        }
        // Example: 2,500 of 10,000 bytes gives 25; counts beyond the total are capped at 100.
        final int progress = (int) Math.min(100, bytesWritten * 100 / contentLength);
        if (progress == lastProgress) {
            return;
        }
        lastProgress = progress;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onProgress(progress);
            }
        });
    }
}
