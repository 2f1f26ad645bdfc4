package com.ck.driver.bean;

import lombok.Getter;

/**
 * An earlier captain verification as the server keeps it; the licence fields are photo URLs.
 * auditStatus: 0 pending, 1 approved, 2 rejected.
 */
@Getter
public class Verifications {

    private String type;
    private String name;
    private String socialCode;
    private String contactPerson;
    private String contactPhoneNumber;
    private String transportationRoad;
    private String transportation;
    private String businessqualification;
    private int auditStatus;
}
