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
    public void InitLoad(String likeNumber, ResponseCallBack responseCallBack) {
        // The token is read again on every call, so a token changed in MmkvUtils applies to the
        // next request.
        NetWork.getInstance().checkImgInfo(MmkvUtils.getTaken(), likeNumber, responseCallBack);
    }

    /**
     * Callers pass the key first and likeNumber second, so the first parameter here carries the
     * key.
     */
    @Override
    public void UploadFile(String likeNumber, String key, String logon, ResponseCallBack responseCallBack) {
        Image image = Image.getImage(logon);
        // If the image cannot be turned into JSON, imageObj stays null and the upload is still
        // sent.
        JSONObject imageObj = null;
        try {
            imageObj = new JSONObject(GsonTools.toJsons(image));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetWork.getInstance().uploadCheckImgsNew(likeNumber, key, imageObj, MmkvUtils.getTaken(), responseCallBack);
    }

    @Override
    public void delFile(String qualityId, String likenumber, ResponseCallBack responseCallBack) {
        NetWork.getInstance().delImgInfo(MmkvUtils.getTaken(), qualityId, likenumber, responseCallBack);
    }

    @Override
    public void saveInfoSucess(String responseData, String type, String t, String vehicleId, String likeNumber, ResponseCallBack responseCallBack) {
    }

}
