/*
 * Tag-keyed contract for adding, removing and cancelling RxJava subscriptions.
 */
package com.dratato.stampbusiness.http.retrofit;

import io.reactivex.disposables.Disposable;

public interface RxActionManager<T> {
    void add(T tag, Disposable disposable);

    void remove(T tag);

    void cancel(T tag);
}
