package com.ck.driver.bean;

import com.tool.component.model.DriverInfo;

import lombok.Getter;

/**
 * The login reply: the session token and the driver's profile.
 */
@Getter
public class Login {

    private String token;
    private DriverInfo driverInfo;
}
