/*
 * Routes events to receivers by tag through one shared instance. Each register call adds a new
 * PublishSubject to that tag's list and returns it. post pushes a value to every subject under the
 * tag, and unregister removes one, so a receiver sees only posts made after it registered.
 */
package com.tool.component.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RxBus {

    private HashMap<Object, List<Subject>> maps = new HashMap<>();
    private static volatile RxBus instance;

    private RxBus() {
    }

    public static RxBus get() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public <T> Observable<T> register(Object tag, Class<T> clazz) {
        List<Subject> list = maps.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            maps.put(tag, list);
        }
        Subject<T> subject = PublishSubject.create();
        list.add(subject);
        return subject;
    }

    public void unregister(Object tag, Observable observable) {
        List<Subject> list = maps.get(tag);
        if (list != null) {
            list.remove((Subject) observable);
            if (list.isEmpty()) {
                maps.remove(tag);
            }
        }
    }

    public void post(Object content) {
        // The tag is the content's simple class name, so a receiver must register with that exact
        // string, for example "LoginEvent" for a LoginEvent object.
        post(content.getClass().getSimpleName(), content);
    }

    @SuppressWarnings("unchecked")
    public void post(Object tag, Object content) {
        List<Subject> list = maps.get(tag);
        if (list != null && !list.isEmpty()) {
            // Iterates over a copy, so a receiver that unregisters inside onNext does not change
            // the list being walked.
            for (Subject s : new ArrayList<>(list)) {
                s.onNext(content);
            }
        }
    }
}
