/*
 * Runs the vehicle-image screen's actions. Each one first shows a loading popup with a status
 * text, then asks the model to run the request. In the callback it either passes the result to the
 * view, or logs the failed response with Utils.Logou and shows its message through TogMsg. mModel
 * and mView come from BasePresenter.
 */
package com.tool.mvp;

import com.tool.bean.Quality;
import com.tool.component.utils.GsonTools;
import com.tool.component.utils.Utils;

public class UploadVehiclePresenter extends UploadVehicleContract.Presenter {

    @Override
    public void InitLoad(String id) {
        mView.loadingPopup("加载中...");
        mModel.InitLoad(id, (code, response) -> {
            if (response.isSuccess()) {
                mView.InitLoad(response);
            } else {
                Utils.Logou(response);
                mView.TogMsg(response.getMessage());
            }
        });
    }

    @Override
    public void UploadFile(String type, String id, String imagePath) {
        mView.loadingPopup("上传中...");
        // The id goes first because Model.UploadFile takes the id before the type.
        mModel.UploadFile(id, type, imagePath, (code, response) -> {
            if (response.isSuccess()) {
                // On success the response data is parsed into a Quality and sent to the view with
                // the type and image path that the lambda captured from this call.
                Quality quality = GsonTools.fromJson(response.getData(), Quality.class);
                mView.uploadSucess(type, imagePath, quality);
            } else {
                Utils.Logou(response);
                mView.TogMsg(response.getMessage());
            }
        });
    }

    @Override
    public void delFile(String type, Quality del) {
        mView.loadingPopup("删除中...");
        // The Quality's id is turned into a string with String.valueOf. On success the same
        // Quality object that was passed to delFile is handed back to the view.
        mModel.delFile(String.valueOf(del.getId()), type,(code, response) -> {
            if (response.isSuccess()) {
                mView.delFileSucess(del);
            } else {
                Utils.Logou(response);
                mView.TogMsg(response.getMessage());
            }
        });
    }
}
