/*
 * Checks in the background whether host names can be resolved, and reports the result to a
 * listener on the main thread. doInBackground first arms a timer on a main-looper handler, then
 * tries two hosts in turn and returns true as soon as one resolves. onPostExecute clears the
 * pending timer and calls onTrue or onFalse. If the timer fires first, the handler cancels the
 * task and calls onFalse itself.
 */
package com.garlano.ituner.utils;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.garlano.ituner.ObfuscatedApplicationBase;

import java.net.InetAddress;

public class ReachabilityTestTask extends AsyncTask<Void, Void, Boolean> {

    private static final String TAG = "ReachabilityTestTask";
    private static final int TIMEOUT = 5000;

    private static final String GOOGLE = "google.com";
    private static final String BAIDU = "baidu.com";

    private final TimeoutHandler mTimeoutHandler = new TimeoutHandler(this);
    private final ReachabilityListener mListener;

    public ReachabilityTestTask(ReachabilityListener listener) {
        this.mListener = listener;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // The timer is armed before the connectivity check and lookups so that a slow lookup can
        // still be cut off; handleMessage does not read the message code, so the 1 only marks the
        // message.
        mTimeoutHandler.sendEmptyMessageDelayed(1, TIMEOUT); // Cancel the task after a 5s timeout

        // Returning false here still goes through onPostExecute, which clears the timer and calls
        // onFalse.
        if (!ObfuscatedApplicationBase.instance.isNetworkConnected()) return false; // Early return

        try {
            // A failed lookup throws and lands in the catch, so the second host is still tried.
            InetAddress address = InetAddress.getByName(GOOGLE);
            Log.e(TAG, GOOGLE+": "+address);
            if (!address.getHostName().equals("")) {
                return true;
            }
        } catch (Exception e) {
            Log.e(TAG, e.getClass().getSimpleName()+": "+e.getMessage());
        }

        try {
            InetAddress address = InetAddress.getByName(BAIDU);
            Log.e(TAG, BAIDU+": "+address);
            if (!address.getHostName().equals("")) {
                return true;
            }
        } catch (Exception e) {
            Log.e(TAG, e.getClass().getSimpleName()+": "+e.getMessage());
        }

        return false;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // Removing every pending message stops the timer from calling onFalse after a result has
        // already been delivered.
        mTimeoutHandler.removeCallbacksAndMessages(null); // Stop timeout messages

        if (mListener != null) {
            if (result) mListener.onTrue(); else mListener.onFalse();
        }

        super.onPostExecute(result);
    }

    static class TimeoutHandler extends Handler {

        private final ReachabilityTestTask mTask;

        public TimeoutHandler(ReachabilityTestTask task) {
            super(Looper.getMainLooper());
            mTask = task;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // cancel(true) interrupts the worker. A cancelled AsyncTask skips onPostExecute, so
            // the onFalse below is the only report for a timed-out run.
            mTask.cancel(true);

            if (mTask.mListener != null) {
                mTask.mListener.onFalse();
            }
        }
    }

    public interface ReachabilityListener {
        void onTrue();
        void onFalse();
    }
}
