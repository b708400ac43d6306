/*
 * Implements a process-wide event bus. post and postEmpty push an RxEvent, which carries a code
 * and a payload, into one shared serialized PublishSubject. For each @Subscribe method, register
 * builds a SubscriberHandler and its own Flowable. That Flowable keeps events whose code and
 * payload type match, unwraps the payload, moves to the handler's scheduler and hands the payload
 * to dispatch, which invokes the method. Three maps track types, handlers and Disposables, so
 * unregister can dispose the subscriptions and drop the handlers. Events posted before register
 * are not received, because a PublishSubject emits only to current observers.
 */
package com.lannetia.utilslibrary.rxbus;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/*
  @describe    线程模式只有 是否主线程  异步     当前线程
 */
public class RxBus {

    // 按观察者存储其订阅
    private Map<Object, List<Disposable>> subscriptionsBySubscriber;

    /**
     * The event types each registered object listens for, without duplicates. unregister walks
     * this list, so an object absent here is treated as not registered.
     */
    private Map<Object, List<Class>> typesByTarget;

    //保存了相同事件的所有订阅者
    private Map<Class, List<SubscriberHandler>> handlersByType;

    /**
     * Receives every RxEvent from post and postEmpty. toSerialized lets several threads call
     * onNext without overlapping emissions.
     */
    private final Subject<Object> subject;

    // 唯一的RxBus实例。
    private static volatile RxBus instance;


    private RxBus() {
        subscriptionsBySubscriber = new HashMap<>();
        typesByTarget = new HashMap<>();
        handlersByType = new HashMap<>();
        subject = PublishSubject.create().toSerialized();
    }

    /**
     * 解绑该订阅者的方法。
     */
    public void unregister(Object subscriber) {
        // Does nothing for an object that was never registered or was already unregistered.
        List<Class> subscribedTypes = typesByTarget.get(subscriber);
        if (subscribedTypes != null) {
            for (Class eventType : subscribedTypes) {

                // Disposes every subscription stored under the subscriber. subscribeHandler keys
                // them by instance, so other instances of its class keep theirs.
                disposeSubscriptions(subscriber);
                removeHandlers(subscriber, eventType);
            }
            typesByTarget.remove(subscriber);
        }
    }

    /**
     * 单例 获取rxbus实例
     */

    public static RxBus getInstance() {
        // Reads the volatile field once into a local and rechecks it inside the lock, so at most
        // one RxBus is created even when several threads make the first call together.
        RxBus result = instance;
        //第一次检查实例，不存在就加锁处理
        if (result == null) {
            synchronized (RxBus.class) {
                result = instance;
                //再次检查实例，因为可能其他线程已经锁的时候创建了实例
                if (result == null) {
                    result = new RxBus();
                    instance = result;
                }
            }
        }
        return result;
    }

    /**
     * Disposes and removes each live Disposable. Null or already disposed entries are skipped and
     * stay in the list. unregister calls this once per event type, so every call after the first
     * finds only the skipped entries.
     */
    private void disposeSubscriptions(Object subscriber) {
        List<Disposable> subscriptions = subscriptionsBySubscriber.get(subscriber);
        if (subscriptions != null) {
            Iterator<Disposable> iterator = subscriptions.iterator();
            while (iterator.hasNext()) {
                Disposable subscription = iterator.next();
                if (subscription == null || subscription.isDisposed()) {
                    continue;
                }
                subscription.dispose();
                iterator.remove();
            }
        }
    }

    /**
     * 获取指定类型的事件
     *
     * @param eventType 自定义事件类型
     */
    private <T> Flowable<T> eventsOf(final Class<T> eventType) {
        // post wraps every payload in an RxEvent, so this takes the code path with no code filter.
        return eventsOfCode(-1, eventType);
    }

    /**
     * 携带指定code类事件
     *
     * @param code      定义事件code类型
     * @param eventType 自定义事件类型
     */

    private <T> Flowable<T> eventsOfCode(final int code, final Class<T> eventType) {
        // BUFFER holds, without bound, every event a slow handler has not consumed yet. Example: a
        // String handler with code 5 gets post(5, "a") but not post(3, "a") or post(5, 1). With
        // code -1 it gets both String posts.
        return subject.toFlowable(BackpressureStrategy.BUFFER)
                .ofType(RxEvent.class)
                .filter(new EventMatcher(this, code, eventType))
                .map(new PayloadExtractor(this))
                .cast(eventType);
    }


