/*
 * A process-wide singleton maps tags to Disposables. cancel disposes a tag's subscription and
 * drops its entry, while remove drops the entry without disposing it. isDisposed reports an
 * unknown tag as already disposed.
 */
package com.dratato.stampbusiness.http.retrofit;

import android.util.ArrayMap;

import io.reactivex.disposables.Disposable;

public class RxActionManagerImpl implements RxActionManager<Object> {
    /**
     * volatile lets the double-checked lazy init in getInstance publish a fully constructed
     * instance.
     */
    private static volatile RxActionManagerImpl mInstance;

    private ArrayMap<Object, Disposable> mMaps;

    public static RxActionManagerImpl getInstance() {
        if (mInstance == null) {
            synchronized (RxActionManagerImpl.class) {
                if (mInstance == null) {
                    mInstance = new RxActionManagerImpl();

                }
            }
        }
        return mInstance;
    }


    private RxActionManagerImpl() {
        mMaps = new ArrayMap<>();
    }

    @Override
    public void add(Object tag, Disposable disposable) {
        // Adding under an existing tag replaces the stored Disposable without disposing the old
        // one.
        mMaps.put(tag, disposable);
    }

    @Override
    public void remove(Object tag) {
        if (mMaps.isEmpty())
            return;
        mMaps.remove(tag);
    }

    @Override
    public void cancel(Object tag) {
        if (mMaps.isEmpty())
            return;
        if (mMaps.get(tag) == null)
            return;
        // Disposes only while still active, then always drops the entry, so a second cancel for
        // the same tag returns at the null check.
        if (!mMaps.get(tag).isDisposed()) {
            mMaps.get(tag).dispose();
        }
        mMaps.remove(tag);
    }

    public boolean isDisposed(Object tag) {
        if (mMaps.isEmpty() || mMaps.get(tag) == null) {
            return true;
        }

        return mMaps.get(tag).isDisposed();
    }
}
