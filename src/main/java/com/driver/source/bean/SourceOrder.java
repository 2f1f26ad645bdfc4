/*
 * Holds one parsed source-list response: the paged allOrder result and the recommend items, both
 * null until SourceUtils.fromCommJson sets them.
 */
package com.driver.source.bean;

import com.tool.component.model.Page;
import com.tool.component.model.SourceOrderBean;

import java.util.ArrayList;

public class SourceOrder {
    private Page allOrder;



    private ArrayList<SourceOrderBean> recommend;

    public Page getAllOrder() {
        return allOrder;
    }

    public void setAllOrder(Page allOrder) {
        this.allOrder = allOrder;
    }

    public ArrayList<SourceOrderBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(ArrayList<SourceOrderBean> recommend) {
        this.recommend = recommend;
    }
}
