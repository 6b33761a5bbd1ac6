/*
 * Splash screen that, when it ends, either moves on at once or first asks for English or Arabic
 * when no language has been stored. The choice is applied to the application's resources and saved
 * through Conf, and the next screen, SalateActivity, reads it back in its own onCreate.
 */
package challenger.android.Salate.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import challenger.android.Salate.R;
import challenger.android.framework.activities.ChallengerSplashActivity;
import challenger.android.framework.reservoir.Conf;

import java.util.Locale;

public class SplashActivity extends ChallengerSplashActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    public Intent getNextActivity() {
        return new Intent(this, SalateActivity.class);
    }

    @Override
    protected void endSplash() {

        // Both language buttons follow the same path: apply and save the code, then finish the
        // splash.
        if (!Conf.isLanguage(this)) {

            findViewById(R.id.linearlayout_languageselector).setVisibility(View.VISIBLE);

            findViewById(R.id.textview_english).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setLanguage("en");
                    finishSplash();
                }
            });

            findViewById(R.id.textview_arabic).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setLanguage("ar");
                    finishSplash();
                }
            });

        } else {
            finishSplash();
        }

    }

    private void setLanguage(String s){
        Locale locale = new Locale(s);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // Updates the application context's resources; Conf.setLanguage then persists the code for
        // SalateActivity, which reads it with Conf.getLanguage.
        getApplicationContext().getResources().updateConfiguration(config, null);
        Conf.setLanguage(this, s);
    }

}
