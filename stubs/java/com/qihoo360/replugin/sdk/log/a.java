// Stand-in for the RePlugin SDK's queue consumer (obfuscated name kept): takes items from the
// queue forever and hands each to a(item). The queue is field a, also used as the pause monitor.
package com.qihoo360.replugin.sdk.log;

import java.util.concurrent.BlockingQueue;

public abstract class a<T> implements Runnable {
    protected final BlockingQueue<T> a;

    public a(BlockingQueue<T> queue) {
        a = queue;
    }

    protected abstract void a(T item);

    @Override
    public void run() {
        try {
            while (!Thread.currentThread().isInterrupted()) {
                a(a.take());
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
