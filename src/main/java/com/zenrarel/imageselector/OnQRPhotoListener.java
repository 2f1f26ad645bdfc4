/*
 * Adapter for OnQRPotoScanCallback whose onCancel, onError and onManual do nothing, so subclasses
 * only need to implement onCompleted.
 */
package com.zenrarel.imageselector;

import android.content.Intent;

public abstract class OnQRPhotoListener<T> implements OnQRPotoScanCallback<T> {
    @Override
    public void onCancel() {

    }

    @Override
    public void onError(Throwable e) {

    }

    public void onManual(int code, int reqGpsCode, Intent data) {

    }
}
