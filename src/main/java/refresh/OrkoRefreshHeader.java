/*
 * Vertical view shown above a SmartRefreshLayout during pull-to-refresh. It has a title line that
 * follows the layout's states and a smaller time line that stays hidden until a date format has
 * been set and a refresh has finished. onStateChanged picks the title text for release, refreshing
 * and every other state. When refreshing falls back to none, it stamps lastUpdate. setTimeFormat
 * and that stamp both go through showTime, so whichever of the two comes second reveals the time.
 */
package refresh;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quabenia.astore.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.DateFormat;
import java.util.Date;

/**
 * The app's pull-to-refresh header: a line telling what a pull does now, and under it the time of
 * the last finished refresh, written with the date format given to setTimeFormat(DateFormat).
 */
public class OrkoRefreshHeader extends LinearLayout implements RefreshHeader {

    private final TextView titleText;
    private final TextView timeText;
    private DateFormat timeFormat;
    /**
     * Null until the first finished refresh and never cleared afterward, so later refreshes only
     * move it forward.
     */
    private Date lastUpdate;

    public OrkoRefreshHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        titleText = new TextView(context);
        titleText.setText(R.string.refresh_header_pulling);
        addView(titleText);
        timeText = new TextView(context);
        timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // Hidden at start; showTime is the only place that makes it visible, and nothing here
        // hides it again.
        timeText.setVisibility(GONE);
        addView(timeText);
    }

    /** Sets the format of the last-update time. */
    public OrkoRefreshHeader setTimeFormat(DateFormat format) {
        timeFormat = format;
        showTime();
        return this;
    }

    private void showTime() {
        // Needs both values: a format set before any refresh shows nothing until the first refresh
        // ends, and a finished refresh shows nothing until a format is given.
        if (timeFormat != null && lastUpdate != null) {
            timeText.setText(timeFormat.format(lastUpdate));
            timeText.setVisibility(VISIBLE);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, int oldState, int newState) {
        if (newState == SmartRefreshLayout.STATE_RELEASE) {
            titleText.setText(R.string.refresh_header_release);
        } else if (newState == SmartRefreshLayout.STATE_REFRESHING) {
            titleText.setText(R.string.refresh_header_refreshing);
        } else {
            titleText.setText(R.string.refresh_header_pulling);
        }
        // Only the step from refreshing to none counts as a finished refresh, so a pull let go
        // before refreshing never touches the time.
        if (oldState == SmartRefreshLayout.STATE_REFRESHING && newState == SmartRefreshLayout.STATE_NONE) {
            lastUpdate = new Date();
            showTime();
        }
    }

    @Override
    public void setPrimaryColors(int... colors) {
        // The first colour is the background and the second colours both text lines; extra colours
        // are ignored and an empty call changes nothing.
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            titleText.setTextColor(colors[1]);
            timeText.setTextColor(colors[1]);
        }
    }
}
