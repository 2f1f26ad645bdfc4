// Stand-in for AMap's route planning page: no map or route engine runs here, so the page shows
// the trip it was given (start, way points, end, truck data) as text, with the caller's custom
// bottom view below it.
package com.amap.api.navi;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.maps.model.Poi;
import com.amap.api.navi.model.AMapCarInfo;

import java.util.List;

public class AmapRouteActivity extends AppCompatActivity {
    private INaviInfoCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callback = AmapNaviPage.callback;
        StringBuilder text = new StringBuilder();
        text.append(place("起点", (Poi) getIntent().getSerializableExtra(AmapNaviPage.EXTRA_START)));
        @SuppressWarnings("unchecked")
        List<Poi> ways = (List<Poi>) getIntent().getSerializableExtra(AmapNaviPage.EXTRA_WAYS);
        if (ways != null) {
            for (Poi way : ways) {
                text.append(place("途经", way));
            }
        }
        text.append(place("终点", (Poi) getIntent().getSerializableExtra(AmapNaviPage.EXTRA_END)));
        AMapCarInfo car = (AMapCarInfo) getIntent().getSerializableExtra(AmapNaviPage.EXTRA_CAR);
        if (car != null) {
            text.append("车牌：").append(car.getCarNumber()).append("  车型：").append(car.getCarType())
                    .append("  大小：").append(car.getVehicleSize()).append('\n')
                    .append("载重：").append(car.getVehicleLoad()).append("  总重：").append(car.getVehicleWeight())
                    .append("  轴数：").append(car.getVehicleAxis()).append('\n')
                    .append("长×宽×高：").append(car.getVehicleLength()).append('×').append(car.getVehicleWidth())
                    .append('×').append(car.getVehicleHeight()).append('\n')
                    .append("限重：").append(car.isVehicleLoadSwitch() ? "开" : "关")
                    .append("  限行：").append(car.isRestriction() ? "开" : "关").append('\n');
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView info = new TextView(this);
        info.setText(text.toString().trim());
        root.addView(info);
        // Only the bottom view is asked for here. The custom navi and middle views are never
        // requested. Route, position, voice and arrival callbacks never fire, because no route is
        // calculated. AMap's route page does plan the route and reports its progress through these
        // calls.
        View bottom = callback == null ? null : callback.getCustomNaviBottomView();
        if (bottom != null) {
            root.addView(bottom);
        }
        setContentView(root);
    }

    private static String place(String label, Poi poi) {
        if (poi == null) {
            return label + "：无\n";
        }
        return label + "：" + poi.getName() + "（" + (poi.getCoordinate() == null ? "位置未知" : poi.getCoordinate()) + "）\n";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (callback != null && isFinishing()) {
            callback.onExitPage(0);
        }
    }
}
