package com.tool.module_me.mvp;

import android.text.TextUtils;

import com.tool.component.model.DriverInfo;
import com.tool.component.model.Image;
import com.tool.component.utils.AppManager;
import com.tool.component.utils.GsonTools;
import com.tool.component.utils.MmkvUtils;
import com.tool.component.utils.Utils;
import com.tool.component.view.xpopup.XPopup;
import com.tool.component.view.xpopup.core.BasePopupView;
import com.tool.module_me.model.OtherInfo;
import com.tool.net.BaseResponse;
import com.tool.net.work.ResponseCallBack;

/**
 * describe: 司机信息维护业务调度
 */
public class EditPresenter extends EditContract.Presenter {


    @Override
    public void getInfo() {
        // The popup is attached to whatever activity AppManager reports as current. It is
        // dismissed first in the callback, whatever the outcome.
        BasePopupView loadingPopup = new XPopup.Builder(AppManager.getAppManager().currentActivity()).asLoading("正在加载中").show();
        mModel.getInfo((code, baseResponse) -> {
            loadingPopup.dismiss();
            if (baseResponse.isSuccess()) {
                // The response data is parsed into a DriverInfo with Gson before it is handed to
                // the view.
                DriverInfo driverInfo = GsonTools.fromJson(baseResponse.getData(), DriverInfo.class);
                mView.getInfoSucess(driverInfo);
            } else {
                Utils.Logou(baseResponse);
                mView.TogMsg(baseResponse.getMessage());
            }
        });
    }

    @Override
    public void uploadSucess(String type, String path, String extra) {
        BasePopupView loadingPopup = new XPopup.Builder(AppManager.getAppManager().currentActivity()).asLoading("正在加载中").show();
        // The stored user id is passed to the model as a string, for example 42 becomes "42".
        Long id = MmkvUtils.getUserInfo().getId();
        mModel.uploadSucess(String.valueOf(id), type, path, new ResponseCallBack() {
            @Override
            public void OnMessageResponse(int i, BaseResponse baseResponse) {
                loadingPopup.dismiss();
                if (baseResponse.isSuccess()) {
                    // The view receives the original local path, not the name of the compressed
                    // file that was uploaded.
                    mView.uploadSucess(type, path);
                } else {
                    Utils.Logou(baseResponse);
                    mView.TogMsg(baseResponse.getMessage());
                }
            }
        });
    }

    @Override
    public void saveInfoSucess(String name, String phone, String idCard,
                               String sex, String driverLicenseCode,
                               String faceImgUrl, String originImgUrl, String emblemUrl,
                               String driverLicenseUrl, String driverLicenseUrlBack, String qualificationUrl) {
        // Only non-empty inputs are set, so an empty argument leaves that property unset on
        // OtherInfo.
        OtherInfo otherInfo = new OtherInfo();
        if (!TextUtils.isEmpty(name))
            otherInfo.setName(name);
        if (!TextUtils.isEmpty(phone))
            otherInfo.setPhone(phone);
        if (!TextUtils.isEmpty(idCard))
            otherInfo.setIdCard(idCard);
        if (!TextUtils.isEmpty(sex))
            otherInfo.setGender(sex);
        if (!TextUtils.isEmpty(driverLicenseCode))
            otherInfo.setLicenseLevel(driverLicenseCode);
        if (!TextUtils.isEmpty(faceImgUrl) && !(faceImgUrl.indexOf("http://") != -1))
            otherInfo.setHeadImg(Image.getImage(faceImgUrl));
        if (!TextUtils.isEmpty(originImgUrl) && !(originImgUrl.indexOf("http://") != -1))
            otherInfo.setIdCardImg(Image.getImage(originImgUrl));
        if (!TextUtils.isEmpty(emblemUrl) && !(emblemUrl.indexOf("http://") != -1))
            otherInfo.setIdCardBackImg(Image.getImage(emblemUrl));
        if (!TextUtils.isEmpty(driverLicenseUrl) && !(driverLicenseUrl.indexOf("http://") != -1))
            otherInfo.setDriverLicense(Image.getImage(driverLicenseUrl));
        if (!TextUtils.isEmpty(driverLicenseUrlBack) && !(driverLicenseUrlBack.indexOf("http://") != -1))
            otherInfo.setDriverLicenseBackUrl(Image.getImage(driverLicenseUrlBack));
        if (!TextUtils.isEmpty(qualificationUrl) && !(qualificationUrl.indexOf("http://") != -1))
            otherInfo.setPostCard(Image.getImage(qualificationUrl));

        // Unlike the other two requests, no loading popup is shown. On success the whole response
        // goes to the view.
        mModel.saveInfoSucess(otherInfo, (code1, baseResponse) -> {
            if (baseResponse.isSuccess()) {
                mView.saveInfoSucess(baseResponse);
            } else {
                Utils.Logou(baseResponse);
                mView.TogMsg(baseResponse.getMessage());
            }
        });
    }
}
