/*
 * Runs the app headless under Robolectric from a plain main. start idles past the splash and, if
 * the splash started an intent, builds SalateActivity from it. It then renders the decor view into
 * a PNG and walks the view tree for visible texts. print recurses depth-first, so texts come out
 * in layout order.
 */
package challenger.android.Salate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import challenger.android.Salate.activities.SalateActivity;
import challenger.android.Salate.activities.SplashActivity;
import challenger.android.framework.activities.ChallengerSplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric hosts the app. Launches SplashActivity, runs the main looper past the
 * splash delay, saves the screen to target/screen.png and prints the texts on it. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    public static void main(String[] args) {
        // JUnitCore runs start under the RobolectricTestRunner named on the class, so main gets a
        // Robolectric environment without a test build tool.
        Result result = JUnitCore.runClasses(Launcher.class);
        // start is the only test, so the first failure is the only one.
        if (!result.wasSuccessful())
            System.err.println(result.getFailures().get(0).getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Activity shown = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(ChallengerSplashActivity.SPLASH_DELAY, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(shown).getNextStartedActivity();
        // If the splash stopped to ask for a language it started nothing, and the splash screen
        // itself is captured.
        if (next != null)
            shown = Robolectric.buildActivity(SalateActivity.class, next).setup().get();
        // Runs tasks queued by the new activity's setup before drawing.
        ShadowLooper.idleMainLooper();

        View screen = shown.getWindow().getDecorView();
        // Under native graphics mode the decor view already has a laid-out size; a zero width or
        // height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(shown.getClass().getSimpleName() + ", saved to " + file);
        print(screen);
    }

    private static void print(View view) {
        // Hidden branches are skipped as a whole, since isShown is false whenever an ancestor is
        // not visible.
        if (!view.isShown())
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
