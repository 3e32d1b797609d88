/*
 * Binds each appointment to an order list row: the cover image, the program title, the station
 * name with an optional frequency, the start time and a start-date label. The delete icon of each
 * row gets an OrderItemClick built from this adapter, the row position and the appointment.
 * formatStartDate uses the context held by CommonAdapter to load the today and tomorrow strings,
 * so it can only run on a constructed adapter.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.AppointmentInfo;
import com.dalravik.tingting.bean.OnTingTingListener;
import com.dalravik.tingting.util.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderAdapter extends CommonAdapter<AppointmentInfo> {
    /**
     * Package-visible listener that is stored by setListener.
     */
    OnTingTingListener listener;

    public void setListener(OnTingTingListener listener) {
        this.listener = listener;
    }

    public OrderAdapter(Context context) {
        super(context, R.layout.item_list_order);
    }

    @Override
    public void bindView(CommonViewHolder holder, AppointmentInfo data) {
        ImageView img = (ImageView) holder.getView(R.id.img_order_icon);
        ImageLoader.getInstance().displayImage(data.getCoverUrl(), img);
        holder.setText(R.id.txt_order_title, data.getProgramName());
        // When there is no frequency, only the station name is shown. Otherwise the frequency is
        // appended directly after the name, with nothing between them.
        if (data.getFrequency() != null) {
            String fmName = data.getFmName();
            holder.setText(R.id.txt_order_frquency, fmName + data.getFrequency());
        } else {
            holder.setText(R.id.txt_order_frquency, data.getFmName());
        }
        String startTime = data.getStartTime();
        // A start time of exactly 8 characters is cut to its first 5, so 08:30:00 becomes 08:30. A
        // start time of any other length is shown unchanged.
        if (startTime.length() == 8) {
            holder.setText(R.id.txt_order_date2, data.getStartTime().substring(0, 5));
        } else {
            holder.setText(R.id.txt_order_date2, data.getStartTime());
        }
        ImageView imgDelete = (ImageView) holder.getView(R.id.img_order_delete);
        // The first date line is hidden when there is no start date, so a recycled row does not
        // keep the previous item's date.
        if (data.getStartData() != null) {
            holder.getView(R.id.txt_order_date1).setVisibility(View.VISIBLE);
            holder.setText(R.id.txt_order_date1, formatStartDate(data.getStartData()));
        } else {
            holder.getView(R.id.txt_order_date1).setVisibility(View.GONE);
        }
        // The position is captured when the row is bound and is handed to the delete click handler
        // together with the appointment.
        int position = holder.getPosition();
        imgDelete.setOnClickListener(new OrderItemClick(this, position, data));

    }

    /**
     * 格式化时间
     */
    public String formatStartDate(String dateStr) {

        // Both dates are parsed at day precision, so the difference is whole days, give or take a
        // daylight-saving hour, which the rounding absorbs. For example, tomorrow minus today's
        // midnight is 86,400,000 ms, giving 1. A result of 0 or 1 gives the
        // today or tomorrow label. Any other value, past dates included, returns the raw string. A
        // parse failure returns an empty string.
        java.text.DateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd");
        String after = "";
        try {
            Date time = format.parse(dateStr);

            Date today = format.parse(format.format(new Date()));
            int dates = (int) Math.round((time.getTime() - today.getTime()) / (double) (1000 * 60 * 60 * 24));
            if (dates == 0) {
                after = context.getResources().getString(R.string.order_today);
            } else if (dates == 1) {
                after = context.getResources().getString(R.string.order_tomorrow);
            } else {
                return dateStr;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return after;
    }

}
