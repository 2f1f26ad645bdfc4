package com.zenrarel.imageselector;

import android.content.Intent;

/**
 * These methods are package-private, so subclasses must live in com.zenrarel.imageselector.
 */
public abstract class IQRSreanStrategy {

    abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    abstract void startPhotoCamera(int code);

    abstract void startPhotograph(int code);

}
