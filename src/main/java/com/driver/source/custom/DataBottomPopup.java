/*
 * Shows a bottom sheet for picking a date range across the current month and the next one.
 * onCreate runs initView first so the RecyclerView exists. Then initData builds one MonthBean per
 * month plus the two day lists, and initRecyclerView hands those lists to MonthDateSelectAdapter.
 * Taps come back through the adapter's listener, which rewrites the select and middle flags on the
 * shared DayBean lists and then asks the adapter to redraw. Confirm reads those flags to report
 * the first day, last day and day count to DataOnclick, while clear rebuilds the lists and reports
 * a clear.
 */
package com.driver.source.custom;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.driver.source.R;
import com.driver.source.data.DateUtils;
import com.driver.source.data.DayBean;
import com.driver.source.data.MonthBean;
import com.driver.source.data.MonthDateSelectAdapter;
import com.tool.component.view.xpopup.core.BottomPopupView;
import com.tool.component.view.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 底部弹窗日期查找
 */
public class DataBottomPopup extends BottomPopupView {
    /**
     * Holds two entries after initData: index 0 is this month and index 1 is the next; handleData
     * builds days only for those two indexes.
     */
    private List<MonthBean> monthTimeEntities;
    private RecyclerView mRecyclerView;
    /**
     * Day cells for month 0 and month 1, leading blank cells included, and the position passed to
     * onSelect indexes these lists directly. A DayBean with select set is a range end, and one
     * with middle set lies strictly inside the range.
     */
    private List<DayBean> currList, nextList;
    private MonthDateSelectAdapter adapter;
    private Context mContext;

    public static final String START = "START";
    public static final String END = "END";
    public static final String DAY_NUMBER = "DAY_NUMBER";
    public static final int RERSULT_CODE = 200;
    /**
     * May be null; sureOnclick and clearDataOnclick check it before each call.
     */
    private DataOnclick dataOnclick;
    public ImageView ivClose;

