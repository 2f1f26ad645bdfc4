/*
 * Declares the model, view and presenter roles for loading, image upload and saving of driver
 * information. The presenter is the only caller of the model and the only one that calls back into
 * the view. Model methods report through a ResponseCallBack. The presenter turns those responses
 * into the view's success or message calls.
 */
package com.tool.module_me.mvp;

import com.tool.component.base.mvp.BaseModel;
import com.tool.component.base.mvp.BasePresenter;
import com.tool.component.base.mvp.BaseView;
import com.tool.component.model.DriverInfo;
import com.tool.module_me.model.OtherInfo;
import com.tool.net.BaseResponse;
import com.tool.net.work.ResponseCallBack;

/**
 * describe: 司机信息维护协议接口
 */
public interface EditContract {

    /**
     * Each method hands its result back asynchronously through the given callback rather than
     * returning it.
     */
    interface Model extends BaseModel {

        void getInfo(ResponseCallBack callBack);

        void uploadSucess(String userId, String type, String url, ResponseCallBack callBack);

        void saveInfoSucess(OtherInfo otherInfo, ResponseCallBack callBack);
    }

    /**
     * Methods the presenter calls once a request finishes. TogMsg carries the server message on
     * failure.
     */
    interface View extends BaseView {

        void TogMsg(String msg);

        void getInfoSucess(DriverInfo driverInfo);

        void uploadSucess(String type, String fileName);

        void saveInfoSucess(BaseResponse response);

    }

    /**
     * 业务调度层
     */
    abstract class Presenter extends BasePresenter<EditContract.Model, EditContract.View> {

        /**
         * Empty, so the presenter does no work when it starts.
         */
        @Override
        public void onStart() {

        }

        public abstract void getInfo();

        public abstract void uploadSucess(String type, String path, String extra);

        /**
         * Takes every editable value as a separate string. Empty ones are left out when the
         * request body is built.
         */
        public abstract void saveInfoSucess(String name, String phone, String idCard,
                                            String sex, String driverLicenseCode,
                                            String faceImgUrl, String originImgUrl, String emblemUrl,
                                            String driverLicenseUrl, String driverLicenseUrlBack, String qualificationUrl);
    }

}
