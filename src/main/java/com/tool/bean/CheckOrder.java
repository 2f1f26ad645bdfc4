/*
 * Gathers one UploadImage per inspection photo slot plus a list of Quality entries, with Lombok
 * generating every getter and setter. It implements Serializable, so Java serialization of an
 * instance also needs UploadImage and Quality to be serializable.
 */
package com.tool.bean;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CheckOrder implements Serializable{

    /**
     * 车正面
     */
    private UploadImage carPositiveImg;
    /**
     * 车后面
     */
    private UploadImage carBehindImg;
    /**
     * 车左面
     */
    private UploadImage carLeftImg;
    /**
     * 车右面
     */
    private UploadImage carRightImg;
    /**
     *车上调表
     */
    private UploadImage carMileageImg;
    /**
     * 车头锁车
     */
    private UploadImage carGoodsImg;
    /**
     * 车尾锁车
     */
    private UploadImage carTyreImg;
    /**
     * 车架号
     */
    private UploadImage carVinImg;
    /**
     * 验车单
     */
    private UploadImage inspectionSheetImg;
    /**
     * 手续证据
     */
    private UploadImage carReceiptImg;

    /**
     * Unlike the single-image slots, this holds any number of Quality entries; it stays null until
     * a setter fills it.
     */
    private ArrayList<Quality> masslossImg;
}
