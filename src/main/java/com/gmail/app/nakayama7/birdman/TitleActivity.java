/*
 * Shows the title layout for two seconds on a background thread, then opens the game activity and
 * closes itself.
 */
package com.gmail.app.nakayama7.birdman;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class TitleActivity extends Activity {

    private String pkgname;
    private Context me;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.title);

        pkgname = getPackageName();
        me = this;

        // Show the title screen for two seconds, then switch to the game
        final Thread thread = new Thread( new Runnable(){

            @Override
            public void run() {
                // If the sleep is interrupted, the empty catch swallows it and no game is
                // launched.
                try{
                    Thread.sleep(2000);
                    // Sleeping on the worker keeps the UI thread free; the launch itself is posted
                    // back to it.
                    TitleActivity.this.runOnUiThread(new Runnable(){

                        @Override
                        public void run() {
                            // The user has left with Back within the delay: start no game.
                            if (TitleActivity.this.isFinishing()) return;
                            Intent intent = new Intent();
                            intent.setClassName(pkgname, pkgname+".BirdmanActivity");
                            TitleActivity.this.startActivity(intent);
                            // Finishing removes the title from the back stack, so Back from the
                            // game does not return here.
                            TitleActivity.this.finish();
                        }
                    });
                } catch (Exception e) {
                }
            }
        });
        thread.start();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