    /**
     * 删除该事件类型下该订阅者的处理方法
     *
     * @param subscriber
     * @param eventType
     */
    private void removeHandlers(Object subscriber, Class eventType) {
        // Removes every entry for this subscriber under the type, compared by equals. The list
        // stays in the map even when it is empty.
        List<SubscriberHandler> subscriberMethods = handlersByType.get(eventType);
        if (subscriberMethods != null) {
            Iterator<SubscriberHandler> iterator = subscriberMethods.iterator();
            while (iterator.hasNext()) {
                SubscriberHandler wrapper = iterator.next();
                if (wrapper.subscriber.equals(subscriber)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 注册订阅者，处理带注解且只有一个参数或没有参数的方法
     *
     * @param subscriber 注册的元素
     */
    public void register(Object subscriber) {
        //获取注册类中声明的方法。
        Method[] methods = subscriber.getClass().getDeclaredMethods();
        // getDeclaredMethods gives only methods declared on the subscriber's own class, private
        // ones included, so annotated superclass methods are not registered. Methods with two or
        // more parameters are skipped.
        for (Method method : methods) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                if (parameterTypes != null && parameterTypes.length == 1) {
                    //注解是 1个参数 存放
                    Class<?> eventType = parameterTypes[0];
                    addRegisteredType(subscriber, eventType);
                    int code = method.getAnnotation(Subscribe.class).code();
                    ThreadMode threadMode = method.getAnnotation(Subscribe.class).threadMode();
                    SubscriberHandler
                            handler = new SubscriberHandler(subscriber, method, eventType, code, threadMode);
                    addHandler(eventType, handler);
                    // Each register call subscribes anew for every annotated method, even when the
                    // same object was registered before.
                    subscribeHandler(handler);
                } else if (parameterTypes == null || parameterTypes.length == 0) {
                    // A no-argument method is bound to EmptyEvent, so it runs for postEmpty and
                    // for any post whose payload is an EmptyEvent.
                    addRegisteredType(subscriber, EmptyEvent.class);
                    Class<EmptyEvent> event = EmptyEvent.class;
                    int code = method.getAnnotation(Subscribe.class).code();
                    ThreadMode threadMode = method.getAnnotation(Subscribe.class).threadMode();
                    SubscriberHandler
                            handler = new SubscriberHandler(subscriber, method, event, code, threadMode);
                    addHandler(EmptyEvent.class, handler);
                    subscribeHandler(handler);

                }
            }
        }
    }

    // 为单个对象添加事件类型，防止重复添加，检查下，有就不添加，没有就添加到list中
    private void addRegisteredType(Object target, Class type) {
        List<Class> types = typesByTarget.get(target);
        if (types == null) {
            types = new ArrayList<>();
            typesByTarget.put(target, types);
        }
        if (!types.contains(type)) {
            types.add(type);
        }
    }

    private void addHandler(Class type, SubscriberHandler handler) {
        List<SubscriberHandler> handlers = handlersByType.get(type);
        if (handlers == null) {
            handlers = new ArrayList<>();
            handlersByType.put(type, handlers);
        }
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    /**
     * 缓存该订阅
     *
     * @param subscriber
     * @param disposable
     */
    private void addDisposable(Object subscriber, Disposable disposable) {
        List<Disposable> disposables = subscriptionsBySubscriber.get(subscriber);
        if (disposables == null) {
            disposables = new ArrayList<>();
            subscriptionsBySubscriber.put(subscriber, disposables);
        }
        if (!disposables.contains(disposable)) {
            disposables.add(disposable);
        }
    }

    /**
     * 订阅handler
     *
     * @param handler
     */
    private void subscribeHandler(SubscriberHandler handler) {
        Flowable flowable;

        int eventCode = handler.code;
        if (eventCode == -1) {
            flowable = eventsOf(handler.eventType);
        } else {
            flowable = eventsOfCode(eventCode, handler.eventType);
        }

        flowable = applyThreadMode(flowable, handler);

        // The subscription is live from here, so each matching post reaches EventConsumer on the
        // chosen scheduler.
        Disposable disposable = flowable.subscribe(new EventConsumer(this, handler));

        // Stored under the subscriber, because unregister disposes through
        // disposeSubscriptions(subscriber).
        addDisposable(handler.subscriber, disposable);
    }

    /**
     * CURRENT_THREAD uses trampoline, so the handler runs on the thread that called post.
     * NEW_THREAD runs on a new thread from Schedulers.newThread. MAIN delivers on the Android main
     * thread. A ThreadMode not listed here makes register throw IllegalStateException.
     */
    private Flowable applyThreadMode(Flowable flowable, SubscriberHandler handler) {
        Scheduler scheduler;
        switch (handler.threadMode) {
            case MAIN:
                scheduler = AndroidSchedulers.mainThread();
                break;
            case CURRENT_THREAD:
                scheduler = Schedulers.trampoline();
                break;
            case NEW_THREAD:
                scheduler = Schedulers.newThread();
                break;
            default:
                throw new IllegalStateException("Unknown thread mode: " + handler.threadMode);
        }
        return flowable.observeOn(scheduler);
    }

    // 分派
    void dispatch(SubscriberHandler sender, Object event) {
        // Handlers are looked up by the payload's exact runtime class, and only the entry whose
        // subscriber and method equal the sender's is invoked. A handler already removed by
        // unregister is no longer found, so an event still queued for it is dropped.
        Class eventType = event.getClass();
        List<SubscriberHandler> handlers = handlersByType.get(eventType);
        if (handlers == null || handlers.size() <= 0) {
            return;
        }
        for (SubscriberHandler mSubscriberMethod : handlers) {
            Subscribe subscribe = mSubscriberMethod.method.getAnnotation(Subscribe.class);
            int code = subscribe.code();
            if (code == sender.code && sender.subscriber.equals(mSubscriberMethod.subscriber)) {
                if (sender.method.equals(mSubscriberMethod.method)) {
                    mSubscriberMethod.invoke(event);
                }
            }
        }
    }

    /**
     * 发送事件
     *
     * @param object
     */

    public void post(int code, Object object) {
        // Example: post(2, user) reaches handlers declared with code 2 or left at -1 whose
        // parameter type accepts user's class. A null payload is wrapped but never passes
        // EventMatcher.
        subject.onNext(new RxEvent(code, object));
    }

    /**
     * 发送空事件
     */
    public void postEmpty(int code) {
        subject.onNext(new RxEvent(code, new EmptyEvent()));
    }

    /**
     * 定义封装事件的类,定义code主要是对不同来源，向同一类型事件做区分。
     */
    class RxEvent {
        /**
         * Private, so only post and postEmpty create events. As an inner class, each RxEvent also
         * holds the RxBus that made it.
         */
        private RxEvent(int code, Object object) {
            this.code = code;
            this.payload = object;
        }

        private int code;
        private Object payload;

        final int getCode() {
            return code;
        }

        final Object getPayload() {
            return payload;
        }
    }
}
