package com.tool.bean;

import java.io.Serializable;

import lombok.Getter;

/**
 * One photo of the damage grid: its id and URL. The add tile of the grid is an entry with id -1.
 */
@Getter
public class Quality implements Serializable {

    private int id;
    private String url;

    public static Quality getAddImage() {
        Quality add = new Quality();
        add.id = -1;
        return add;
    }
}
