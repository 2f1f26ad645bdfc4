package com.ck.driver.bean;

import com.tool.component.model.Image;

import lombok.Setter;

/**
 * The body that saves a driver's car: its type, plate and document photos. Photos left unset are
 * not sent.
 */
@Setter
public class AddCar {

    private String carType;
    private String licenseNumber;
    private Image carImg;
    private Image tractorDrivingLeft;
    private Image tractorDrivingRight;
    private Image trailerDrivingLeft;
    private Image trailerDrivingRight;
    private Image transportCertificate;
}
