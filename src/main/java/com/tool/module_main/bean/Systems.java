package com.tool.module_main.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * A system message. type 1 is a notice; other types are fleet invitations from sendId. readStatus
 * 0 is unread.
 */
@Getter
public class Systems {

    private long id;
    private int type;
    private String title;
    private String introduction;
    private String message;
    private long sendId;
    private long insertTime;
    @Setter
    private int readStatus;
}
