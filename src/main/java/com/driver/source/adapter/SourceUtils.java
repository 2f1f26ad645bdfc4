/*
 * Supports the source list: it maps each item's titleid to a row layout, supplies an empty-state
 * footer and parses the list response. Recommended items get titleid 3 here, so the builder gives
 * them the recommend layout and SourceAdapter binds them as normal rows.
 */
package com.driver.source.adapter;

import android.text.TextUtils;

import com.driver.source.R;
import com.driver.source.bean.SourceOrder;
import com.google.gson.reflect.TypeToken;
import com.jessewu.library.builder.FooterBuilder;
import com.jessewu.library.builder.MultiItemViewBuilder;
import com.jessewu.library.view.ViewHolder;
import com.tool.component.model.SourceOrderBean;
import com.tool.component.utils.GsonTools;

import java.util.ArrayList;

import org.json.JSONObject;

public class SourceUtils {

    //获取到多样式对象
    public static MultiItemViewBuilder<SourceOrderBean> getMultiItemView() {
        return new MultiItemViewBuilder<SourceOrderBean>() {
            @Override
            public int getLayoutId(int type) {
                // Example: titleid 1 or 2 gives the header layout, 3 gives view_source_list_tui,
                // and anything else gives view_source_list.
                return type == 1 || type == 2 ? R.layout.view_source_list_header : type == 3 ? R.layout.view_source_list_tui : R.layout.view_source_list;
            }

            @Override
            public int getItemType(int position, SourceOrderBean bean) {
                int type = bean.getTitleid();
                // Any titleid outside 1 to 3, such as 0 or 7, collapses to type 4, the ordinary
                // row.
                return type == 1 ? 1 : type == 2 ? 2 : type == 3 ? 3 : 4;
            }
        };
    }


    //创建一个空视图
    public static FooterBuilder getFootView() {
        // Only the footer layout matters here; every state callback is left empty, so the footer
        // looks the same in every state.
        return new FooterBuilder() {
            @Override
            public int getFooterLayoutId() {
                return R.layout.view_no_source_new;
            }

            @Override
            public void onNormal(ViewHolder holder) {

            }

            @Override
            public void onLoading(ViewHolder holder) {

            }


            @Override
            public void onNoMoreData(ViewHolder holder) {

            }

            @Override
            public void onLoadingFailure(ViewHolder holder, String failureMessage) {

            }
        };
    }

    /**
     * On any exception, such as malformed JSON, the trace is printed and the partly filled
     * SourceOrder is still returned. Fields whose keys are missing stay null.
     */
    public static SourceOrder fromCommJson(String result) {
        SourceOrder sourceOrder = new SourceOrder();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String allOrder = "";
            // isNull is true for both a missing key and a JSON null; getString returns nested
            // objects or arrays as JSON text, which GsonTools then parses.
            if (!jsonObject.isNull("allOrder")) {
                allOrder = jsonObject.getString("allOrder");
            }
            String recommend = "";
            if (!jsonObject.isNull("recommend")) {
                recommend = jsonObject.getString("recommend");
            }
            if (!TextUtils.isEmpty(allOrder)) {
                sourceOrder.setAllOrder(GsonTools.fromCommJson(allOrder));
            }
            if (!TextUtils.isEmpty(recommend)) {
                ArrayList<SourceOrderBean> recommendList = GsonTools.fromJson(recommend, new TypeToken<ArrayList<SourceOrderBean>>() {
                });
                // An empty recommend array leaves recommend null rather than setting an empty
                // list.
                if (!recommendList.isEmpty()) {
                    ArrayList<SourceOrderBean> recommendItems = new ArrayList<>();
                    for (int i = 0; i < recommendList.size(); i++) {
                        SourceOrderBean item = recommendList.get(i);
                        // Overwrites whatever titleid the server sent, so every recommended item
                        // maps to type 3.
                        item.setTitleid(3);
                        recommendItems.add(item);
                    }
                    sourceOrder.setRecommend(recommendItems);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return sourceOrder;
    }


}
