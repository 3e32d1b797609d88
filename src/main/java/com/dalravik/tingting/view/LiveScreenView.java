/*
 * Builds a filter panel with a city grid and a date list, and keeps the current choices in
 * package-visible fields; the item listeners receive the panel through this. Cities come from the
 * constructor, and the grid shows the first eight until the city toggle expands it to all. Dates
 * come from a JSON string list stored in AppPrefs under live_screen_time and are labelled today,
 * yesterday, then by description and formatted date. The initial city is the one named like the
 * live_tag_all string, and the initial date id is the first stored entry.
 */
package com.dalravik.tingting.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.bean.CommonInfo;
import com.dalravik.tingting.bean.ScreenDateInfo;
import com.dalravik.tingting.ui.adapter.LiveScreenGridAdapter;
import com.dalravik.tingting.ui.adapter.LiveScreenListAdapter;
import com.dalravik.tingting.ui.fragment.LiveOtherFragment;
import com.dalravik.tingting.util.JsonUtils;
import com.dalravik.tingting.util.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Not a View itself. It inflates a city and date filter panel. Callers read the choices through
 * the getters, and close() sends LiveOtherFragment.MSG_SCREEN_SELECTED to handler.
 */
public class LiveScreenView {

    @Bind(R.id.txt_city)
    TextView mCityName;
    @Bind(R.id.txt_city_select)
    TextView mCitySelect;
    @Bind(R.id.screen_gridview)
    FullGridView mScreenGrid;
    @Bind(R.id.txt_date)
    TextView mDateTxt;
    @Bind(R.id.listview_date)
    FullListView mListViewDate;

    private Context context;
    private View rootView;

    private boolean expanded = false;

    private Handler handler;


    private ArrayList<CommonInfo> cityList;

    LiveScreenGridAdapter gridAdapter;
    LiveScreenListAdapter listAdapter;
    int selectedIndex;

    String selectedCity = "";
    String selectedDateId;
    String todayLabel = "";

    public LiveScreenView(Context context, Handler handler, ArrayList<CommonInfo> cityList) {
        this.context = context;
        this.handler = handler;
        this.cityList = cityList;
        // Must run before initView, which hands selectedCity to the label and to the grid adapter.
        // If no city matches, selectedCity stays the empty string.
        selectAllCityTag(cityList);
        initView(context);
    }

    private void selectAllCityTag(ArrayList<CommonInfo> cities) {
        for (int i = 0; i < cities.size(); i++) {
            CommonInfo commonInfo = cities.get(i);
            if (context.getResources().getString(R.string.live_tag_all).equals(commonInfo.name)) {
                selectedCity = commonInfo.name;
                break;
            }
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getSelectedCity() {
        return selectedCity;
    }

    public String getSelectedDateId() {
        return selectedDateId;
    }

    public void initView(Context context) {
        // Inflated without a parent, so the caller adds getRootView() to its own container. The
        // bound fields exist only after the bind call below.
        rootView = LayoutInflater.from(context).inflate(R.layout.live_common_screen_view, null);
        ButterKnife.bind(this, rootView);

        todayLabel = this.context.getResources().getString(R.string.live_screen_time_today);
        mDateTxt.setText(todayLabel);
        mCityName.setText(selectedCity + "");
        gridAdapter = new LiveScreenGridAdapter(this.context);
        gridAdapter.setSelectedCity(selectedCity);
        // The collapsed state shows at most eight cities. With 12 cities, the grid gets entries 0
        // to 7 as a subList view backed by cityList.
        if (cityList.size() > 8) {
            gridAdapter.setData(cityList.subList(0, 8));
        } else {
            gridAdapter.setData(cityList);
        }

        mScreenGrid.setAdapter(gridAdapter);
        ArrayList<ScreenDateInfo> dateOptions = buildDateOptions();
        // A second, separate list is built only to read its first id, which is the today entry.
        List<ScreenDateInfo> allDates = buildDateOptions();
        selectedDateId = allDates.get(0).id;

        listAdapter = new LiveScreenListAdapter(this.context, dateOptions);
        // The list marks its selection by label, not by id, so it starts on the today text.
        listAdapter.setSelectedDate(todayLabel);
        mListViewDate.setAdapter(listAdapter);

        mScreenGrid.setOnItemClickListener(new LiveScreenCityItemListener(this));

        mListViewDate.setOnItemClickListener(new LiveScreenDateItemListener(this));
    }

    @OnClick({R.id.txt_finish, R.id.lay_city_select})
    void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.txt_finish:
                close();
                break;
            case R.id.lay_city_select:
                // Toggles between collapsed (first eight, select_b background) and the full list
                // (select_t background); the flag flips only after the grid is refreshed.
                if (expanded) {
                    if (cityList.size() > 8) {
                        gridAdapter.setData(cityList.subList(0, 8));
                    } else {
                        gridAdapter.setData(cityList);
                    }
                    mCitySelect.setBackgroundResource(R.drawable.live_screen_select_b);
                } else {
                    gridAdapter.setData(cityList);
                    mCitySelect.setBackgroundResource(R.drawable.live_screen_select_t);
                }
                gridAdapter.notifyDataSetChanged();
                expanded = !expanded;
                break;
        }

    }

    public View getRootView() {
        return rootView;
    }

    public void close() {
        // Collapses an expanded grid and clears the flag, so the next city toggle expands again.
        if (expanded) {
            if (cityList.size() > 8) {
                gridAdapter.setData(cityList.subList(0, 8));
            } else {
                gridAdapter.setData(cityList);
            }
            mCitySelect.setBackgroundResource(R.drawable.live_screen_select_b);
            gridAdapter.notifyDataSetChanged();
        }
        expanded = false;
        handler.sendEmptyMessage(LiveOtherFragment.MSG_SCREEN_SELECTED);
    }

    private ArrayList<ScreenDateInfo> buildDateOptions() {
        // The stored list must hold at least two entries: the first becomes today and the second
        // yesterday, and get(0) or get(1) throws otherwise.
        String gson = AppPrefs.getStringValue("live_screen_time");
        ArrayList<String> values = JsonUtils.fromJson(gson, new LiveScreenStringListType(this).getType());

        ArrayList<ScreenDateInfo> dates = new ArrayList<ScreenDateInfo>();
        dates.add(new ScreenDateInfo(values.get(0), context.getResources().getString(R.string.live_screen_time_today)));
        dates.add(new ScreenDateInfo(values.get(1), context.getResources().getString(R.string.live_screen_time_yesterday)));
        for (int i = 2; i < values.size(); i++) {
            String dateId = values.get(i);
            // Entries from index 2 on are labelled by the TimeUtils description plus a formatted
            // date suffix.
            String desc = TimeUtils.getDateDescription(context, dateId) + buildDateSuffix(dateId);
            dates.add(new ScreenDateInfo(dateId, desc));
        }
        return dates;
    }

    private String buildDateSuffix(String date) {
        // Parses the id with the TimeFormat2 pattern and formats it with TimeFormat1, giving "
        // (formatted)"; an id that does not parse yields a single space instead.
        SimpleDateFormat sdf = new SimpleDateFormat(TimeUtils.TimeFormat.TimeFormat2.getPattern(), Locale.CHINA);
        SimpleDateFormat ssdf = new SimpleDateFormat(TimeUtils.TimeFormat.TimeFormat1.getPattern(), Locale.CHINA);
        String formartDateStr = " ";
        try {
            Date mDate = sdf.parse(date);
            formartDateStr = " (" + ssdf.format(mDate) + ")";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formartDateStr;
    }
}
