/*
 * Rates one finished appointment on three RatingBars (service, style, attitude), converts each
 * rating to a label and sends the three labels with the reservation id through EstimateRequest.
 * The appointment arrives as a Serializable extra under "MAppointmentEstimate" in readIntentData.
 * initViews shows it, so details appear only if that extra was read first. Submit stays INVISIBLE
 * until all three bars are above zero.
 */
package com.example.administrator.jianai.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.jianai.Entity.MAppointmentInfoEntity;
import com.example.administrator.jianai.R;
import com.example.administrator.jianai.network.EstimateRequest;
import com.example.administrator.jianai.network.ServerSetting;
import com.example.administrator.jianai.ui.base.BaseActivity;
import com.example.administrator.jianai.util.NetworkUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MAppointmentEstimateActivity extends BaseActivity implements RatingBar.OnRatingBarChangeListener{
    private MAppointmentInfoEntity appointment;
    /**
     * Copied from the appointment in showAppointment; it stays null when no appointment was passed
     * and is then sent as null.
     */
    private String reserveId = null;

    private ImageView submitButton;
    private ImageView avatarView;
    private TextView nameText;
    private TextView timeText;
    private TextView levelText;
    private TextView storeText;
    private RatingBar serviceRating;
    private RatingBar styleRating;
    private RatingBar attitudeRating;

    private MAppointmentEstimateHandler estimateCallback = new MAppointmentEstimateHandler(this);

    /**
     * Five labels indexed by scoreToText from a star rating and sent to the server as they are.
     */
    private final String[] SCORE_LABELS = new String[]{"2.3","4.5","6.4","8.3","9.9"};

    /**
     * Thresholds sit halfway between whole stars, and a half-star rounds down: 5.0 gives index 4,
     * 4.5 gives index 3, 3.0 gives index 2, 1.0 gives index 0, and 0.5 or less gives an empty
     * string.
     */
    private  String scoreToText(float score){
        return score > 4.5 ? SCORE_LABELS[4] : (score > 3.5 ? SCORE_LABELS[3] : (score > 2.5 ? SCORE_LABELS[2] : (score > 1.5 ? SCORE_LABELS[1] : (score > 0.5 ? SCORE_LABELS[0] : ""))));
    }

    /**
     * Reformats a "yyyy-MM-dd hh:mm:ss" time into a year, month and day string without leading
     * zeros. It returns null for null input, and any parse failure is swallowed so the input comes
     * back unchanged.
     */
    private String formatDate(String startTime) {
        // an unparsable time is shown as it came
        String formatted = startTime;
        if (startTime == null) {
            return null;
        }
        try {
            SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy年M月d日");
            Date date = parser.parse(startTime);
            formatted = formatter.format(date);
        } catch (Exception ex) {
        }
        return formatted;

    }

    private void showAppointment(MAppointmentInfoEntity orderInfo) {
        if (orderInfo != null) {
            // The avatar URL is the server base URL plus the hairdresser's relative image path.
            Glide.with(this)
                    .load(ServerSetting.baseUrl()  + orderInfo.getHairdresser_img())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(this.avatarView);

            this.timeText.setText(formatDate(orderInfo.getStart_time()));
            this.nameText.setText(orderInfo.getHairdresser_name());
            this.levelText.setText(orderInfo.getHairdresser_level());
            this.storeText.setText(orderInfo.getStore_name());
            this.reserveId = orderInfo.getReserve_id();
        }
    }

    @Override
    public void initViews()
    {
        setContentView(R.layout.activity_appointment_estimate);
        setTitleText(R.id.topView,getString(R.string.title_estimate));
        bindClickView(R.id.txt_submit);
        bindBackButton(R.id.back_iv);

        this.submitButton = ((ImageView)findViewById(R.id.img_submit));
        this.avatarView = ((ImageView)findViewById(R.id.order_info_pic));
        this.timeText = ((TextView)findViewById(R.id.order_info_time));
        this.nameText = ((TextView)findViewById(R.id.order_info_name));
        this.levelText = ((TextView)findViewById(R.id.order_info_grade));
        this.storeText = ((TextView)findViewById(R.id.order_info_store));

        this.serviceRating = ((RatingBar)findViewById(R.id.service_rb));
        this.styleRating = ((RatingBar)findViewById(R.id.style_rb));
        this.attitudeRating = ((RatingBar)findViewById(R.id.attitude_rb));
        this.serviceRating.setOnRatingBarChangeListener(this);
        this.styleRating.setOnRatingBarChangeListener(this);
        this.attitudeRating.setOnRatingBarChangeListener(this);
        // Does nothing when appointment is null, leaving the views empty.
        showAppointment(this.appointment);
    }

    @Override
    public void readIntentData() {
        // The appointment is read before super is called.
        this.appointment = ((MAppointmentInfoEntity)getIntent().getSerializableExtra("MAppointmentEstimate"));
        super.readIntentData();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId()) {
            case R.id.txt_submit:
                // Visibility is the submit gate kept by onRatingChanged.
                if(this.submitButton.getVisibility() == View.VISIBLE) {
                    String service = scoreToText(this.serviceRating.getRating());
                    String style =  scoreToText(this.styleRating.getRating());
                    String attitude = scoreToText(this.attitudeRating.getRating());

                    // All three labels are computed before the network check, and reserveId is the
                    // first argument to the request.
                    if(NetworkUtil.checkNetwork(this))
                        new EstimateRequest(this, this.estimateCallback).execute(this.reserveId, service, style, attitude);
                }
                break;
        }
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

        // Ignores which bar changed and checks all three, so setting any bar back to zero hides
        // submit again.
        if( (this.serviceRating.getRating() > 0 ) && (this.styleRating.getRating() > 0) && (this.attitudeRating.getRating() > 0))
            this.submitButton.setVisibility(View.VISIBLE);
        else
            this.submitButton.setVisibility(View.INVISIBLE);
    }
}
