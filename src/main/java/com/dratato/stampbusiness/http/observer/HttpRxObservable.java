/*
 * Builds the common request pipeline: ServerResultFunction unwraps each response,
 * HttpResultFunction replaces errors with ExceptionEngine's exceptions, work is subscribed on the
 * IO scheduler, and results are delivered on the Android main thread. The overloads differ only in
 * how they bind the stream to a lifecycle provider: until its default end event, or until a given
 * Activity or Fragment event. A null provider falls back to the unbound pipeline. The string
 * argument is the tag that ServerResultFunction passes to the local update.
 */
package com.dratato.stampbusiness.http.observer;

import com.alibaba.fastjson.JSON;
import com.dratato.stampbusiness.http.function.HttpResultFunction;
import com.dratato.stampbusiness.http.function.ServerResultFunction;
import com.dratato.stampbusiness.http.retrofit.HttpResponseBody;
import com.dratato.stampbusiness.utils.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class HttpRxObservable {

    public static Observable getObservable(Observable<HttpResponseBody> observable, String getMap) {

        // onErrorResumeNext comes after map, so ServerExceptions thrown while unwrapping are
        // converted as well; subscribeOn moves the upstream network call to IO wherever it sits in
        // the chain.
        return observable.map(new ServerResultFunction(getMap)).onErrorResumeNext(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 绑定生命周期管理
     */

    public static Observable getObservable(Observable<HttpResponseBody> observable, LifecycleProvider lifecycleProvider, String s) {
        if (lifecycleProvider != null) {
            // compose sits between map and onErrorResumeNext, so the lifecycle transformer can end
            // the stream when the provider reaches its matching end event, before any error
            // conversion.
            return observable.map(new ServerResultFunction(s)).compose(lifecycleProvider.<HttpResponseBody>bindToLifecycle())
                    .onErrorResumeNext(new HttpResultFunction<>())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        } else {
            return getObservable(observable, s);
        }
    }

    /**
     * 绑定Activity生命周期管理
     */
    public static Observable getObservable(Observable<HttpResponseBody> observable, LifecycleProvider<ActivityEvent> lifecycleProvider,
                                           ActivityEvent event, String s) {
        if (lifecycleProvider != null) {
            // bindUntilEvent ends the stream once the Activity emits this specific event, rather
            // than the event paired with the state at subscription.
            return observable.map(new ServerResultFunction(s)).compose(lifecycleProvider.bindUntilEvent(event))
                    .onErrorResumeNext(new HttpResultFunction<>())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        } else {
            return getObservable(observable, s);
        }
    }

    /**
     * 绑定fragment生命周期管理
     */
    public static Observable getObservable(Observable<HttpResponseBody> observable, LifecycleProvider<FragmentEvent> lifecycleProvider,
                                           FragmentEvent event, String s) {
        if (lifecycleProvider != null) {
            return observable.map(new ServerResultFunction(s)).compose(lifecycleProvider.bindUntilEvent(event))
                    .onErrorResumeNext(new HttpResultFunction<>())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        } else {
            return getObservable(observable, s);
        }
    }

    /**
     * Writes the parameters as fastjson text through LogUtils.e; for a null or empty map, the bare
     * prefix is logged before the serialized line.
     */
    private static void showLog(Map<String, Object> map) {
        if (map == null || map.size() == 0)
            LogUtils.e("[http request]:");
        LogUtils.e("[http request]:" + JSON.toJSONString(map));
    }
}
