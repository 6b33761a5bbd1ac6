/*
 * Base for splash screens: subclasses supply the layout and the next intent. They may override
 * endSplash to do something else first, then call finishSplash themselves.
 */
package challenger.android.framework.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

/**
 * Shows getContentViewId for SPLASH_DELAY, then calls endSplash; by default the splash then
 * starts getNextActivity and finishes.
 */
public abstract class ChallengerSplashActivity extends Activity {

    public static final long SPLASH_DELAY = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        // Created in onCreate, the Handler uses the main thread's looper, so endSplash runs there
        // 2000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                endSplash();
            }
        }, SPLASH_DELAY);
    }

    protected abstract int getContentViewId();

    public abstract Intent getNextActivity();

    protected void endSplash() {
        finishSplash();
    }

    protected void finishSplash() {
        startActivity(getNextActivity());
        finish();
    }
}
