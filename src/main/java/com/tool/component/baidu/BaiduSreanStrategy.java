package com.tool.component.baidu;

import android.content.Intent;

/**
 * 百度扫码策略
 */
abstract class BaiduSreanStrategy {

    /**
     * 传入相应的类型，开始扫描相关的证件
     */
    abstract void startPhotograph(int maskTypeId);

    /***
     * 返回
     */
    abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
