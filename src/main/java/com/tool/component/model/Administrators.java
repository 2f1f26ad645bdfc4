package com.tool.component.model;

import java.io.Serializable;

import lombok.Getter;

/**
 * The captain who runs a fleet.
 */
@Getter
public class Administrators implements Serializable {

    private String name;
    private String phoneNum;
}
