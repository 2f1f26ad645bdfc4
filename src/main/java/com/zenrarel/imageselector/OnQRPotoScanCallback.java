/*
 * Scan callback: onCompleted with the result and an isSmall flag, plus onCancel and onError.
 */
package com.zenrarel.imageselector;

public interface OnQRPotoScanCallback<T> {

    void onCompleted(T t, boolean isSmall);

    void onCancel();

    void onError(Throwable throwable);

}
