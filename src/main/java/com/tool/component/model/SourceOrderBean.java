package com.tool.component.model;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A freight offer or order. In lists, titleid picks the row kind: 1 and 2 are section headers
 * showing title, 3 a recommended offer, anything else a plain row. Prices are in fen, times in
 * epoch milliseconds.
 */
@Getter
public class SourceOrderBean implements Serializable {

    private int id;
    @Setter
    private int titleid;
    private String title;
    private String orderSplitNum;
    private String type;
    private int status;
    private String documentStatus;
    private String placeDeparture;
    private String destination;
    private long departureTime;
    private long insertTime;
    private long orderPrice;
    private int carNum;
    private String carType;
    private String carSize;
    private String carOldNew;
    private String carImg;
    private String contact;
    private String contactPhone;
    private DriverInfo driver;

    public SourceOrderBean() {
    }

    public SourceOrderBean(int titleid, String title) {
        this.titleid = titleid;
        this.title = title;
    }
}
