/*
 * Shows a loading overlay, a no-data or network-error overlay and an optional progress view over a
 * fragment's FrameLayout, switching between them in onMessage as handler messages arrive.
 * initNoDataView must run before message 120, MSG_HIDE_VIEWS or MSG_SHOW_NET_ERROR is handled,
 * because those cases use noDataView and loadingView without null checks. postNetError builds the
 * error message. showLoadingView posts a ReloadRunnable that calls the onReload hook. Codes not
 * matched in onMessage go to the subclass's handleOtherMessage. Helpers also open activities,
 * start live playback, format hourly playbill labels and join a list of strings into a TextView.
 */
package com.dalravik.tingting.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.play.operator.PlayOperationHelper;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;
import com.dalravik.tingting.util.ImageUrlUtil;
import com.dalravik.tingting.util.SocialActions;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class BaseStateFragment extends BaseAudioFragment
{
    /**
     * These codes are handled in onMessage.
     */
    protected static final int MSG_HIDE_VIEWS = 4372;
    /**
     * Message arg1 picks the error text and image: ERROR_TYPE_NO_NET selects the no-network pair,
     * and any other value selects the server-error pair.
     */
    protected static final int MSG_SHOW_NET_ERROR = 4373;
    /**
     * Handled only by calling the onRetry hook.
     */
    protected static final int MSG_RETRY = 4374;
    /**
     * onMessage has no case for this code or for MSG_LOAD_DONE, so both reach handleOtherMessage.
     */
    protected final int MSG_REFRESH_DONE = 4694;
    protected final int MSG_LOAD_DONE = 4692;
    /**
     * Passed as errorType to postNetError; onMessage tests only for ERROR_TYPE_NO_NET, so
     * ERROR_TYPE_SERVER and any other number show the server-error text.
     */
    protected static final int ERROR_TYPE_SERVER = 1;
    protected static final int ERROR_TYPE_NO_NET = 2;
    /**
     * Built by initNoDataView, then shown by MSG_SHOW_NET_ERROR and hidden by MSG_HIDE_VIEWS.
     */
    private View noDataView;
    private TextView noDataMessageView;
    private ImageView noNetImageView;
    /**
     * Created on the first showLoadingView call and null until then, which is why message 121
     * checks it before hiding it.
     */
    private View progressView;
    /**
     * Per-key boolean flags read through isFlagged; a key that was never put reads as false.
     */
    protected Map<Integer, Boolean> booleanFlags = new HashMap<Integer, Boolean>();
    protected int selectedIndex = -1;
    protected boolean shouldLoad = true;
    /**
     * Set by setResultListener; null until then.
     */
    protected ResultCallback resultListener = null;
    /**
     * Added to the layout by initNoDataView after noDataView, so the FrameLayout draws it above
     * the no-data view.
     */
    private View loadingView;

    @Override
    void onMessage(Message message)
    {
        switch (message.what)
        {
        // Message 120 shows the loading overlay; loadingView must already exist from
        // initNoDataView.
        case 120:
            // onLoadingShown runs only after the view is visible.
            this.loadingView.setVisibility(View.VISIBLE);
            this.onLoadingShown();
            break;
        // Message 121 hides the progress view, and does nothing if showLoadingView never created
        // it.
        case 121:
            if (this.progressView != null)
            {
                this.progressView.setVisibility(View.GONE);
            }
            break;
        // Hides both overlays without touching progressView.
        case MSG_HIDE_VIEWS:
            this.noDataView.setVisibility(View.GONE);
            this.loadingView.setVisibility(View.GONE);
            break;
        case MSG_SHOW_NET_ERROR:
            if (message.arg1 == ERROR_TYPE_NO_NET)
            {
                this.noDataMessageView.setText(this.getString(R.string.no_net));
                this.noNetImageView.setBackgroundResource(R.drawable.no_net);
            }
            else
            {
                this.noDataMessageView.setText(this.getString(R.string.net_error));
                this.noNetImageView.setBackgroundResource(R.drawable.no_server_error);
            }

            // The loading overlay is hidden first, so the error view is the only overlay left
            // visible.
            this.loadingView.setVisibility(View.GONE);
            this.noDataView.setVisibility(View.VISIBLE);
            break;
        case MSG_RETRY:
            this.onRetry();
            break;
        // Every code not listed above, including MSG_REFRESH_DONE and MSG_LOAD_DONE, is left to
        // the subclass.
        default:
            this.handleOtherMessage(message);
            break;
        }
    }

    /**
     * Hook run for MSG_RETRY; does nothing unless a subclass overrides it.
     */
    protected void onRetry()
    {
    }

    /**
     * Hook run by the ReloadRunnable that showLoadingView posts; does nothing unless a subclass
     * overrides it.
     */
    public void onReload()
    {
    }

    public void onLoadingShown()
    {
    }

    /**
     * Receives every message whose what value is not matched in onMessage.
     */
    protected abstract void handleOtherMessage(Message message);

    /**
     * Sends MSG_SHOW_NET_ERROR with errorType in arg1 through the inherited handler. The views
     * change only when onMessage handles that code; for example, postNetError(ERROR_TYPE_NO_NET)
     * ends with the no-net text and image showing.
     */
    protected void postNetError(int errorType)
    {
        Message message = this.handler.obtainMessage();
        message.what = MSG_SHOW_NET_ERROR;
        message.arg1 = errorType;
        this.handler.sendMessage(message);
    }

    /**
     * Builds and sends exactly the same message as postNetError.
     */
    protected void postNetErrorFromHandler(int errorType)
    {
        Message message = this.handler.obtainMessage();
        message.what = MSG_SHOW_NET_ERROR;
        message.arg1 = errorType;
        this.handler.sendMessage(message);
    }

    public void setResultListener(ResultCallback listener)
    {
        this.resultListener = listener;
    }

    /**
     * With mode 0 the target starts through startActivity and requestCode is ignored; any other
     * mode uses startActivityForResult with requestCode. Null extras add nothing to the Intent.
     */
    public void openTarget(Class<?> target, Bundle extras, int mode, int requestCode)
    {
        Intent intent = new Intent(this.activity, target);
        if (extras != null)
        {
            intent.putExtras(extras);
        }

        if (mode == 0)
        {
            this.startActivity(intent);
        }
        else
        {
            this.startActivityForResult(intent, requestCode);
        }

    }

    /**
     * Delegates to PlayOperationHelper.toPlayLive with only the id.
     */
    protected void playLive(int id)
    {
        PlayOperationHelper.toPlayLive(id);
    }

    /**
     * Same as playLive, but also passes flag to the two-argument toPlayLive.
     */
    protected void playLiveWithFlag(int id, int flag)
    {
        PlayOperationHelper.toPlayLive(id, flag);
    }

    /**
     * Opens the screen that ActivityLauncher.openProgramDetail shows for id, using the host
     * activity.
     */
    protected void openAlbumDetail(int id)
    {
        ActivityLauncher.openProgramDetail(this.activity, id);
    }

    /**
     * A missing key and a key mapped to null both give false, so a null Boolean is never unboxed.
     * For example, with only {3: true} stored, isFlagged(3) is true and isFlagged(4) is false.
     */
    protected boolean isFlagged(int key)
    {
        return this.booleanFlags.get(Integer.valueOf(key)) == null ? false : this.booleanFlags.get(Integer.valueOf(key));
    }

    // Label of an hour slot; the current hour gets the "playing now" suffix when requested.
    protected String getPlaybillLabel(int hour, boolean markCurrent)
    {
        // 0 to 23, in the device's default time zone.
        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        String label;

        // Each case builds the range hour to hour+1 with two-digit padding. For example, hour 9
        // gives "09:00-10:00", hour 23 gives "23:00-24:00", and when the clock reads 9 and
        // markCurrent is true the play-now string follows hour 9's range after one space.
        switch (hour)
        {
        case 0:
            if (currentHour == 0 && markCurrent)
            {
                label = "00:00-01:00 " + this.activity.getResources().getString(R.string.discover_playbill_radio_play_now);
            }
            else
            {
                label = "00:00-01:00";
            }
            break;
        case 1:
            if (currentHour == 1 && markCurrent)
            {
                label = "01:00-02:00 " + this.activity.getResources().getString(R.string.discover_playbill_radio_play_now);
            }
            else
            {
                label = "01:00-02:00";
            }
            break;
        case 2:
            if (currentHour == 2 && markCurrent)
            {
                label = "02:00-03:00 " + this.activity.getResources().getString(R.string.discover_playbill_radio_play_now);
            }
            else
            {
                label = "02:00-03:00";
            }
            break;
        case 3:
            if (currentHour == 3 && markCurrent)
            {
                label = "03:00-04:00 " + this.activity.getResources().getString(R.string.discover_playbill_radio_play_now);
            }
            else
            {
                label = "03:00-04:00";
            }
            break;
        case 4:
            if (currentHour == 4 && markCurrent)
            {
                label = "04:00-05:00 " + this.activity.getResources().getString(R.string.discover_playbill_radio_play_now);
            }
            else
            {
                label = "04:00-05:00";
            }
            break;
        case 5:
            if (currentHour == 5 && markCurrent)
            {
                label = "05:00-06:00 " + this.activity.getResources().getString(R.string.discover_playbill_radio_play_now);
            }
            else
            {
                label = "05:00-06:00";
            }
            break;
        case 6:
            if (currentHour == 6 && markCurrent)
            {
                label = "06:00-07:00 " + this.activity.getResources().getString(R.string.discover_playbill_radio_play_now);
            }
            else
            {
                label = "06:00-07:00";
            }
            break;
        case 7:
            if (currentHour == 7 && markCurrent)
            {
                label = "07:00-08:00 " + this.activity.getResources().getString(R.string.discover_playbill_radio_play_now);
            }
            else
            {
                label = "07:00-08:00";
            }
            break;
        case 8:
            if (currentHour == 8 && markCurrent)
            {
                label = "08:00-09:00 " + this.activity.getResources().getString(R.string.discover_playbill_radio_play_now);
            }
            else
            {
                label = "08:00-09:00";
            }
            break;
        case 9:
            if (currentHour == 9 && markCurrent)
            {
                label = "09:00-10:00 " + this.activity.getResources().getString(R.string.discover_playbill_radio_play_now);
            }
            else
            {
                label = "09:00-10:00";
            }
            break;
        case 10:
            if (currentHour == 10 && markCurrent)
            {
                label = "10:00-11:00 " + this.activity.getResources().getString(R.string.discover_playbill_radio_play_now);
            }
            else
            {
                label = "10:00-11:00";
            }
            break;
        case 11:
            if (currentHour == 11 && markCurrent)
            {
                label = "11:00-12:00 " + this.activity.getResources().getString(R.string.discover_playbill_radio_play_now);
            }
            else
            {
                label = "11:00-12:00";
            }
            break;
        case 12:
            if (currentHour == 12 && markCurrent)
            {
                label = "12:00-13:00 " + this.activity.getResources().getString(R.string.discover_playbill_radio_play_now);
            }
            else
            {
                label = "12:00-13:00";
            }
            break;
        case 13:
            if (currentHour == 13 && markCurrent)
            {
                label = "13:00-14:00 " + this.activity.getResources().getString(R.string.discover_playbill_radio_play_now);
            }
            else
            {
                label = "13:00-14:00";
            }
            break;
        case 14:
            if (currentHour == 14 && markCurrent)
            {
                label = "14:00-15:00 " + this.activity.getResources().getString(R.string.discover_playbill_radio_play_now);
            }
            else
            {
                label = "14:00-15:00";
            }
            break;
        case 15:
            if (currentHour == 15 && markCurrent)
            {
                label = "15:00-16:00 " + this.activity.getResources().getString(R.string.discover_playbill_radio_play_now);
            }
            else
            {
                label = "15:00-16:00";
            }
            break;
        case 16:
            if (currentHour == 16 && markCurrent)
            {
                label = "16:00-17:00 " + this.activity.getResources().getString(R.string.discover_playbill_radio_play_now);
            }
            else
            {
                label = "16:00-17:00";
            }
            break;
        case 17:
            if (currentHour == 17 && markCurrent)
            {
                label = "17:00-18:00 " + this.activity.getResources().getString(R.string.discover_playbill_radio_play_now);
            }
            else
            {
                label = "17:00-18:00";
            }
            break;
        case 18:
            if (currentHour == 18 && markCurrent)
            {
                label = "18:00-19:00 " + this.activity.getResources().getString(R.string.discover_playbill_radio_play_now);
            }
            else
            {
                label = "18:00-19:00";
            }
            break;
        case 19:
            if (currentHour == 19 && markCurrent)
            {
                label = "19:00-20:00 " + this.activity.getResources().getString(R.string.discover_playbill_radio_play_now);
            }
            else
            {
                label = "19:00-20:00";
            }
            break;
        case 20:
            if (currentHour == 20 && markCurrent)
            {
                label = "20:00-21:00 " + this.activity.getResources().getString(R.string.discover_playbill_radio_play_now);
            }
            else
            {
                label = "20:00-21:00";
            }
            break;
        case 21:
            if (currentHour == 21 && markCurrent)
            {
                label = "21:00-22:00 " + this.activity.getResources().getString(R.string.discover_playbill_radio_play_now);
            }
            else
            {
                label = "21:00-22:00";
            }
            break;
        case 22:
            if (currentHour == 22 && markCurrent)
            {
                label = "22:00-23:00 " + this.activity.getResources().getString(R.string.discover_playbill_radio_play_now);
            }
            else
            {
                label = "22:00-23:00";
            }
            break;
        case 23:
            if (currentHour == 23 && markCurrent)
            {
                label = "23:00-24:00 " + this.activity.getResources().getString(R.string.discover_playbill_radio_play_now);
            }
            else
            {
                label = "23:00-24:00";
            }
            break;
        // Any hour outside 0 to 23, such as 24 or -1, returns only the play-now string, whatever
        // markCurrent and the clock say.
        default:
            label = this.activity.getResources().getString(R.string.discover_playbill_radio_play_now);
        }

        return label;
    }

    /**
     * Fills view from list, skipping empty strings and the placeholder resource string
     * right_text_value; every item must be non-null, because equals is called on each.
     */
    public void showRightTextList(List<String> list, TextView view)
    {
        // Cleared first because the joining path appends to the view instead of replacing its
        // text.
        view.setText("");
        StringBuilder builder = new StringBuilder();
        if (list != null && list.size() > 0)
        {
            int size = list.size();
            boolean allPlaceholder = true;
            Iterator<String> iterator = list.iterator();

            // Stops at the first item that differs from the placeholder. An empty string also
            // counts as different, so [""] goes down the joining path and appends nothing.
            while (iterator.hasNext())
            {
                String item = iterator.next();
                if (!item.equals(this.activity.getResources().getString(R.string.discover_playbill_radio_right_text_value)))
                {
                    allPlaceholder = false;
                    break;
                }
            }

            int index;
            if (allPlaceholder)
            {
                // A list made only of placeholders shows a single placeholder; three placeholders
                // still show it once.
                view.setText(String.valueOf(builder.append(this.activity.getResources().getString(R.string.discover_playbill_radio_right_text_value))));
            }
            else
            {
                // Entries are joined with a " title001 " marker that is rendered by appendStrippedText.
                for (index = 0; index < size; ++index)
                {
                    if (index != size - 1)
                    {
                        if (!list.get(index).equals("") && !list.get(index).equals(this.activity.getResources().getString(R.string.discover_playbill_radio_right_text_value)))
                        {
                            builder.append(list.get(index));
                            builder.append(" title001 ");
                        }
                    }
                    else if (!list.get(index).equals("") && !list.get(index).equals(this.activity.getResources().getString(R.string.discover_playbill_radio_right_text_value)))
                    {
                        builder.append(list.get(index));
                    }
                }

                String text = builder.toString();
                // A trailing marker is left only when the last item was skipped. For example,
                // ["A", "", "B", placeholder] builds "A title001 B title001 ", which is trimmed
                // here to "A title001 B".
                if (text.endsWith(" title001 "))
                {
                    text = text.substring(0, text.length() - " title001 ".length());
                }

                this.appendStrippedText(view, text, this.activity);
            }
        }
        else
        {
            // A null or empty list leaves the view blank.
            view.setText("");
        }

    }

    /**
     * Passes text and the regex title0[0-9]{2}, which matches markers such as title001, to
     * ImageUrlUtil.removePattern, then appends the result to view.
     */
    public void appendStrippedText(TextView view, String text, Context context)
    {
        // NumberFormatException, SecurityException and IllegalArgumentException are only logged,
        // so on failure nothing is appended and view keeps its previous text.
        try
        {
            view.append(ImageUrlUtil.removePattern(context, text, "title0[0-9]{2}"));
        }
        catch (NumberFormatException e)
        {
            e.printStackTrace();
        }
        catch (SecurityException e)
        {
            e.printStackTrace();
        }
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Must run before any overlay message is handled. The no-data view is built with the given
     * handler and starts GONE. Its message and image children are looked up once and kept for
     * MSG_SHOW_NET_ERROR.
     */
    protected void initNoDataView(FrameLayout layout, Handler handler)
    {
        this.noDataView = SocialActions.createNoNetworkView(this.activity, handler);
        this.noDataMessageView = (TextView)this.noDataView.findViewById(R.id.no_data_message);
        this.noNetImageView = (ImageView)this.noDataView.findViewById(R.id.no_net_image);
        layout.addView(this.noDataView);
        this.noDataView.setVisibility(View.GONE);
        this.loadingView = SocialActions.createLoadingView(this.activity);
        layout.addView(this.loadingView);
    }

    /**
     * The first call creates the progress view with the handler argument and adds it to layout;
     * later calls only make it visible again after message 121 has hidden it. In both cases the
     * ReloadRunnable goes to the fragment's own handler rather than the handler argument, so
     * onReload runs after this method returns.
     */
    protected void showLoadingView(FrameLayout layout, Handler handler)
    {
        if (this.progressView == null)
        {
            this.progressView = SocialActions.createCheckNetView(this.activity, handler);
            layout.addView(this.progressView);
        }
        else
        {
            this.progressView.setVisibility(View.VISIBLE);
        }

        this.handler.post(new ReloadRunnable(this));
    }

    /**
     * Result callback stored by setResultListener, taking a code and a Bundle.
     */
    public interface ResultCallback
    {
        void onResult(int code, Bundle data);
    }
}
