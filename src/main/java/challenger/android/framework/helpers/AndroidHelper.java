/*
 * Static helpers that act on an Android Context or Activity: they hide the soft keyboard, check
 * whether GPS and a network are available, pick the most accurate last known location, and read
 * assets as name lists, text or bitmaps. The methods share no state; each call looks up its system
 * service or AssetManager again. Failures mostly come back as null rather than as exceptions. A
 * decoded bitmap that is too large can be returned as horizontal strips.
 */
package challenger.android.framework.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class AndroidHelper {
    public static void HideKeyboard(Activity activity) {
        // A null activity, or an activity with no focused view, does nothing, because the window
        // token comes from the focused view.
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (activity.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus()
                        .getWindowToken(), 0);
            }
        }
    }

    public static boolean isGPSon(Context context) {
        LocationManager lm = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        // This reports whether the GPS provider is enabled in settings, not whether a fix is
        // available.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // This is false when there is no active network, and also while that network is still
        // connecting.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static Location getBestLastKnownLocation(Context context) {
        Location bestLocation = null;
        LocationManager mLocationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // Passing true limits the list to enabled providers, so disabled ones are never queried.
        List<String> providers = mLocationManager.getProviders(true);
        for (String provider : providers) {
            Location l = mLocationManager.getLastKnownLocation(provider);
            // Lower accuracy means a smaller error radius, so a 5 m GPS fix beats a 30 m network
            // fix. On a tie the first provider keeps its place because the test is strict. The
            // method returns null when no provider holds a cached fix.
            if (l != null && (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy())) {
                bestLocation = l;
            }
        }
        return bestLocation;
    }

    /**
     * Lists the names in an asset folder; returns null when listing fails.
     */
    public static String[] listAssetFiles(Context context, String path) {

        // Any Throwable also yields null, so callers must treat null as the only failure signal.
        try {
            return context.getAssets().list(path);
        } catch (IOException e) {
            return null;
        } catch (Throwable th) {
            return null;
        }
    }

    public static String loadAssetTextAsString(Context context, String name) {
        String TAG = "xxxx";
        BufferedReader in = null;
        try {
            StringBuilder buf = new StringBuilder();
            InputStream is = context.getAssets().open(name);
            in = new BufferedReader(new InputStreamReader(is));

            String str;
            boolean isFirst = true;
            // Line ending characters are stripped by readLine, and a newline is added only between
            // lines. A file ending in a newline therefore loses it, and an empty file gives an
            // empty string.
            while ((str = in.readLine()) != null) {
                if (isFirst)
                    isFirst = false;
                else
                    buf.append('\n');
                buf.append(str);
            }
            // The finally block still closes the reader before this value reaches the caller.
            return buf.toString();
        } catch (IOException e) {
            Log.e(TAG, "Error opening asset " + name);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Log.e(TAG, "Error closing asset " + name);
                }
            }
        }

        // This is reached only after an IOException.
        return null;
    }

    /**
     * Returns null when the asset cannot be opened; a decode OutOfMemoryError reaches the caller.
     */
    public static Bitmap getBitmapFromAsset(Context context, String strName) throws OutOfMemoryError {
        AssetManager assetManager = context.getAssets();

        InputStream istr;
        Bitmap bitmap = null;
        try {
            // If open fails, null is returned. An IOException prints its stack trace, while other
            // exceptions are dropped silently.
            istr = assetManager.open(strName);
        } catch (IOException e) {
            e.printStackTrace();
            return bitmap;
        } catch (Exception e) {
            return bitmap;
        }
        try {
            // The stream is closed even if decoding throws, and an OutOfMemoryError then
            // propagates. decodeStream gives null for data it cannot decode.
            bitmap = BitmapFactory.decodeStream(istr);
        } finally {
            try {
                istr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return bitmap;
    }

    public static Bitmap[] getBitmapArrayFromAsset(Context context, String strName) {

        Bitmap mainBitmap = null;
        AssetManager am = context.getAssets();
        try {
            // After an IOException or an OutOfMemoryError, mainBitmap stays null and the method
            // returns null. An OutOfMemoryError also shows a toast.
            InputStream istr = am.open(strName);
            try {
                mainBitmap = BitmapFactory.decodeStream(istr);
            } finally {
                istr.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            Toast.makeText(context,"OutOfMemoryError InputStream fail to open asset file",Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        Bitmap[] bitmaps;
        if (mainBitmap == null) {
            bitmaps = null;
        } else {

            // split large bitmaps into horizontal strips of roughly 10 MB each
            int max = mainBitmap.getByteCount() / 10000000;
            bitmaps = new Bitmap[max + 1];
            if (max == 0) {
                bitmaps[0] = mainBitmap;
            } else {
                // Example: 25,000,000 bytes gives max 2, so there are 3 strips. With a height of
                // 3001, part is 1000.
                int part = mainBitmap.getHeight()/(max+1);
                String strTitle = "main count:" + mainBitmap.getByteCount()
                        + "\nbitmaps count : " + bitmaps.length 
                        + "\n height: " + mainBitmap.getHeight() 
                        + "\n part: " + part 
                        + "\n\n-------\n";
                // This loop fills every strip but the last. An OutOfMemoryError shows a toast and
                // leaves that slot null, and the loop goes on.
                for (int i = 0; i < bitmaps.length - 1; i++) {
                    int beginPixel = i * part;
                    try {
                        bitmaps[i]  = Bitmap.createBitmap(mainBitmap, 0, beginPixel, mainBitmap.getWidth(), Math.min(part, mainBitmap.getHeight() - i* part));
                        strTitle += "\nbitmap " + i +":  bytecount  " + bitmaps[i].getByteCount() + "-"
                                        + bitmaps[i].getHeight() + "-" 
                                        + mainBitmap.getByteCount()/bitmaps[i].getByteCount() + "-" 
                                        + mainBitmap.getHeight()/bitmaps[i].getHeight();

                    } catch (OutOfMemoryError e) {
                        Toast.makeText(context,"OutOfMemoryError Bitmap fail to create bitmap number " + i,Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
                // The last strip takes the remaining rows. In the example it begins at row 2000
                // and is 1001 rows high.
                int lastBeginPixel = (bitmaps.length - 1)*part ;
                bitmaps[bitmaps.length - 1] = Bitmap.createBitmap(mainBitmap, 0, lastBeginPixel, mainBitmap.getWidth(), mainBitmap.getHeight() - lastBeginPixel);

                // Each strip's byte count, height and ratios to the full bitmap are added to a
                // diagnostic text, which is logged at verbose level.
                strTitle  +=  "\nbitmap "+ (bitmaps.length - 1) + ":  bytecount  "  +bitmaps[bitmaps.length - 1].getByteCount()  + "-"
                        + bitmaps[bitmaps.length - 1].getHeight()  + "-" 
                        + mainBitmap.getByteCount()/bitmaps[bitmaps.length - 1].getByteCount() + "-" 
                        + mainBitmap.getHeight()/bitmaps[bitmaps.length - 1].getHeight()
                        +"\n---------------------";
                Log.v("xxxx", strTitle);
            }
        }
        return bitmaps;
    }
}
