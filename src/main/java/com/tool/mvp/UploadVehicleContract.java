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
        void InitLoad(String id, ResponseCallBack responseCallBack);

        /**
         * Takes the id first and the type second, the reverse of Presenter.UploadFile, so the
         * presenter swaps them when it calls this.
         */
        void UploadFile(String id, String type, String imagePath, ResponseCallBack responseCallBack);

        /**
         * qualityId comes first here, while Presenter.delFile takes the type first.
         */
        void delFile(String qualityId,String type, ResponseCallBack responseCallBack);

        void saveInfoSucess(String responseData, String type, String t, String vehicleId, String likeNumber, ResponseCallBack responseCallBack);
    }

    interface View extends BaseView {
        void InitLoad(BaseResponse response);

        void TogMsg(String message);

        void dissPopup();

        void loadingPopup(String loading);

        /**
         * Receives the type and image path the upload started with, plus the Quality parsed
         * from the response data.
         */
        void uploadSucess(String type, String imagePath,Quality quality);

        void delFileSucess(Quality quality);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        @Override
        public void onStart() {
        }

        public abstract void InitLoad(String id);

        public abstract void UploadFile(String type, String id, String imagePath);

        public abstract void delFile(String type,Quality del);

    }

}
