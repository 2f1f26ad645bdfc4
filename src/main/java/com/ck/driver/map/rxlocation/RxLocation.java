/*
 * Wraps a location client in an Observable built from a Builder. The Builder fills one client
 * option and a timeout, and build hands both to RxLocation. Each subscription to locate creates,
 * starts and, when the stream ends, destroys its own client. Fixes with a success code are
 * emitted, and the first failing code ends the stream.
 */
package com.ck.driver.map.rxlocation;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import io.reactivex.Observable;

/**
 * Location fixes as an Observable. A once-location stream ends after its fix; otherwise it keeps
 * giving fixes every interval until disposed. A failed fix ends the stream with its error text,
 * and so does the timeout when no first fix arrives in time.
 */
public class RxLocation {
    private final AMapLocationClientOption option;
    private final long timeout;

    private RxLocation(Builder builder) {
        option = builder.option;
        timeout = builder.timeout;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Cold: nothing starts until subscribed, and two subscribers run two separate clients.
     */
    public Observable<AMapLocation> locate(Context context) {
        Observable<AMapLocation> fixes = Observable.create(emitter -> {
            AMapLocationClient client = new AMapLocationClient(context);
            client.setLocationOption(option);
            client.setLocationListener(location -> {
                if (location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                    // tryOnError drops the error rather than crashing when the subscriber has
                    // already gone; the return keeps the failed fix from being emitted.
                    emitter.tryOnError(new Exception(location.getErrorInfo()));
                    return;
                }
                emitter.onNext(location);
                // Continuous mode never completes here; it ends only by error, timeout or
                // disposal.
                if (option.isOnceLocation()) {
                    emitter.onComplete();
                }
            });
            // Destroying the client in the cancellable stops updates whether the stream completes,
            // errors or is disposed.
            emitter.setCancellable(client::onDestroy);
            client.startLocation();
        });
        // A timeout of zero or less means no timeout at all.
        if (timeout <= 0) {
            return fixes;
        }
        // The timer covers only the first fix; each later fix gets Observable.never(), so gaps
        // between later fixes are unbounded. With timeout 8000 and no fix within 8 s, subscribers
        // get the TimeoutException.
        return fixes.timeout(Observable.timer(timeout, TimeUnit.MILLISECONDS), fix -> Observable.never(),
                Observable.error(new TimeoutException("定位超时")));
    }

    public static class Builder {
        /**
         * The built RxLocation keeps this same option object, so setters called after build also
         * change it.
         */
        private final AMapLocationClientOption option = new AMapLocationClientOption();
        private long timeout;

        public Builder mode(AMapLocationClientOption.AMapLocationMode mode) {
            option.setLocationMode(mode);
            return this;
        }

        public Builder setInterval(long interval) {
            option.setInterval(interval);
            return this;
        }

        public Builder setOnceLocation(boolean once) {
            option.setOnceLocation(once);
            return this;
        }

        public Builder cache(boolean cache) {
            option.setLocationCacheEnable(cache);
            return this;
        }

        /** The platform gives its latest fix either way. */
        public Builder onceLocationLatest(boolean latest) {
            return this;
        }

        public Builder needAddress(boolean needAddress) {
            option.setNeedAddress(needAddress);
            return this;
        }

        public Builder mockEnable(boolean mockEnable) {
            option.setMockEnable(mockEnable);
            return this;
        }

        public Builder wifiScan(boolean wifiScan) {
            option.setWifiActiveScan(wifiScan);
            return this;
        }

        /** Milliseconds to wait for the first fix. */
        public Builder timeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public RxLocation build() {
            return new RxLocation(this);
        }
    }
}
