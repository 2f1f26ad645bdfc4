package com.tool.mvp;

import com.tool.bean.Quality;
import com.tool.component.base.mvp.BaseModel;
import com.tool.component.base.mvp.BasePresenter;
import com.tool.component.base.mvp.BaseView;
import com.tool.net.BaseResponse;
import com.tool.net.work.ResponseCallBack;

/**
 * Binds one Model, View and Presenter for UploadVehicle; the Presenter reaches both through
 * BasePresenter's type parameters.
 */
public interface UploadVehicleContract {

    interface Model extends BaseModel {
        void InitLoad(String likenumber, ResponseCallBack responseCallBack);

        /**
         * Takes the key first and likeNumber second, the reverse of Presenter.UploadFile, so the
         * presenter swaps them when it calls this.
         */
        void UploadFile(String key, String likeNumber, String d, ResponseCallBack responseCallBack);

        /**
         * qualityId comes first here, while Presenter.delFile takes likeNumber first.
         */
        void delFile(String qualityId,String likeNumber, ResponseCallBack responseCallBack);

        void saveInfoSucess(String responseData, String type, String t, String vehicleId, String likeNumber, ResponseCallBack responseCallBack);
    }

    interface View extends BaseView {
        void InitLoad(BaseResponse response);

        void TogMsg(String message);

        void dissPopup();

        void loadingPopup(String loading);

        /**
         * Receives the likeNumber and image path the upload started with, plus the Quality parsed
         * from the response data.
         */
        void uploadSucess(String like, String logon,Quality quality);

        void delFileSucess(Quality id);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        @Override
        public void onStart() {
        }

        public abstract void InitLoad(String likenumber);

        public abstract void UploadFile(String likeNumber, String key, String logon);

        public abstract void delFile(String likeNumber,Quality del);

    }

}
