/* Stand-in for the vendor's ad and splash service (com.viterbi.basecore), written for this
   project: no ad SDK exists here, so no ad or splash is shown; init and splash finish at once,
   and the personalised-content switch is a stored setting. */
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public final class CoreManager {

    public interface InitListener {
        void onInitFinish();
    }

    public interface SplashListener {
        void onSplashFinish();
    }

    private static final String PREFS = "core_manager";
    private static final String KEY_PERSONALIZED = "personalized_enabled";

    private static final CoreManager INSTANCE = new CoreManager();

    private CoreManager() {
    }

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    /** Nothing to set up without the ad SDK, so initialisation finishes immediately. */
    public void init(Context context, String channel, InitListener listener) {
        listener.onInitFinish();
    }

    /** No splash ad exists, so the splash finishes immediately. */
    public void showSplash(Activity activity, ViewGroup container, SplashListener listener) {
        listener.onSplashFinish();
    }

    /** Touches are only blocked while a splash ad shows, which never happens here. */
    public boolean shouldBlockTouch() {
        return false;
    }

    /** No ads: nothing to do when the main screen is created. */
    public void onMainCreated(Activity activity) {
    }

    /** No ads: nothing to attach to the activity. */
    public void attach(Activity activity) {
    }

    /** No ads: the container is left as it is. */
    public void showInContainer(Activity activity, ViewGroup container) {
    }

    /** No ads: a page being shown triggers nothing. */
    public void onPageShow(Activity activity, PagePosition position) {
    }

    public boolean isPersonalizedEnabled(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_PERSONALIZED, true);
    }

    public void setPersonalizedEnabled(Context context, boolean enabled) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_PERSONALIZED, enabled)
                .apply();
    }
}
