/*
 * Keeps one shared instance that opens a certificate camera screen for a chosen mask type and
 * turns the returned activity result into callback calls. Callers set the activity with with(),
 * set the callback with setCallback(), call startPhotograph(), and must forward the host
 * activity's onActivityResult here. The waiting flag ties the two halves together: a start sets
 * it, and the first result after that clears it, so later results are ignored until the next
 * start. Because context and callback are fields on the shared instance, a later with() or
 * setCallback() replaces them for any result still pending.
 */
package com.tool.component.baidu;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.ocr.ui.camera.Camera2Activity;
import com.tool.component.utils.FileUtil;
import com.zenrarel.imageselector.ImageUtlis;
import com.zenrarel.imageselector.OnQRPotoScanCallback;

public class BaiduPhotoManager extends BaiduSreanStrategy{

    /*车辆扫描相关信息 START*/
    public static final int MASK_TYPE_ID_BUSINESS=1000;
    /**
     * Each MASK_TYPE_ID value is passed unchanged to Camera2Activity.openCertificateCamera by
     * startPhotograph; the values run from 1000 to 13000 in steps of 1000.
     */
    public static final int MASK_TYPE_ID_DRIVERS_LEFT=2000;
    public static final int MASK_TYPE_ID_DRIVERS_RIGHT=3000;
    public static final int MASK_TYPE_ID_FRONT=4000;
    public static final int MASK_TYPE_ID_BEHIND=5000;
    public static final int MASK_TYPE_ID_QUALIFICATION_CERTIFICATE=6000;
    public static final int MASK_TYPE_ID_ROAD_CERTIFICATE=7000;
    public static final int MASK_TYPE_ID_ROAD_LICENSE_CERTIFICATE_P1=8000;
    public static final int MASK_TYPE_ID_ROAD_LICENSE_CERTIFICATE_P2=9000;
    public static final int MASK_TYPE_ID_TRACTOR_DRIVING_LICENSE_LEFT=10000;
    public static final int MASK_TYPE_ID_TRACTOR_DRIVING_LICENSE_RIGHT=11000;
    public static final int MASK_TYPE_ID_TRAILER_PASS_LEFT=12000;
    public static final int MASK_TYPE_ID_TRAILER_PASS_RIGHT=13000;
    /*车辆扫描相关信息 END*/

    private static BaiduPhotoManager instance;
    /**
     * Set by with() and read by both startPhotograph and onActivityResult, so with() has to be
     * called before a photo is started.
     */
    private Activity context;
    private OnQRPotoScanCallback callback;
    /**
     * True only between a startPhotograph call and the next onActivityResult call.
     */
    private boolean waiting;

    private BaiduPhotoManager() {

    }

    /**
     * Creates the instance lazily while holding the class lock, so concurrent first calls still
     * get one object.
     */
    public static BaiduPhotoManager getInstance() {
        synchronized (BaiduPhotoManager.class) {
            if (instance == null) {
                instance = new BaiduPhotoManager();
            }
        }
        return instance;
    }

    public BaiduPhotoManager with(Activity context) {
        this.context = context;
        return this;
    }

    public BaiduPhotoManager setCallback(OnQRPotoScanCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * 开始拍照
     */
    @Override
    public void startPhotograph(int maskTypeId){
        // Set before the camera opens so the result that comes back is recognised as this
        // manager's.
        waiting = true;
        Camera2Activity.openCertificateCamera(context,maskTypeId);
    }

    /**
     * 处理返回结果
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the answer to this manager's own camera start is handled; album results routed here
        // are left to QRPhotoManager. RESULT_OK with null data fires no callback.
        if (!waiting) return;
        waiting = false;
        if(resultCode== Activity.RESULT_OK){
            if (data!=null){
                String result=Camera2Activity.getResult(data);
                // If the camera returns an empty path, the path of FileUtil.getSaveFile(context)
                // is reported instead.
                if(TextUtils.isEmpty(result)){
                    result=FileUtil.getSaveFile(context).getAbsolutePath();
                }
                if(callback!=null){
                    // The media scan and the completion call both happen only when a callback is
                    // set, so with no callback the photo is not scanned here.
                    ImageUtlis.ScannerByReceiver(context,result);
                    callback.onCompleted(result,true);
                }
            }
        }else if(resultCode==Activity.RESULT_CANCELED){
            if(callback!=null)callback.onCancel();
        }else{
            if(callback!=null)callback.onError(new Throwable("result is null"));
        }
    }


}
