/*
 * Splash screen that starts loading an interstitial ad, waits two seconds, then on the UI thread
 * either shows the ad (when online) or opens RecyclerViewNormalActivity. The ad listener moves on
 * to that list screen once the ad closes or fails to load. A second thread waits six seconds and
 * opens the list screen itself if adshow is still false. The adshow flag is shared between the
 * UI-thread callbacks and that timeout thread, and onPause finishes the activity so late callbacks
 * can detect it through isFinishing.
 */
package com.tormera.video;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class splash extends AppCompatActivity {


    /**
     * Created and loading from onCreate, but its listener is attached only after the two-second
     * delay, and only when online.
     */
    InterstitialAd fullAd;



    //check for the network connectivity
    boolean connected = false;
    /**
     * Fetched again on each isOnline call.
     */
    ConnectivityManager connectivityManager;
    NetworkInfo wifiInfo, mobileInfo;
    /**
     * Set true by every path that shows the ad or navigates away; the timeout thread reads it from
     * a background thread to avoid starting the list screen a second time.
     */
    boolean adshow=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);



        //init the ad
        fullAd=new InterstitialAd(this);
        fullAd.setAdUnitId(getString(R.string.admob_interstitial_id));

        // The load starts immediately so it overlaps the two-second splash delay.
        fullAd.loadAd(new AdRequest.Builder().build());






        // The finally block ensures the decision still runs if the sleep is interrupted, so the
        // splash is not left on screen.
        Thread timerThread = new Thread() {
            public void run() {
                try {
                    sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // Ad and activity calls are posted to the UI thread because this code runs on
                    // the timer thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Skips everything once the activity is finishing, for example after
                            // onPause has called finish.
                            if (isFinishing()) return;








                            if (isOnline()) {
                                // The listener is attached after the load request, so a load that
                                // finished during the delay fired no callback here; the line after
                                // this listener replays it.
                                fullAd.setAdListener(new AdListener(){

                                    @Override
                                    public void onAdLoaded() {
                                        Log.e("track","adload");
                                        if (isFinishing()) return;


                                        // Shows the ad if it is ready; otherwise it falls through
                                        // to the list screen.
                                        if(fullAd.isLoaded()) {
                                            fullAd.show();
                                            adshow = true;
                                        }
                                        else
                                        {
                                            //starting the destination intent
                                            Log.e("track","not loaded on method");
                                            Intent i = new Intent(splash.this, RecyclerViewNormalActivity.class);
                                            startActivity(i);

                                        }
                                    }

                                    @Override  public void onAdFailedToLoad(int error){
                                        //starting the destination intent
                                        Log.e("track","fail to load");
                                        if (isFinishing()) return;
                                        // Marking adshow stops the timeout thread from opening the
                                        // list screen again.
                                        adshow = true;
                                        Intent i = new Intent(splash.this, RecyclerViewNormalActivity.class);
                                        startActivity(i);
                                    }

                                    @Override
                                    public void onAdClosed(){

                                        Log.e("track","close");
                                        // Once the user dismisses the ad, the flow continues to
                                        // the list screen.
                                        adshow = true;
                                        //starting the destination intent
                                        Intent i = new Intent(splash.this, RecyclerViewNormalActivity.class);
                                        startActivity(i);

                                    }


                                    @Override
                                    public void onAdOpened() {
                                        Log.e("track","open");
                                        // An ad on screen counts as handled, so the timeout does
                                        // not navigate underneath it.
                                        adshow = true;
                                    }

                                    @Override
                                    public void onAdLeftApplication(){
                                        Log.e("track","left");
                                        adshow = true;
                                    }





                                });
                                // Covers an ad that finished loading during the two-second wait:
                                // for example, loaded at 1.5 s, listener set at 2 s, so onAdLoaded
                                // is called by hand and the ad is shown.
                                if (fullAd.isLoaded()) fullAd.getAdListener().onAdLoaded();
                            }


                            else
                            {
                                // Offline: the ad is skipped and the list screen opens right away.
                                adshow = true;
                                Log.e("track","not online");
                                Intent i = new Intent(splash.this, RecyclerViewNormalActivity.class);
                                startActivity(i);
                            }


                        }
                    });
                }
            }
        };
        timerThread.start();



        // Six seconds after onCreate, if the ad is still loading (online, nothing shown), this
        // opens the list screen. A later onAdLoaded then returns early, because onPause has
        // already finished this activity.
        Thread adTimeoutThread = new Thread() {
            public void run() {
                try {
                    sleep(6000);

                    if(!adshow && !isFinishing())
                    {
                        Intent i = new Intent(splash.this, RecyclerViewNormalActivity.class);
                        startActivity(i);
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        };
        adTimeoutThread.start();



    }




    @Override
    protected void onPause() {
        Log.e("track","pause activity");
        super.onPause();
        // Finishing on every pause keeps the splash out of the back stack, and it makes the
        // isFinishing checks in the callbacks true after the app has moved on.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("track","resume activity");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("track","restrt activity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }











    /**
     * Checking the Network connectivity
     *
     */
    public boolean isOnline()
    {
        try{
            // Uses the application context. The result is true only for an active network that is
            // both available and connected; no active network (null) gives false.
            connectivityManager = (ConnectivityManager) getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
            this.connected = netInfo != null  && netInfo.isAvailable() && netInfo.isConnected() ;

            return this.connected;

        }catch (Exception e){
            System.out.println("CheckConnectivity Exception: " + e.getMessage());
            Log.v("connectivity", e.toString());
        }
        // Reached only after an exception, and it returns the previous result (initially false).
        return this.connected;

    }
}
