/*
 * Binds source-order items to list rows, using the row layouts chosen by
 * SourceUtils.getMultiItemView for the same titleid. Header rows only show a title. Every other
 * row shows the car image, which opens an enlarged view on tap, plus an optional tag chip, route,
 * price, car count, departure time, type and size, and opens SourceDetailsActivity when the row is
 * tapped.
 */
package com.driver.source.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.driver.source.R;
import com.driver.source.SourceDetailsActivity;
import com.jessewu.library.SuperAdapter;
import com.jessewu.library.builder.MultiItemViewBuilder;
import com.jessewu.library.view.ViewHolder;
import com.tool.component.model.SourceOrderBean;
import com.tool.component.utils.GlideUtils;
import com.tool.component.utils.LookImageUtils;
import com.tool.component.utils.TimerUitls;
import com.tool.component.utils.Utils;

public class SourceAdapter
        extends SuperAdapter<SourceOrderBean> {
    private Activity activity;
    /**
     * This view is handed to LookImageUtils.lookPhoto together with the tapped row's image
     * address.
     */
    private ImageView srcView;

    public SourceAdapter(Activity activity,
                         MultiItemViewBuilder<SourceOrderBean> builder, ImageView srcView) {
        super(builder);
        this.activity = activity;
        this.srcView = srcView;
    }

    @Override
    public void bindView(final ViewHolder holder, final SourceOrderBean data, int position) {
        int type = data.getTitleid();
        // titleid 1 and 2 are section headers
        if (type != 1 && type != 2) {
            ImageView imageView = holder.getView(R.id.imv_source);
            imageView.setOnClickListener(v -> {
                // A null car image becomes an empty string, so lookPhoto and the Glide load below
                // fall back to the car_demo_source drawable.
                LookImageUtils.lookPhoto(activity, srcView, data.getCarImg() == null ? "" : data.getCarImg(), R.mipmap.car_demo_source);
            });
            // Loads the image with a corner value of 12 and the same fallback drawable.
            GlideUtils.GloadCorners(imageView, data.getCarImg() == null ? "" : data.getCarImg(), 12, R.mipmap.car_demo_source);
            LinearLayout tegLayout = holder.getView(R.id.tv_teg);
            String tag = data.getCarOldNew();
            if (tag != null && !TextUtils.isEmpty(tag)) {
                tegLayout.setVisibility(View.VISIBLE);
                View view = LinearLayoutCompat.inflate(activity, R.layout.view_source_list_teg, null);
                TextView textView = view.findViewById(R.id.tv_teg);
                textView.setText(tag);
                // Rows are recycled, so the old chip is removed first; without this a reused row
                // would pile up one chip per bind.
                tegLayout.removeAllViews();
                tegLayout.addView(textView);
            } else {
                // INVISIBLE, not GONE, keeps the tag area's space, so rows with and without a tag
                // keep the same layout.
                tegLayout.setVisibility(View.INVISIBLE);
            }
            TextView begin = holder.getView(R.id.tv_source_begin);
            TextView end = holder.getView(R.id.tv_source_end);
            TextView priceView = holder.getView(R.id.tv_source_price);
            TextView numview = holder.getView(R.id.tv_source_num);
            TextView timeView = holder.getView(R.id.tv_source_time);
            TextView typeview = holder.getView(R.id.tv_source_type);
            TextView heightview = holder.getView(R.id.tv_source_height);

            begin.setText(data.getPlaceDeparture());
            end.setText(data.getDestination());
            // The order price goes through Utils.fenToYuan before being shown; the same text is
            // written to both price views.
            priceView.setText("总价：" + Utils.fenToYuan(data.getOrderPrice()) + "元");
            TextView allPriceView = holder.getView(R.id.tv_all_prices);
            allPriceView.setText("总价：" + Utils.fenToYuan(data.getOrderPrice()) + "元");
            numview.setText("数量： " + data.getCarNum() + " 辆");
            timeView.setText("发车时间：" + TimerUitls.getDateToString(data.getDepartureTime()));
            typeview.setText(data.getCarType());
            heightview.setText(data.getCarSize());
            // The listener is set again on every bind, so a recycled row opens the details of its
            // current item and not an earlier one.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SourceDetailsActivity.StartActivity(activity, data);
                }
            });
        } else {
            // Header rows use the header layout, which only has a title view.
            TextView title = holder.getView(R.id.tv_title);
            title.setText(data.getTitle());
        }
    }
}
