/*
 * Holds state for a rewarded video: the host activity, a listener for playback events, flags for
 * loading and completion, and identifier strings that start null.
 */
package com.gmail.app.nakayama7.birdman;

import android.app.Activity;

public class JoeVideoReward {

    private Activity m_activity;

    private JoeVideoRewardListener mListener;

    private boolean m_isVideoLoaded = false;
    private boolean m_isVideoRewardComplete = false;
    /**
     * Static, so one value is shared by every instance rather than kept per object.
     */
    private static boolean m_isAdcolonyVideoLoaded;

    private String m_unity_id = null;
    private String m_adcolony_appId = null;
    private String m_adcolony_zoneId = null;

    private String class_name;

    public JoeVideoReward(Activity activity, JoeVideoRewardListener listener) {

        m_activity = activity;
        mListener = listener;
        class_name = "JoeVideoReward";
    }

    public interface JoeVideoRewardListener {

        public void onStarted();
        public void onStartFailed();
        public void onCompleted(boolean completed);
        public void onCanceled();
        public void onFinished();
    }
}
