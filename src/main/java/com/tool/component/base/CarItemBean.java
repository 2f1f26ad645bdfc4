/*
 * Holds one vehicle record as plain mutable fields, with a getter and a setter for each. Nothing
 * is checked or converted: setters store what they are given, null included, and getters return it
 * unchanged. Any meaning of the values is decided by the code that reads and writes them.
 */
package com.tool.component.base;

public class CarItemBean {

    /**
     * Starts at 0 until it is set; as an int it cannot be null, so a record without an id reads
     * back as 0.
     */
    private int id;
    private String carType;
    private String carOldNew;
    private String carSize;
    private String carJiaNum;
    /**
     * carImgs is the only image field typed String; the per-view image fields below are Object.
     */
    private String carImgs;
    /**
     * Any value can be stored in these Object fields, from null to a String; callers must check
     * the runtime type before casting.
     */
    private Object carPositiveImg;
    private Object carBehindImg;
    private Object carLeftImg;
    private Object carRightImg;
    private Object carMileageImg;
    private Object carGoodsImg;
    private Object carTyreImg;
    private Object carVinImg;
    private Object inspectionSheetImg;
    /**
     * insertTime and modifyTime are long values that start at 0; this class sets and checks no
     * unit.
     */
    private long insertTime;
    private long modifyTime;
    /**
     * operator and founder are Object, like the image fields, and start as null.
     */
    private Object operator;
    private Object founder;
    /**
     * Starts at 0 and is stored as given; this class gives no meaning to any value.
     */
    private int deleteFlag;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarOldNew() {
        return carOldNew;
    }

    public void setCarOldNew(String carOldNew) {
        this.carOldNew = carOldNew;
    }

    public String getCarSize() {
        return carSize;
    }

    public void setCarSize(String carSize) {
        this.carSize = carSize;
    }

    public String getCarJiaNum() {
        return carJiaNum;
    }

    public void setCarJiaNum(String carJiaNum) {
        this.carJiaNum = carJiaNum;
    }

    public String getCarImgs() {
        return carImgs;
    }

    public void setCarImgs(String carImgs) {
        this.carImgs = carImgs;
    }

    /**
     * Returns the stored Object as it is, so a caller that expects a String has to cast it.
     */
    public Object getCarPositiveImg() {
        return carPositiveImg;
    }

    public void setCarPositiveImg(Object carPositiveImg) {
        this.carPositiveImg = carPositiveImg;
    }

    public Object getCarBehindImg() {
        return carBehindImg;
    }

    public void setCarBehindImg(Object carBehindImg) {
        this.carBehindImg = carBehindImg;
    }

    public Object getCarLeftImg() {
        return carLeftImg;
    }

    public void setCarLeftImg(Object carLeftImg) {
        this.carLeftImg = carLeftImg;
    }

    public Object getCarRightImg() {
        return carRightImg;
    }

    public void setCarRightImg(Object carRightImg) {
        this.carRightImg = carRightImg;
    }

    public Object getCarMileageImg() {
        return carMileageImg;
    }

    public void setCarMileageImg(Object carMileageImg) {
        this.carMileageImg = carMileageImg;
    }

    public Object getCarGoodsImg() {
        return carGoodsImg;
    }

    public void setCarGoodsImg(Object carGoodsImg) {
        this.carGoodsImg = carGoodsImg;
    }

    public Object getCarTyreImg() {
        return carTyreImg;
    }

    public void setCarTyreImg(Object carTyreImg) {
        this.carTyreImg = carTyreImg;
    }

    public Object getCarVinImg() {
        return carVinImg;
    }

    public void setCarVinImg(Object carVinImg) {
        this.carVinImg = carVinImg;
    }

    public Object getInspectionSheetImg() {
        return inspectionSheetImg;
    }

    public void setInspectionSheetImg(Object inspectionSheetImg) {
        this.inspectionSheetImg = inspectionSheetImg;
    }

    public long getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(long insertTime) {
        this.insertTime = insertTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public Object getOperator() {
        return operator;
    }

    public void setOperator(Object operator) {
        this.operator = operator;
    }

    public Object getFounder() {
        return founder;
    }

    public void setFounder(Object founder) {
        this.founder = founder;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }
}
