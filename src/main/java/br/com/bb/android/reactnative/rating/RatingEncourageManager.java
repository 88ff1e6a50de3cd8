/*
 * Decides when to ask the user for an app rating and records the outcome in a private
 * SharedPreferences file holding a click count, a status string and the time of the last status
 * change. Exit-button clicks are counted while show() allows it, and the third counted click sets
 * the status that makes isTimeToShow true. requestInAppReview then tries the in-app review flow
 * and falls back to showRatingOptions, whose dialog calls back rate, dontRate or rateLater to
 * store the user's choice. The context must be a BaseActivity, since several methods cast it.
 */
package br.com.bb.android.reactnative.rating;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import br.com.bb.android.analytics.lib.managers.AnalyticsManager;
import br.com.bb.oewallet.api.BaseActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class RatingEncourageManager {

    private Context context;
    private ReviewManager manager;
    private ReviewInfo reviewInfo;

    private String RATING_ENCOURAGE_DIALOG_TAG = "rating encourage";
    private String RATING_ENCOURAGE_PROPERTY_NAME = "rating encourage";
    private String RATING_ENCOURAGE_COUNT = "count";
    private String RATING_ENCOURAGE_STATUS = "status";
    private String STATUS_SHOWN = "shown";
    private String STATUS_NEVER_SHOW = "never";
    private String STATUS_SHOW_IN_NEXT_OPEN = "show in next open";
    private String DATE_LAST_ENCOURAGE = "date last encourage";
    private int MAX_CLICKS = 3;
    /**
     * Equals 86,400,000 ms; as a long it keeps the product with DAYS_TO_NEXT_ENCOURAGE,
     * 15,552,000,000 ms, from overflowing int.
     */
    private long MILLISECONDS_PER_DAY = 24l * 60l * 60l * 1000l;
    private int DAYS_TO_NEXT_ENCOURAGE = 180;

    public RatingEncourageManager(Context context) {
        this.context = context;
    }

    /**
     * Does nothing unless the status is show in next open and the activity is active. A failed
     * request falls back to the dialog, and a successful launch marks the status shown, which
     * starts the 180-day wait.
     */
    public void requestInAppReview() {

        if (isTimeToShow()) {
            manager = ReviewManagerFactory.create(context);
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
                @Override
                public void onComplete(Task<ReviewInfo> task) {

                    if (task.isSuccessful()) {
                        reviewInfo = task.getResult();

                        Task<Void> flow = manager.launchReviewFlow((Activity) context, reviewInfo);

                        flow.addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void result) {
                                saveStatus(STATUS_SHOWN);
                            }
                        });

                    } else {
                        showRatingOptions();
                    }

                }
            });
        }

    }

    /**
     * Rechecks isTimeToShow because it is public and is also reached from a failed review request.
     * commitAllowingStateLoss lets the fragment be added even after the activity saved its state,
     * instead of throwing.
     */
    public void showRatingOptions() {

        if (isTimeToShow()) {

            RatingEncourageDialog ratingEncourage = new RatingEncourageDialog();
            ratingEncourage.setRatingEncourageManager(this);
            BaseActivity baseActivity = (BaseActivity) this.context;
            baseActivity.getSupportFragmentManager().beginTransaction().add(ratingEncourage, RATING_ENCOURAGE_DIALOG_TAG).commitAllowingStateLoss();

        }
    }

    /**
     * Example: with an empty status, three calls raise the count 0→1→2→3 and the third saves show
     * in next open with the current time; later calls keep counting and re-save that status, since
     * show() still returns true for it.
     */
    public void onExitButtonClick() {
        if (!show())
            return;

        addClickOnExitButton();

        if (getNumberOfClicks() >= MAX_CLICKS) {
            saveStatus(STATUS_SHOW_IN_NEXT_OPEN);
        }
    }

    /**
     * False when no date was ever saved; otherwise true once 180 days have elapsed since the last
     * saveStatus.
     */
    private boolean timeHasPassed() {
        SharedPreferences sharedPrefs = context.getSharedPreferences(RATING_ENCOURAGE_PROPERTY_NAME, Context.MODE_PRIVATE);
        long savedDate = sharedPrefs.getLong(DATE_LAST_ENCOURAGE, -1);
        return (savedDate != -1) &&  (System.currentTimeMillis() - savedDate >= DAYS_TO_NEXT_ENCOURAGE * MILLISECONDS_PER_DAY);
    }

    public void addClickOnExitButton() {
        saveClicks(getNumberOfClicks() + 1);
    }

    public void saveClicks(int count) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(RATING_ENCOURAGE_PROPERTY_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putInt(RATING_ENCOURAGE_COUNT, count);
        editor.commit();
    }

    /**
     * Every status change also stamps the current time, which timeHasPassed measures from; commit
     * writes synchronously.
     */
    public void saveStatus(String status) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(RATING_ENCOURAGE_PROPERTY_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putLong(DATE_LAST_ENCOURAGE, System.currentTimeMillis());
        editor.putString(RATING_ENCOURAGE_STATUS, status);
        editor.commit();
    }

    private void resetStatus() {
        SharedPreferences sharedPrefs = context.getSharedPreferences(RATING_ENCOURAGE_PROPERTY_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString(RATING_ENCOURAGE_STATUS, "");
        editor.putInt(RATING_ENCOURAGE_COUNT, 0);
        editor.commit();
    }

    public int getNumberOfClicks() {
        SharedPreferences sharedPrefs = context.getSharedPreferences(RATING_ENCOURAGE_PROPERTY_NAME, Context.MODE_PRIVATE);
        return sharedPrefs.getInt(RATING_ENCOURAGE_COUNT, 0);
    }

    private String getStatus() {
        SharedPreferences sharedPrefs = context.getSharedPreferences(RATING_ENCOURAGE_PROPERTY_NAME, Context.MODE_PRIVATE);
        return sharedPrefs.getString(RATING_ENCOURAGE_STATUS, "");
    }

    /**
     * Gates the counting of exit clicks. A shown or never status blocks it until 180 days pass; if
     * such a status exists without a saved date, the state is reset and counting resumes. Any
     * other status, including the empty default, allows it.
     */
    private boolean show() {

        boolean show = false;

        String status = getStatus();

        SharedPreferences sharedPrefs = context.getSharedPreferences(RATING_ENCOURAGE_PROPERTY_NAME, Context.MODE_PRIVATE);
        long savedDate = sharedPrefs.getLong(DATE_LAST_ENCOURAGE, -1);

        if ( status.equals(STATUS_SHOWN) || status.equals(STATUS_NEVER_SHOW) ) {
            if (savedDate == -1) {
                resetStatus();
                show = true;
            } else {
                show = timeHasPassed();
            }
        } else {
            show = true;
        }


        return show;
    }

    /**
     * Only the status written by onExitButtonClick after MAX_CLICKS counts, and the activity must
     * also report isInstanceActive.
     */
    private boolean isTimeToShow() {
        BaseActivity context = (BaseActivity) this.context;
        return (getStatus().equals(STATUS_SHOW_IN_NEXT_OPEN)) && context.isInstanceActive();
    }

    /**
     * Sends two analytics events, saves shown, then opens the store listing as a new document that
     * is not kept in history.
     */
    public void rate() {
        AnalyticsManager.sendPiwikEvent("Rating_Encouragement", "selection", "Encourage_Rate_Now", this.context);
        AnalyticsManager.sendScreenGoogleAnalytics("Encourage_Rate_Now", null, this.context);

        saveStatus(STATUS_SHOWN);

        Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=br.com.bb.oewallet"));
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // No store app can open the page; the saved status still starts the cooldown.
        }

    }

    /**
     * Despite its name, never blocks counting only for 180 days, after which show() allows it
     * again.
     */
    public void dontRate() {
        AnalyticsManager.sendPiwikEvent("Rating_Encouragement", "selection", "Encourage_Dont_Rate", this.context);
        AnalyticsManager.sendScreenGoogleAnalytics("Encourage_Dont_Rate", null, this.context);

        saveStatus(STATUS_NEVER_SHOW);
    }

    /**
     * Returns to the initial state with a zero count and an empty status. saveStatus still stamps
     * the time, but show() allows counting right away, so three more exit clicks are needed.
     */
    public void rateLater() {
        AnalyticsManager.sendPiwikEvent("Rating_Encouragement", "selection", "Encourage_Rate_Later", this.context);
        AnalyticsManager.sendScreenGoogleAnalytics("Encourage_Rate_Later", null, this.context);

        saveClicks(0);
        saveStatus("");
    }
}
