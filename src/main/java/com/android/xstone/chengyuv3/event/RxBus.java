/*
 * Process-wide event bus: post pushes any object into one shared subject, and toObservable filters
 * that stream by class. A PublishSubject delivers events only to current subscribers, so nothing
 * is replayed to a later one.
 */
package com.android.xstone.chengyuv3.event;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线：post 发送事件，toObservable 按类型订阅
 */
public class RxBus {

    private static volatile RxBus sInstance;
    private final Subject<Object> mBus;

    private RxBus() {
        // 线程安全：多个线程同时 post 时按顺序分发
        mBus = PublishSubject.create().toSerialized();
    }

    public static RxBus getInstance() {
        // Double-checked locking; the volatile field keeps another thread from seeing a half-built
        // instance.
        if (sInstance == null) {
            synchronized (RxBus.class) {
                if (sInstance == null) {
                    sInstance = new RxBus();
                }
            }
        }
        return sInstance;
    }

    /**
     * 发送事件
     */
    public void post(Object event) {
        mBus.onNext(event);
    }

    /**
     * 订阅某一类型的事件
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        return mBus.ofType(eventType);
    }
}
