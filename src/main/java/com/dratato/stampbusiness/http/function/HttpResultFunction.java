/*
 * Converts any upstream error into the exception built by ExceptionEngine.handleException,
 * re-emitted as an error Observable for onErrorResumeNext.
 */
package com.dratato.stampbusiness.http.function;

import com.dratato.stampbusiness.http.exception.ExceptionEngine;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class HttpResultFunction<T> implements Function<Throwable, Observable<T>> {
    public Observable<T> apply(Throwable throwable) throws Exception {
        return Observable.error(ExceptionEngine.handleException(throwable));
    }

}
