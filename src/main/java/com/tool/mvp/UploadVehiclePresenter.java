package com.tool.mvp;

import com.tool.bean.Quality;
import com.tool.component.utils.GsonTools;
import com.tool.component.utils.Utils;

public class UploadVehiclePresenter extends UploadVehicleContract.Presenter {

    @Override
    public void InitLoad(String likenumber) {
        mView.loadingPopup("加载中...");
        // The request code is ignored and only response.isSuccess() picks the branch. Failures are
        // logged and shown through TogMsg.
        mModel.InitLoad(likenumber, (code, response) -> {
            if (response.isSuccess()) {
                mView.InitLoad(response);
            } else {
                Utils.Logou(response);
                mView.TogMsg(response.getMessage());
            }
        });
    }

    @Override
    public void UploadFile(String likeNumber, String key, String logon) {
        mView.loadingPopup("上传中...");
        // The key goes first because Model.UploadFile takes key before likeNumber.
        mModel.UploadFile(key, likeNumber, logon, (code, response) -> {
            if (response.isSuccess()) {
                Quality quality = GsonTools.fromJson(response.getData(), Quality.class);
                mView.uploadSucess(likeNumber, logon, quality);
            } else {
                Utils.Logou(response);
                mView.TogMsg(response.getMessage());
            }
        });
    }

    @Override
    public void delFile(String likeNumber, Quality del) {
        mView.loadingPopup("删除中...");
        // del must be non-null, since its id is read after the loading popup is already shown.
        mModel.delFile(String.valueOf(del.getId()), likeNumber,(code, response) -> {
            if (response.isSuccess()) {
                // The view gets back the same Quality that was passed in, not data from the
                // response.
                mView.delFileSucess(del);
            } else {
                Utils.Logou(response);
                mView.TogMsg(response.getMessage());
            }
        });
    }
}
