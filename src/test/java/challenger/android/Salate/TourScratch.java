package challenger.android.Salate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ListView;
import android.widget.CheckBox;

import challenger.android.Salate.activities.SalateActivity;
import challenger.android.Salate.activities.SplashActivity;
import challenger.android.framework.activities.ChallengerSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TourScratch {

    static void shot(Activity a, String name) throws Exception {
        ShadowLooper.idleMainLooper();
        View screen = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + name);
        print(screen);
    }

    static void print(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }

    @Test
    public void tour() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(13000, 0));
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(ChallengerSplashActivity.SPLASH_DELAY, TimeUnit.MILLISECONDS);
        splash.findViewById(R.id.textview_arabic).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("next " + next + " finishing " + splash.isFinishing());
        SalateActivity a = Robolectric.buildActivity(SalateActivity.class, next).setup().get();
        shot(a, "home");
        a.findViewById(R.id.textview_prayer).performClick();
        shot(a, "folder");
        ListView list = a.findViewById(R.id.listview_folers);
        list.performItemClick(list.getChildAt(0), 0, 0);
        shot(a, "document");
        a.findViewById(R.id.imageview_zoomin).performClick();
        ((CheckBox) a.findViewById(R.id.container).getRootView().findViewById(R.id.checkbox_play)).performClick();
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        shot(a, "document2");
        a.findViewById(R.id.radiobutton_radio).performClick();
        shot(a, "radio");
        a.findViewById(R.id.radiobutton_aboutus).performClick();
        shot(a, "about");
        a.findViewById(R.id.radiobutton_settings).performClick();
        shot(a, "settings");
    }
}
