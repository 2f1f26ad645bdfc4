package com.jpush.bean;

import java.io.Serializable;

import lombok.Getter;

/**
 * The extras of a push: {"id", "msg", "title", "type"}.
 */
@Getter
public class Message implements Serializable {
    private String id;
    private String msg;
    private String title;
    private String type;

    public Message(String id, String msg, String title, String type) {
        this.id = id;
        this.msg = msg;
        this.title = title;
        this.type = type;
    }
}