    public DataBottomPopup(Context context, DataOnclick dataOnclick) {
        super(context);
        mContext = context;
        this.dataOnclick = dataOnclick;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_source_buttom_data;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        initData();
        initRecyclerView();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 80 percent of the window height, so a 2000 px window gives 1600 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .8f);
    }

    private void initData() {
        monthTimeEntities = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to get 1 to 12.
        int month = (c.get(Calendar.MONTH) + 1);
        monthTimeEntities.add(new MonthBean(year, month));

        // Adding one month rolls the year over when needed, so December yields January of the
        // following year.
        c.add(Calendar.MONTH, 1);
        year = c.get(Calendar.YEAR);
        month = (c.get(Calendar.MONTH) + 1);
        monthTimeEntities.add(new MonthBean(year, month));
        // handleData reads both MonthBean entries by index, so it must run after both are added.
        handleData();
    }


    //0:0为空，1、1：day1，2，2：day2...............
    private void handleData() {
        // Both lists are recreated on each call, which drops every selection.
        currList = new ArrayList<>();
        nextList = new ArrayList<>();
        //获取分组天数
        for (int i = 0; i < monthTimeEntities.size(); i++) {
            // The two branches run the same steps and differ only in the list they fill: index 0
            // fills currList and index 1 fills nextList.
            if (i == 0) {
                MonthBean mb = monthTimeEntities.get(i);
                //前面空白天数 dayWeek-1;开始日期的
                int month = mb.getMonth(), year = mb.getYear();
                int fristDay, lastDay, year1, month1;
                Calendar calendar = Calendar.getInstance();
                // Moving to the first of the month gives the weekday the grid must pad to; month -
                // 1 converts back to the zero-based Calendar month.
                calendar.set(year, month - 1, 1);
                year1 = calendar.get(Calendar.YEAR);
                month1 = calendar.get(Calendar.MONTH);
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so this is the number of
                // blank cells for weeks that begin on Sunday. A month starting on Wednesday (4)
                // gets 3 blanks, and one starting on Sunday gets none.
                fristDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                // The first of the next month minus one day is the last day of this month, so
                // lastDay is the month's length, 28 to 31.
                calendar.add(Calendar.MONTH, 1);
                calendar.add(Calendar.DATE, -1);
                lastDay = calendar.get(Calendar.DAY_OF_MONTH);
                String name;
                // Blank cells use year, month and day 0; sureOnclick later drops any cell whose
                // day is 0.
                for (int y = 0; y < fristDay; y++) {
                    name = DateUtils.getHoliday(0, 0);
                    currList.add(new DayBean(0, 0, 0, name, false, false));
                }
                // Day j+1 lands at index fristDay + j, so with 3 blanks day 1 sits at index 3 and
                // a 30-day month fills indexes 3 to 32.
                for (int j = 0; j < lastDay; j++) {
                    name = DateUtils.getHoliday(month1 + 1, j + 1);
                    currList.add(new DayBean(year1, month1 + 1, j + 1, name, false, false));
                }
            } else if (i == 1) {
                MonthBean mb = monthTimeEntities.get(i);
                //前面空白天数 dayWeek-1
                int month = mb.getMonth();
                int year = mb.getYear();
                int fristDay, lastDay, year1, month1;
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month - 1, 1);
                year1 = calendar.get(Calendar.YEAR);
                month1 = calendar.get(Calendar.MONTH);
                fristDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                calendar.add(Calendar.MONTH, 1);
                calendar.add(Calendar.DATE, -1);
                lastDay = calendar.get(Calendar.DAY_OF_MONTH);
                String name;
                for (int y = 0; y < fristDay; y++) {
                    name = DateUtils.getHoliday(0, 0);
                    nextList.add(new DayBean(0, 0, 0, name, false, false));
                }
                for (int j = 0; j < lastDay; j++) {
                    name = DateUtils.getHoliday(month1 + 1, j + 1);
                    nextList.add(new DayBean(year1, month1 + 1, j + 1, name, false, false));
                }
            }
        }
    }

    private void initRecyclerView() {
        // The adapter gets the same list objects that onSelect and sureOnclick read, so flag
        // changes made here show up after notifySelectChanage.
        adapter = new MonthDateSelectAdapter(mContext, monthTimeEntities, currList, nextList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // position indexes the tapped list, and current says which list it is: 0 for currList, 1
        // for nextList. The branch taken depends on how many cells already carry select across
        // both lists.
        adapter.setListener(new MonthDateSelectAdapter.onDateSelectListener() {
            @Override
            public void onSelect(int position, int current) {
                int currCount = 0;
                int nexyCount = 0;
                for (DayBean bean : currList) {
                    if (bean.isSelect()) currCount++;
                }
                for (DayBean bean : nextList) {
                    if (bean.isSelect()) nexyCount++;
                }
                // Both ends are already chosen, so a new tap discards the range and starts a new
                // one at the tapped cell.
                if (currCount + nexyCount > 1) {
                    for (DayBean bean : currList) {
                        bean.setSelect(false);
                        bean.setMiddle(false);
                    }
                    for (DayBean bean : nextList) {
                        bean.setSelect(false);
                        bean.setMiddle(false);
                    }
                    if (current == 0) currList.get(position).setSelect(true);
                    if (current == 1) nextList.get(position).setSelect(true);
                } else if (currCount + nexyCount == 1) {
                    // Finds the one selected cell and which month holds it.
                    int pos = 0;
                    int currSelectType = -1;//选中的时准备有的哪个月
                    for (int i = 0; i < currList.size(); i++) {
                        if (currList.get(i).isSelect()) {
                            pos = i;
                            currSelectType = 0;
                        }
                    }
                    for (int i = 0; i < nextList.size(); i++) {
                        if (nextList.get(i).isSelect()) {
                            pos = i;
                            currSelectType = 1;
                        }
                    }
                    if (currSelectType == 0) {
                        if (current == 0) {
                            // Tapping the start itself or an earlier day in the same month
                            // restarts at the tapped day rather than forming a backwards range.
                            if (pos >= position) {
                                for (DayBean bean : currList) {
                                    bean.setSelect(false);
                                    bean.setMiddle(false);
                                }
                                for (DayBean bean : nextList) {
                                    bean.setSelect(false);
                                    bean.setMiddle(false);
                                }
                                currList.get(position).setSelect(true);
                            } else {
                                // A forward tap in the same month marks the cells strictly between
                                // as middle. With the start at 5 and a tap at 9, cells 6, 7 and 8
                                // become middle and 9 becomes the second selected end.
                                for (int i = 0; i < currList.size(); i++) {
                                    if (i > pos && i < position) {
                                        currList.get(i).setSelect(false);
                                        currList.get(i).setMiddle(true);
                                    }
                                }
                                currList.get(position).setSelect(true);
                            }
                        } else if (current == 1) {
                            // When the end is in the next month, every current-month cell after
                            // the start and every next-month cell before the tap become middle.
                            // The next month's leading blanks are marked too, which is why
                            // sureOnclick skips day 0.
                            for (int i = 0; i < currList.size(); i++) {
                                if (i > pos) {
                                    currList.get(i).setSelect(false);
                                    currList.get(i).setMiddle(true);
                                }
                            }
                            for (int i = 0; i < nextList.size(); i++) {
                                if (i < position) {
                                    nextList.get(i).setMiddle(true);
                                    nextList.get(i).setSelect(false);
                                }
                            }
                            nextList.get(position).setSelect(true);
                            nextList.get(position).setMiddle(false);
                        }
                    } else if (currSelectType == 1) {
                        // A start in the next month followed by a tap in the current month is an
                        // earlier date, so the selection restarts there.
                        if (current == 0) {
                            for (DayBean bean : currList) {
                                bean.setSelect(false);
                                bean.setMiddle(false);
                            }
                            for (DayBean bean : nextList) {
                                bean.setSelect(false);
                                bean.setMiddle(false);
                            }
                            currList.get(position).setSelect(true);
                        } else if (current == 1) {
                            if (pos >= position) {
                                for (DayBean bean : currList) {
                                    bean.setSelect(false);
                                    bean.setMiddle(false);
                                }
                                for (DayBean bean : nextList) {
                                    bean.setSelect(false);
                                    bean.setMiddle(false);
                                }
                                nextList.get(position).setSelect(true);
                            } else {
                                for (int i = 0; i < nextList.size(); i++) {
                                    if (i > pos && i < position) {
                                        nextList.get(i).setSelect(false);
                                        nextList.get(i).setMiddle(true);
                                    }
                                }
                                nextList.get(position).setSelect(true);
                            }
                        }
                    }
                } else if (currCount + nexyCount == 0) {
                    // With no selection yet, the tapped cell becomes the start.
                    if (current == 0) currList.get(position).setSelect(true);
                    else if (current == 1) nextList.get(position).setSelect(true);
                }
                // Every branch changes flags, so the redraw runs after each tap.
                adapter.notifySelectChanage();
            }
        });

    }

    private void initView() {
        mRecyclerView = findViewById(R.id.mRecyclerView);
        // Close only dismisses the sheet and reports nothing to DataOnclick.
        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                DataBottomPopup.this.dismiss();
            }
        });
        findViewById(R.id.tv_clear).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                DataBottomPopup.this.clearDataOnclick();
            }
        });
        findViewById(R.id.tv_go).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                DataBottomPopup.this.sureOnclick();
            }
        });
    }


    public void sureOnclick() {
        // Concatenating currList and then nextList keeps calendar order, so the first collected
        // cell is the start and the last one is the end.
        List<DayBean> dayBeanList = new ArrayList<>();
        List<DayBean> allList = new ArrayList<>();
        allList.addAll(currList);
        allList.addAll(nextList);
        for (int i = 0; i < allList.size(); i++) {
            DayBean bean = allList.get(i);
            // Both ends and the middle cells count, while blanks (day 0) are dropped. A start at 5
            // and an end at 9 in one month gives 5 days, and a lone start gives start == end and a
            // count of 1.
            if (bean.isSelect() || bean.isMiddle()) {
                if (bean.getDay() != 0){
                    dayBeanList.add(bean);
                }
            }
        }
        // With nothing chosen the toast appears, and the popup is then dismissed only when a
        // callback is set.
        if(dayBeanList.size()<1){
            Toast.makeText(mContext,"选择",Toast.LENGTH_SHORT).show();
        }
        if (dataOnclick != null) {
            if(!dayBeanList.isEmpty()){
                // The final false marks a confirm rather than a clear; this path does not dismiss
                // the popup itself.
                dataOnclick.sureOnclick(dayBeanList.get(0), dayBeanList.get(dayBeanList.size() - 1), dayBeanList.size(), false);
            }else{
                this.dismiss();
            }
        }
    }


    /**
     * 清除
     */
    public void clearDataOnclick() {
        // Rebuilding the lists drops every flag, and a new adapter is bound to the new lists so
        // the grid shows them.
        initData();
        initRecyclerView();
        // Reports nulls, 0 and isClear true so the receiver can reset its range.
        if (dataOnclick != null) dataOnclick.sureOnclick(null, null, 0, true);
    }

    /**
     * startDayBean and endDayBean are null, and dayNumber is 0, only when isClear is true.
     */
    public interface DataOnclick {
        void sureOnclick(DayBean startDayBean, DayBean endDayBean, int dayNumber, boolean isClear);
    }


}
