/*
 * Holds string image references for the same photo slots as CheckOrder, plus an id, timestamps, a
 * delete flag and carJiaNum; Lombok generates all accessors.
 */
package com.tool.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class InsImg{

    private int id;
    private String carPositiveImg;
    private String carBehindImg;
    private String carLeftImg;
    private String carRightImg;
    private String carMileageImg;
    private String carGoodsImg;
    private String carTyreImg;
    private String carVinImg;
    private String inspectionSheetImg;
    private String carReceiptImg;
    private long insertTime;
    private long modifyTime;
    /**
     * Typed Object, so any value can be stored and readers must cast it.
     */
    private Object operator;
    private Object founder;
    private int deleteFlag;
    private String carJiaNum;

}
