package com.tool.component.model;

import lombok.Getter;

/**
 * The status part of a reply body: {status, message}. A body without "status" reads as 0.
 */
@Getter
public class ErrorBean {

    private int status;
    private String message;
}
