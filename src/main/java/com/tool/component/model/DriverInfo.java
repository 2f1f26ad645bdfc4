/*
 * A serializable holder for a driver's profile, vehicle photos and nested captain record. Lombok
 * adds only getters, and there are no setters or value constructors, so the fields can only be
 * filled by reflection-based tools such as JSON parsers or Java deserialization.
 */
package com.tool.component.model;

import java.io.Serializable;

import lombok.Getter;

/**
 * A driver's profile. type is "1" driver, "2" fleet captain, "3" fleet driver; gender 1 is male.
 * The image fields are URLs.
 */
@Getter
public class DriverInfo implements Serializable {

    /**
     * Boxed, so it stays null when the source has no id.
     */
    private Long id;
    private String type;
    private String name;
    private String phoneNum;
    private String driverUserAccount;
    private Integer gender;
    private String idCard;
    private String driverLicenseLevel;
    private String city;
    private Double goodAdvicePer;
    private String headPortraitUrl;
    private String idCardUrl;
    private String idCardBackUrl;
    private String driverLicenseUrl;
    private String driverLicenseBackUrl;
    private String postCard;
    private String carNumber;
    private String vehicleType;
    private String carImg;
    private String tractorDrivingLeft;
    private String tractorDrivingRight;
    private String trailerDrivingLeft;
    private String trailerDrivingRight;
    private String transportCertificate;
    /**
     * Also Serializable, so the captain is serialized together with the profile.
     */
    private Administrators administrators;
}
