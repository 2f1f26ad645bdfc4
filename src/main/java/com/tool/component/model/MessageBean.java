package com.tool.component.model;

import com.jpush.bean.Message;

import lombok.Getter;

/**
 * An event posted on RxBus: a status telling subscribers what happened, with an optional text or
 * pushed message.
 */
@Getter
public class MessageBean {

    private int status;
    private String message;
    private Message messageObj;

    public MessageBean(int status) {
        this.status = status;
    }

    public MessageBean(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public MessageBean(int status, Message messageObj) {
        this.status = status;
        this.messageObj = messageObj;
    }
}
