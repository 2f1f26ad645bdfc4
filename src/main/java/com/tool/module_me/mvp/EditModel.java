/*
 * Sends the driver-info requests through the NetWork singleton, passing the caller's callback
 * through unchanged. Every method reads the stored token first. An upload first compresses the
 * local image with Luban. It then base64-encodes the compressed file and sends it with its name
 * and extension.
 */
package com.tool.module_me.mvp;

import com.tool.component.base.BaseApp;
import com.tool.component.net.NetWork;
import com.tool.component.utils.FilesUtils;
import com.tool.component.utils.GsonTools;
import com.tool.component.utils.Luban;
import com.tool.component.utils.MmkvUtils;
import com.tool.module_me.model.OtherInfo;
import com.tool.net.work.ResponseCallBack;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe: 司机信息维护data
 */
public class EditModel implements EditContract.Model {

    @Override
    public void getInfo(ResponseCallBack callBack) {
        // The token is read on each call, so it always reflects what is stored at that moment.
        String token = MmkvUtils.getTaken();
        NetWork.getInstance().driverInfo(token, callBack);
    }

    @Override
    public void uploadSucess(String userId, String type, String url, ResponseCallBack callBack) {
        String token = MmkvUtils.getTaken();
        // url is used as a local file path here.
        File imageFile = new File(url);
        // From here on only the compressed file is used, so the name and content sent are those of
        // the Luban output.
        File thumbnailFile = Luban.get(BaseApp.getInstance()).load(imageFile).launch();
        String fileName = thumbnailFile.getName();
        // "a.jpg" gives lastIndexOf 1, formatStart 2, format "jpg". A name with no dot gives -1 + 1 = 0,
        // so the whole name becomes the format.
        int formatStart = fileName.lastIndexOf(".") + 1;
        String format = fileName.substring(formatStart);
        String fileBase64 = FilesUtils.fileToBase64(thumbnailFile);
        // The body carries the base64 content, the compressed file's name and the extension taken
        // from it.
        HashMap<String, String> params = new HashMap<>();
        params.put("content", fileBase64);
        params.put("filename", fileName);
        params.put("type", format);
        NetWork.getInstance().uploadCheckImg(token, userId, type, params, callBack);
    }

    @Override
    public void saveInfoSucess(OtherInfo otherInfo, ResponseCallBack callBack) {
        String token = MmkvUtils.getTaken();
        long id = MmkvUtils.getUserInfo().getId();
        // The numeric id becomes its decimal string, for example 42 gives "42".
        String userId = "" + id;
        JSONObject jsonObject = null;
        // otherInfo is serialized to a JSON string with Gson and parsed back into a JSONObject. If
        // parsing throws, jsonObject stays null and that null is what saveDriveInfo receives.
        try {
            jsonObject = new JSONObject(GsonTools.toJsons(otherInfo));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetWork.getInstance().saveDriveInfo(userId, token, jsonObject, callBack);
    }
}
