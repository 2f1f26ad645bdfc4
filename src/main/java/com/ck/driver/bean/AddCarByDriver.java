/*
 * Plain holder of twelve strings that Android can flatten into a Parcel and rebuild, so the form
 * data can travel in an Intent or Bundle. writeToParcel writes the fields in declared order, the
 * Parcel constructor reads them back in that same order, and CREATOR is what the platform calls to
 * rebuild one.
 */
package com.ck.driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

/**
 * A new fleet driver's details and photo paths, carried from the add-driver form to the add-car
 * form, which submits both.
 */
@Getter
@Setter
public class AddCarByDriver implements Parcelable {

    private String name;
    private String phone;
    private String idCard;
    private String gender;
    private String licenseLevel;
    private String headImg;
    private String idCardImg;
    private String idCardBackImg;
    private String driverLicense;
    private String driverLicenseBackUrl;
    private String postCard;
    private String driverUserAccount;

    public AddCarByDriver() {
    }

    /**
     * Reads must follow writeToParcel field for field; swapping two lines, or adding a field on
     * one side only, shifts every later value into the wrong field. Null strings come back as
     * null.
     */
    protected AddCarByDriver(Parcel in) {
        name = in.readString();
        phone = in.readString();
        idCard = in.readString();
        gender = in.readString();
        licenseLevel = in.readString();
        headImg = in.readString();
        idCardImg = in.readString();
        idCardBackImg = in.readString();
        driverLicense = in.readString();
        driverLicenseBackUrl = in.readString();
        postCard = in.readString();
        driverUserAccount = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(idCard);
        dest.writeString(gender);
        dest.writeString(licenseLevel);
        dest.writeString(headImg);
        dest.writeString(idCardImg);
        dest.writeString(idCardBackImg);
        dest.writeString(driverLicense);
        dest.writeString(driverLicenseBackUrl);
        dest.writeString(postCard);
        dest.writeString(driverUserAccount);
    }

    @Override
    public int describeContents() {
        // No file descriptors are held.
        return 0;
    }

    /**
     * Parcel finds this static field by name to rebuild single instances and arrays, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<AddCarByDriver> CREATOR = new Creator<AddCarByDriver>() {
        @Override
        public AddCarByDriver createFromParcel(Parcel in) {
            return new AddCarByDriver(in);
        }

        @Override
        public AddCarByDriver[] newArray(int size) {
            return new AddCarByDriver[size];
        }
    };
}
