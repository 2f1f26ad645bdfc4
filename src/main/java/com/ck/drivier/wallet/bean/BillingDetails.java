/*
 * Holds the fields of one record as plain mutable state. Every field is private and is reached
 * through a getter and setter pair that reads or assigns it with no checks or conversion. A nested
 * static OrderBean carries a second group of fields and is linked from the outer object through
 * order, so one outer instance points to at most one OrderBean. Both classes also hold a
 * DriverInfo, and the outer one a DriverAccount, stored as given, so those objects are shared with
 * whoever set them. No call order is needed, and unset fields keep the Java defaults: 0 for int
 * and long, null for object types.
 */
package com.ck.drivier.wallet.bean;

import com.tool.component.model.DriverAccount;
import com.tool.component.model.DriverInfo;

/**
 * Has only the implicit no-argument constructor, so instances start empty and are filled field by
 * field through the setters.
 */
public class BillingDetails {

    private int id;
    /**
     * insertTime and modifyTime are longs, wide enough for millisecond epoch values; nothing here
     * keeps modifyTime at or after insertTime.
     */
    private long insertTime;
    /**
     * An int with no range check, so any value a caller sets is kept as is.
     */
    private int deleteFlag;
    private long modifyTime;
    /**
     * operator, settlement and founder are typed as Object, so they can hold any value, and
     * readers must check the runtime type before casting.
     */
    private Object operator;
    /**
     * Null until setOrder is called; getOrder returns that same reference, so changes made through
     * it show up in this record.
     */
    private OrderBean order;
    private Object settlement;
    private String message;
    /**
     * changePrice and allPrice hold whole numbers only, and any sum computed from them in int
     * arithmetic wraps past Integer.MAX_VALUE (2147483647) without an error.
     */
    private int changePrice;
    private int allPrice;
    private Object founder;
    /**
     * changeType is a free String and changeStatus an int; neither is checked against a fixed set
     * of values here.
     */
    private String changeType;
    private int changeStatus;
    /**
     * driver and driverAccount are held by reference: the setters assign the passed object, null
     * included, and the getters hand back that same object.
     */
    private DriverInfo driver;
    private DriverAccount driverAccount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(long insertTime) {
        this.insertTime = insertTime;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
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

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public Object getSettlement() {
        return settlement;
    }

    public void setSettlement(Object settlement) {
        this.settlement = settlement;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getChangePrice() {
        return changePrice;
    }

    public void setChangePrice(int changePrice) {
        this.changePrice = changePrice;
    }

    public int getAllPrice() {
        return allPrice;
    }

    public void setAllPrice(int allPrice) {
        this.allPrice = allPrice;
    }

    public Object getFounder() {
        return founder;
    }

    public void setFounder(Object founder) {
        this.founder = founder;
    }

    public String getChangeType() {
        return changeType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public int getChangeStatus() {
        return changeStatus;
    }

    public void setChangeStatus(int changeStatus) {
        this.changeStatus = changeStatus;
    }

    public DriverInfo getDriver() {
        return driver;
    }

    public void setDriver(DriverInfo driver) {
        this.driver = driver;
    }

    public DriverAccount getDriverAccount() {
        return driverAccount;
    }

    public void setDriverAccount(DriverAccount driverAccount) {
        this.driverAccount = driverAccount;
    }

    /**
     * Static nested, so it can be created without an outer BillingDetails; the two are joined only
     * through setOrder.
     */
    public static class OrderBean {

        private int id;
        /**
         * An int like the outer price fields, with the same whole-number and overflow limits.
         */
        private int orderPrice;
        /**
         * carNum is an int count, while carOldNew, carType and carSize are free-form Strings with
         * no allowed values enforced.
         */
        private int carNum;
        private String carOldNew;
        private String type;
        private String placeDeparture;
        private String carType;
        private String carSize;
        private String destination;
        /**
         * The phone String is not checked for format or length.
         */
        private String contact;
        private String contactPhone;
        private int status;
        /**
         * Separate from BillingDetails.driver: the two may point at the same object, different
         * objects or null, and nothing keeps them in step.
         */
        private DriverInfo driver;
        /**
         * insertTime, modifyTime and departureTime are longs; no setter compares them or rejects
         * negatives.
         */
        private long insertTime;
        private long modifyTime;
        private Object operator;
        private Object founder;
        private int deleteFlag;
        private String carImg;
        private long departureTime;
        /**
         * A String rather than a number, so leading zeros or non-digit characters set by a caller
         * are kept as given.
         */
        private String orderSplitNum;
        private String remarks;
        private int remid;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOrderPrice() {
            return orderPrice;
        }

        public void setOrderPrice(int orderPrice) {
            this.orderPrice = orderPrice;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }


        public int getCarNum() {
            return carNum;
        }

        public void setCarNum(int carNum) {
            this.carNum = carNum;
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

        public String getCarImg() {
            return carImg;
        }

        public void setCarImg(String carImg) {
            this.carImg = carImg;
        }

        public long getDepartureTime() {
            return departureTime;
        }

        public void setDepartureTime(long departureTime) {
            this.departureTime = departureTime;
        }

        public String getOrderSplitNum() {
            return orderSplitNum;
        }

        public void setOrderSplitNum(String orderSplitNum) {
            this.orderSplitNum = orderSplitNum;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getRemid() {
            return remid;
        }

        public void setRemid(int remid) {
            this.remid = remid;
        }


        public String getPlaceDeparture() {
            return placeDeparture;
        }

        public void setPlaceDeparture(String placeDeparture) {
            this.placeDeparture = placeDeparture;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getDestination() {
            return destination;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }


        public DriverInfo getDriver() {
            return driver;
        }

        public void setDriver(DriverInfo driver) {
            this.driver = driver;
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
}
