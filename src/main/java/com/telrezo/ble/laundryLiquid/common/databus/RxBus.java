/*
 * One shared bus carries producer results to registered objects. Each result is matched by its
 * runtime type against public methods that carry RegisterBus and take one parameter. An object
 * receives only results that arrive while it is registered.
 */
package com.telrezo.ble.laundryLiquid.common.databus;

import java.lang.reflect.Method;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import rx.functions.Func1;

/**
 * Runs each producer off the main thread and delivers its non-null result on the main thread to
 * every registered object's {@link RegisterBus} method whose parameter takes it.
 */
public class RxBus {

    public static final RxBus instance = new RxBus();

    /**
     * Copy-on-write, so deliver walks a snapshot, and a handler that registers or unregisters
     * during delivery causes no ConcurrentModificationException.
     */
    private final CopyOnWriteArrayList<Object> subscribers = new CopyOnWriteArrayList<>();

    public static RxBus getInstance() {
        return instance;
    }

    /**
     * addIfAbsent keeps one entry per object, so registering twice does not double its deliveries.
     */
    public void register(Object subscriber) {
        subscribers.addIfAbsent(subscriber);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(final Func1<? super Object, ?> producer) {
        // A null result completes the Maybe without delivering anything.
        Maybe.fromCallable(() -> producer.call(null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::deliver, Throwable::printStackTrace);
    }

    /**
     * process, provide and addProducer all behave exactly like post.
     */
    public void process(Func1<? super Object, ?> producer) {
        post(producer);
    }

    public void provide(Func1<? super Object, ?> producer) {
        post(producer);
    }

    public void addProducer(Func1<? super Object, ?> producer) {
        post(producer);
    }

    private void deliver(Object event) throws Exception {
        for (Object subscriber : subscribers) {
            for (Method method : subscriber.getClass().getMethods()) {
                // Class.isInstance is always false for a primitive type, so a handler must take a
                // reference type such as Integer to match.
                if (method.isAnnotationPresent(RegisterBus.class) && method.getParameterTypes().length == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    // An exception from a handler leaves deliver, so the remaining methods and
                    // subscribers miss that event.
                    method.invoke(subscriber, event);
                }
            }
        }
    }
}
