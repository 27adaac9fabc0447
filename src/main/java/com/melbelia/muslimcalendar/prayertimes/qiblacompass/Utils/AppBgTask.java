/*
 * Runs doInBackground on a new plain thread, then posts onPostExecute to the given activity's UI
 * thread. onPreExecute fires from the constructor, so it runs at construction rather than at
 * execute.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils;

import android.app.Activity;

public abstract class AppBgTask {

    private Activity mActivity;

    public AppBgTask(Activity mActivity) {

        this.mActivity = mActivity;
        // Runs on the constructing thread, before any subclass constructor body, and once per
        // instance regardless of execute calls.
        onPreExecute();

    }


    public abstract void onPreExecute();

    public abstract void onPostExecute();

    public abstract void doInBackground();

    private void startBackground() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                doInBackground();

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onPostExecute();
                    }
                });


            }
        }).start();

    }

    public void execute() {

        startBackground();
    }

}
