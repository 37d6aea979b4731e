/*
 * Adapts an RxJava Observer into request callbacks keyed by a tag. On subscription the Disposable
 * is registered under that tag with the RxActionManagerImpl singleton. Each emitted item goes to
 * onSuccess, and each error is turned into an ApiException by ExceptionEngine before it reaches
 * the subclass's onError. The tag is the only key shared with that manager, so cancel and
 * isDisposed act on whatever entry onSubscribe stored.
 */
package com.dratato.stampbusiness.http.observer;

import com.dratato.stampbusiness.http.exception.ApiException;
import com.dratato.stampbusiness.http.exception.ExceptionEngine;
import com.dratato.stampbusiness.http.retrofit.HttpRequestListener;
import com.dratato.stampbusiness.http.retrofit.RxActionManagerImpl;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请求的观察者：订阅时按 tag 登记到 RxActionManagerImpl，以便用 cancel() 取消；
 * 结束（成功或失败）时注销，此后 isDisposed() 为 true。
 */
public abstract class HttpRxObserver<T> implements Observer<T>, HttpRequestListener {

    private final String mTag;

    public HttpRxObserver(String tag) {
        this.mTag = tag;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Registration happens before onStart, so a subclass can already cancel by tag from inside
        // onStart.
        RxActionManagerImpl.getInstance().add(mTag, d);
        onStart(d);
    }

    @Override
    public void onNext(T t) {
        // onSuccess runs once per emitted item, so a stream with several items calls it several
        // times. onComplete never calls it.
        onSuccess(t, mTag);
    }

    @Override
    public void onError(Throwable e) {
        // The entry is removed before the subclass callback runs, so it is gone even if that
        // callback throws.
        RxActionManagerImpl.getInstance().remove(mTag);
        onError(ExceptionEngine.handleException(e), mTag);
    }

    @Override
    public void onComplete() {
        RxActionManagerImpl.getInstance().remove(mTag);
    }

    @Override
    public void cancel() {
        RxActionManagerImpl.getInstance().cancel(mTag);
    }

    public boolean isDisposed() {
        return RxActionManagerImpl.getInstance().isDisposed(mTag);
    }

    protected abstract void onStart(Disposable disposable);

    protected abstract void onError(ApiException e, String tag);

    protected abstract void onSuccess(T response, String tag);
}
