/*
 * Shows notifications as swipeable cards, each with a banner, an icon, a title, a date and a read
 * marker, and hands taps and confirmed deletes to the two listeners given to the constructor.
 * onBindViewHolder styles each row by its type. Type "2" rows also get a live countdown:
 * convertToMiliSeconds works out the time left from server-supplied times, and getCountDown drives
 * it on the holder's own CountDownTimer. The holder owns that timer, and a new bind, a detach or a
 * new countdown cancels the old one. serverTimeSeenAt is shared by all rows, so a rebind goes on
 * from the time already elapsed instead of starting over.
 */
package com.fentalin.roshanara.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.fentalin.roshanara.R;
import com.fentalin.roshanara.interfaces.DeleteNotificationListener;
import com.fentalin.roshanara.interfaces.NotificationListener;
import com.fentalin.roshanara.model.NotificationDataItem;
import com.fentalin.roshanara.view.fragment.NotificationListFragment;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.NotificationViewHolder> {
    /**
     * The caller's list reference is kept, not a copy, so a change the caller makes to it shows
     * only after the adapter is notified.
     */
    List<NotificationDataItem> notificationList;
    Context context;
    NotificationListener notificationListener;
    DeleteNotificationListener deleteNotificationListener;
    /**
     * Milliseconds left to the end time of the row bound most recently. The value is shared by
     * all rows, so it is only meaningful right after convertToMiliSeconds computes it.
     */
    private long differenceRed;
    private long differenceOrange;
    /**
     * Time left in ms that convertToMiliSeconds works out and passes to getCountDown. It is one
     * field for all rows, and a failed parse leaves the previous row's value in place. The null
     * checks before the timer starts keep that old value from being used.
     */
    private long differenceGreen;
    /** The device's elapsed time when each server current time was first bound, by its text. */
    private HashMap<String, Long> serverTimeSeenAt = new HashMap<>();

    public NotificationListAdapter(Context context, List<NotificationDataItem> notificationList, NotificationListener notificationListener, DeleteNotificationListener deleteNotificationListener) {
        this.context = context;
        this.notificationList = notificationList;
        this.notificationListener = notificationListener;
        this.deleteNotificationListener = deleteNotificationListener;
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_notifications_list_item, viewGroup, false);
        return new NotificationViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final NotificationViewHolder holder, final int position) {

        // The item is taken by the position of this bind, and the click handlers below capture
        // that same position.
        final NotificationDataItem notificationDataItem = notificationList.get(position);

        Log.d("ReadStatus>> ADapter" + notificationList.get(position).getId(), notificationList.get(position).getIs_read());
        // A read flag of "1", in any letter case, shows the ivread marker, and any other value
        // hides it. Setting it both ways keeps a recycled row from keeping the previous row's
        // marker.
        if (notificationList.get(position).getIs_read().equalsIgnoreCase("1")) {
            holder.ivread.setVisibility(View.VISIBLE);
        } else {
            holder.ivread.setVisibility(View.GONE);
        }

        // The trash view in the swipe layout gets a new listener on each bind, replacing the old
        // one, so it always confirms the delete for the row bound last.
        holder.swipeLayout.findViewById(R.id.ll_trash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog("Do you want to delete the Notification?",position);

            }
        });

        // A recycled holder may still run the countdown of the row it showed before.
        if (holder.timer != null) {
            holder.timer.cancel();
            holder.timer = null;
        }
        // Cleared on every bind, so a row whose countdown does not start, because it has ended or
        // its times did not parse, shows nothing instead of the previous row's time.
        holder.durationTV.setText("");

        // Type "1" rows have no countdown, so durationTV is hidden. Rows of types other than "1"
        // and "2" get none of these styles and no visibility change.
        if(notificationDataItem.getNotiType().equalsIgnoreCase("1")) {
            holder.title1TV.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
            holder.mainLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.noti_bg_white));
            holder.bottomLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.noti_bottom_black_bg));
            holder.seprator.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBlack));
            holder.durationTV.setVisibility(View.GONE);
            holder.mainLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.noti_bg_white));
        }else if(notificationDataItem.getNotiType().equalsIgnoreCase("2")){
            // This runs on every bind of a type "2" row. A new timer starts only when the end
            // time is still ahead.
            convertToMiliSeconds(notificationDataItem, holder);
            holder.title1TV.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
            holder.mainLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.noti_bg_white));
            holder.bottomLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.noti_bottom_white_bg));
            holder.seprator.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBlack));
            holder.durationTV.setVisibility(View.VISIBLE);
            holder.mainLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.noti_bg_white));
        }

        String imgURL;
        if (notificationDataItem.getFront_image() != null && !notificationDataItem.getFront_image().isEmpty()) {
            imgURL = notificationDataItem.getFront_image();
            Picasso.with(context).load(imgURL).placeholder(ContextCompat.getDrawable(context,R.drawable.notibanner)).into(holder.bgImage);
        } else {
            // Without a URL, a load still running for this recycled view is cancelled first, so it
            // cannot finish later and cover the default banner.
            Picasso.with(context).cancelRequest(holder.bgImage);
            holder.bgImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.notibanner));
        }

        // The icon is loaded only when present. Without one, brandImage shows the layout's default
        // icon again. TextUtils.isEmpty already treats null as empty.
        if (!TextUtils.isEmpty(notificationDataItem.getIcon()) && notificationDataItem.getIcon() != null) {
            String brandImgURL = notificationDataItem.getIcon();
            Picasso.with(context).load(brandImgURL).into(holder.brandImage);
        } else {
            // Cancelled for the same reason as the banner: a late icon from an earlier row would
            // otherwise replace the default icon.
            Picasso.with(context).cancelRequest(holder.brandImage);
            holder.brandImage.setImageResource(R.drawable.notiicon);
        }

        holder.title1TV.setText(notificationDataItem.getTitle1());
        holder.tvdate.setText(notificationDataItem.getSentOn());

        // Banner taps send "1" and bottom-bar taps send "2" with the same id. Before the listener
        // runs, the position from this bind is stored in the fragment's static posChanged.
        holder.bgImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationListFragment.posChanged = position;
                notificationListener.onClickNotificationToShowDetail(notificationDataItem.getId(),"1");
            }
        });
        holder.bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationListFragment.posChanged = position;
                notificationListener.onClickNotificationToShowDetail(notificationDataItem.getId(),"2");
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows notificationList directly, so the list must not change size
        // without a matching notify call.
        return notificationList.size();
    }

    /**
     * ButterKnife fills the annotated fields through its ViewBinding class. swipeLayout,
     * tvdate and ivread are looked up by hand.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bgImage)
        RoundedImageView bgImage;
        @BindView(R.id.durationTV)
        TextView durationTV;
        @BindView(R.id.brandImage)
        ImageView brandImage;
        @BindView(R.id.title1TV)
        TextView title1TV;
        @BindView(R.id.bottomLayout)
        LinearLayout bottomLayout;
        @BindView(R.id.mainLayout)
        LinearLayout mainLayout;
        @BindView(R.id.seprator)
        View seprator;
        @BindView(R.id.playIcon)
        ImageView playIcon;

        /**
         * Found by hand in the constructor. onBindViewHolder takes the trash view from it to open
         * the delete dialog.
         */
        SwipeLayout swipeLayout;

        CountDownTimer countDownTimer;
        private TextView tvdate;
        private ImageView ivread;

        public NotificationViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            swipeLayout = itemView.findViewById(R.id.swipe);

            tvdate = itemView.findViewById(R.id.notification_time);
            ivread = itemView.findViewById(R.id.ivread);

            // A row leaving the window (scrolled away, or the list screen closed) stops its
            // countdown. One put back without a new bind starts it again.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // NO_POSITION comes back while the row has no place in the data, for example
                    // while it is being removed. The check keeps notificationList.get from being
                    // called with it.
                    int position = getAdapterPosition();
                    // Only a type "2" row with no running timer restarts. A row attached right
                    // after a bind already has the timer that bind started and is left as it is.
                    if (timer == null && position != RecyclerView.NO_POSITION && notificationList.get(position).getNotiType().equalsIgnoreCase("2")) {
                        durationTV.setText("");
                        convertToMiliSeconds(notificationList.get(position), NotificationViewHolder.this);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Stops the ticking while the row is off screen. The attach handler above
                    // starts it again from the remaining time.
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                }
            });
        }

        /**
         * The countdown running for this row, or null. getCountDown sets it, and onBindViewHolder
         * and the detach handler cancel and clear it, so at most one timer writes to durationTV.
         */
        private CountDownTimer timer;
    }


    // Starts a countdown to the notification's end time when it has not passed yet
    private void convertToMiliSeconds(NotificationDataItem notification, final NotificationViewHolder holder){
        // These stay null until parsed. The check after the try relies on that to skip the timer
        // when a parse fails.
        Date date=null;
        Date endDate=null;
        Date greenDate=null;
        Calendar calendar = Calendar.getInstance();
        Date currentDate = calendar.getTime();
        SimpleDateFormat convertFrom = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // All three strings go through this pattern in the device's default time zone, so the zone
        // offset cancels out of the difference taken below.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            greenDate = format.parse(notification.getStart_time());
            endDate = format.parse(notification.getEnd_time());
            date = format.parse(notification.getCurrentDateTime());
            long greenTimeInMilliseconds = greenDate.getTime();
            long endTimeInMilliseconds = endDate.getTime();
            long timeInMilliseconds = date.getTime();
            // Remaining time is measured against the server-supplied current time, not the device
            // clock, less the time since that server time was first bound, so a rebind goes on
            // from where the countdown was. For example, on the same day, end 12:00:00 and
            // current 11:58:30 give 90,000 ms at the first bind.
            Long seenAt = serverTimeSeenAt.get(notification.getCurrentDateTime());
            if (seenAt == null) {
                seenAt = SystemClock.elapsedRealtime();
                serverTimeSeenAt.put(notification.getCurrentDateTime(), seenAt);
            }
            // Continuing the example above, if the same row is bound again 20 s later,
            // elapsedRealtime has grown by 20,000, so 90,000 becomes 70,000. elapsedRealtime
            // counts from boot, so a change to the device clock does not shift the result.
            differenceGreen = endTimeInMilliseconds - timeInMilliseconds - (SystemClock.elapsedRealtime() - seenAt);
            System.out.println("Date in milli :: " + greenTimeInMilliseconds+""+endTimeInMilliseconds+""+timeInMilliseconds);

        } catch (ParseException e) {
            e.printStackTrace();
        }


        // Only time still remaining starts a timer. Otherwise durationTV keeps the empty text its
        // caller set.
        if(endDate != null && date != null && differenceGreen > 0) {
            // Every running countdown is drawn in red.
            holder.durationTV.setTextColor(context.getResources().getColor(R.color.red));
            getCountDown(differenceGreen, holder);
        }
    }

    /**
     * Any earlier timer on this holder is cancelled first, so two timers never write to the same
     * durationTV. millisInFuture is the remaining time in ms, and the timer ticks once per second.
     */
    void getCountDown(long millisInFuture, final NotificationViewHolder holder)
    {
        if (holder.timer!= null) {
            holder.timer.cancel();
        }
        // Ticks every 1000 ms until millisInFuture has passed, then calls onFinish. start()
        // returns the timer itself, so the running instance is what gets stored on the holder for
        // later cancelling.
        holder.timer= new CountDownTimer(millisInFuture, 1000)
        {
            public void onTick(long millisUntilFinished)
            {
                // Splits the time left into whole days, hours, minutes and seconds, taking off
                // each larger unit before converting to the next. For example, 97,445,000 ms gives
                // 1 day, which leaves 11,045,000. That gives 3 hours, which leaves 245,000, or 4
                // minutes and 5 seconds.
                long day = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                long oneDayMinusOneMillisecond = millisUntilFinished - TimeUnit.DAYS.toMillis(day);
                long hour = TimeUnit.MILLISECONDS.toHours(oneDayMinusOneMillisecond);
                long oneHourMinusOneMillisecond = oneDayMinusOneMillisecond  - TimeUnit.HOURS.toMillis(hour);
                long minute = TimeUnit.MILLISECONDS.toMinutes(oneHourMinusOneMillisecond);
                long oneMinuteMinusOneMillisecond = oneHourMinusOneMillisecond - TimeUnit.MINUTES.toMillis(minute);
                long second =  TimeUnit.MILLISECONDS.toSeconds(oneMinuteMinusOneMillisecond);
                // With a day or more left, the text is "-", the days with "D", then hours, minutes
                // and seconds, each padded to two digits. The example above shows "-1D:03:04:05".
                if(day>0){
                    if(hour>=0){
                        if(hour>=10){
                            if(minute>=10){
                                if(second>=10){
                                    holder.durationTV.setText("-"+day+"D"+":"+hour+":"+minute+":"+second);
                                }else{
                                    holder.durationTV.setText("-"+day+"D"+":"+hour+":"+minute+":"+"0"+second);
                                }
                            }else{
                                if(second>=10){
                                    holder.durationTV.setText("-"+day+"D"+":"+hour+":"+"0"+minute+":"+second);
                                }else{
                                    holder.durationTV.setText("-"+day+"D"+":"+hour+":"+"0"+minute+":"+"0"+second);
                                }
                            }
                        }else{
                            if(minute>=10){
                                if(second>=10){
                                    holder.durationTV.setText("-"+day+"D"+":0"+hour+":"+minute+":"+second);
                                }else{
                                    holder.durationTV.setText("-"+day+"D"+":0"+hour+":"+minute+":"+"0"+second);
                                }
                            }else{
                                if(second>=10){
                                    holder.durationTV.setText("-"+day+"D"+":0"+hour+":"+"0"+minute+":"+second);
                                }else{
                                    holder.durationTV.setText("-"+day+"D"+":0"+hour+":"+"0"+minute+":"+"0"+second);
                                }
                            }
                        }
                    }else{
                        if(minute>=10){
                            if(second>=10){
                                holder.durationTV.setText("-"+minute+":"+second);
                            }else{
                                holder.durationTV.setText("-"+minute+":"+"0"+second);
                            }
                        }else{
                            if(second>=10){
                                holder.durationTV.setText("-"+"0"+minute+":"+second);
                            }else{
                                holder.durationTV.setText("-"+"0"+minute+":"+"0"+second);
                            }
                        }
                    }
                }else{
                    // With less than a day but at least an hour left, the text starts with "-0D:",
                    // and minutes and seconds are padded but hours are not. For example, 2 h 5 min
                    // 30 s shows "-0D:2:05:30".
                    if(hour>0){
                        if(hour>=10){
                            if(minute>=10){
                                if(second>=10){
                                    holder.durationTV.setText("-"+day+"D"+":"+hour+":"+minute+":"+second);
                                }else{
                                    holder.durationTV.setText("-"+day+"D"+":"+hour+":"+minute+":"+"0"+second);
                                }
                            }else{
                                if(second>=10){
                                    holder.durationTV.setText("-"+day+"D"+":"+hour+":"+"0"+minute+":"+second);
                                }else{
                                    holder.durationTV.setText("-"+day+"D"+":"+hour+":"+"0"+minute+":"+"0"+second);
                                }
                            }
                        }else{
                            if(minute>=10){
                                if(second>=10){
                                    holder.durationTV.setText("-"+day+"D"+":"+hour+":"+minute+":"+second);
                                }else{
                                    holder.durationTV.setText("-"+day+"D"+":"+hour+":"+minute+":"+"0"+second);
                                }
                            }else{
                                if(second>=10){
                                    holder.durationTV.setText("-"+day+"D"+":"+hour+":"+"0"+minute+":"+second);
                                }else{
                                    holder.durationTV.setText("-"+day+"D"+":"+hour+":"+"0"+minute+":"+"0"+second);
                                }
                            }
                        }

                    }else{
                        // With less than an hour left, only padded minutes and seconds show, so
                        // 90,000 ms shows "-01:30".
                        if(minute>=10){
                            if(second>=10){
                                holder.durationTV.setText("-"+minute+":"+second);
                            }else{
                                holder.durationTV.setText("-"+minute+":"+"0"+second);
                            }
                        }else{
                            if(second>=10){
                                holder.durationTV.setText("-"+"0"+minute+":"+second);
                            }else{
                                holder.durationTV.setText("-"+"0"+minute+":"+"0"+second);
                            }
                        }

                    }
                }
            }
            public void onFinish()
            {
                // When the countdown reaches zero, the whole list is rebound, and the ended row
                // starts no new countdown.
                notifyDataSetChanged();

            }
        }.start();
    }

    /**
     * Asks for confirmation in a dialog with no title bar. Only the yes button reaches
     * deleteNotificationListener, and the adapter removes nothing from notificationList itself.
     */
    public  void showConfirmDialog(final String message, final int position) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirmation);
        // The window's current attributes are copied first, so only the width, height and gravity
        // set here change: full screen width, content height, centred.
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        dialog.getWindow().setAttributes(wmlp);
        Button noBtn = dialog.findViewById(R.id.no_btn);
        Button yesBtn = dialog.findViewById(R.id.yes_btn);
        TextView messageTV = dialog.findViewById(R.id.message);
        messageTV.setText(message);
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The no button rebinds every row and then closes, with nothing deleted.
                notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context != null) {
                    // The listener gets the notification's id together with the position captured
                    // when the row was bound.
                    deleteNotificationListener.deleteNoti(notificationList.get(position).getId(),position);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
