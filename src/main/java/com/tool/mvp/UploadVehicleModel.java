/*
 * Sends the vehicle image requests for the upload screen to the shared NetWork client. Each call
 * adds the token from MmkvUtils.getTaken() and passes the caller's ResponseCallBack straight
 * through, so replies reach the presenter's callback and not this class.
 */
package com.tool.mvp;

import com.tool.component.model.Image;
import com.tool.component.net.NetWork;
import com.tool.component.utils.GsonTools;
import com.tool.component.utils.MmkvUtils;
import com.tool.net.work.ResponseCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadVehicleModel implements UploadVehicleContract.Model {

    @Override
    public void InitLoad(String id, ResponseCallBack responseCallBack) {
        NetWork.getInstance().checkImgInfo(MmkvUtils.getTaken(), id, responseCallBack);
    }

    /**
     * Callers pass the id first and the type second, the reverse of the presenter's order; both
     * become path segments of the upload.
     */
    @Override
    public void UploadFile(String id, String type, String imagePath, ResponseCallBack responseCallBack) {
        // The Image built from the path is serialised with GsonTools and parsed again into the
        // JSONObject form that uploadCheckImgsNew takes.
        Image image = Image.getImage(imagePath);
        JSONObject imageObj = null;
        try {
            imageObj = new JSONObject(GsonTools.toJsons(image));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetWork.getInstance().uploadCheckImgsNew(id, type, imageObj, MmkvUtils.getTaken(), responseCallBack);
    }

    @Override
    public void delFile(String qualityId, String type, ResponseCallBack responseCallBack) {
        // The quality id goes before the type here, in the same order that Model.delFile declares.
        NetWork.getInstance().delImgInfo(MmkvUtils.getTaken(), qualityId, type, responseCallBack);
    }

    @Override
    public void saveInfoSucess(String responseData, String type, String t, String vehicleId, String likeNumber, ResponseCallBack responseCallBack) {
    }

}
