/*
 * Checks DataBottomPopup's two-month calendar by tapping day cells and recording every report its
 * listener makes. A range report is stored as "month/day-month/day count", and a clear report as
 * "clear" followed by start, end and count. The static tap scrolls the month list to the month and
 * clicks the day's text inside that month's own view. SourceTabTest's date filter also uses it.
 */
package com.driver.source.custom;

import static com.driver.source.SourceTabTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.driver.source.R;
import com.tool.component.view.xpopup.XPopup;

import host.Device;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The two-month calendar's range selection and what its buttons report. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class DataBottomPopupTest {
    /**
     * Each listener call appends one string; confirm() returns the last, so a confirm that
     * reported nothing would return the previous entry.
     */
    private final List<String> picks = new ArrayList<>();
    private DataBottomPopup popup;

    /** Taps the day in month 0 (this month) or 1 (the next) of the calendar under root. */
    public static void tap(View root, int month, int day) {
        RecyclerView months = root.findViewById(R.id.mRecyclerView);
        months.scrollToPosition(month);
        Device.run(50);
        // Searching only that month's view keeps a day number shown in both months from hitting
        // the wrong one.
        click(months.getLayoutManager().findViewByPosition(month), String.valueOf(day));
    }

    private void tap(int month, int day) {
        tap(popup, month, day);
    }

    private String confirm() {
        click(popup, "确定");
        return picks.get(picks.size() - 1);
    }

    @Test
    public void tapsMakeARangeWithinAndAcrossTheTwoMonthsAndRestartWhereNoRangeCanBe() {
        Activity host = Robolectric.setupActivity(AppCompatActivity.class);
        // Months are compared as MONTH + 1 below, so the popup's getMonth is 1-based.
        popup = (DataBottomPopup) new XPopup.Builder(host).asCustom(new DataBottomPopup(host, (start, end, n, clear) ->
                picks.add(clear ? "clear " + start + end + n : start.getMonth() + "/" + start.getDay() + "-"
                        + end.getMonth() + "/" + end.getDay() + " " + n)));
        popup.show();
        Calendar c = Calendar.getInstance();
        // next wraps December to January: 12 % 12 + 1 = 1, and any other month gives m + 1.
        int m = c.get(Calendar.MONTH) + 1, last = c.getActualMaximum(Calendar.DAY_OF_MONTH), next = m % 12 + 1;

        tap(0, 10);
        tap(0, 15);
        // The count is inclusive: the 10th to the 15th is six days.
        assertEquals(m + "/10-" + m + "/15 6", confirm());
        tap(0, 12);
        // Once a range is complete, a tap starts a new one at the 12th, and an earlier day then
        // restarts at the 10th, so the result is one day.
        tap(0, 10);
        assertEquals(m + "/10-" + m + "/10 1", confirm());
        tap(1, 5);
        // Extends the single day across months: for a 31-day month, 31 - 10 + 1 + 5 = 27 days.
        assertEquals(m + "/10-" + next + "/5 " + (last - 10 + 1 + 5), confirm());
        tap(1, 3);
        tap(1, 7);
        assertEquals(next + "/3-" + next + "/7 5", confirm());
        tap(1, 9);
        tap(0, 12);
        // A tap before the pending start day cannot end a range, so the selection restarts at that
        // day.
        assertEquals(m + "/12-" + m + "/12 1", confirm());

        click(popup, "清空");
        // Clearing reports null start and end with a count of 0.
        assertEquals("clear nullnull0", picks.get(picks.size() - 1));
        int reported = picks.size();
        click(popup, "确定");
        // Confirming after a clear reports nothing more, and the popup closes.
        assertEquals(reported, picks.size());
        assertFalse(popup.isShow());
    }
}
