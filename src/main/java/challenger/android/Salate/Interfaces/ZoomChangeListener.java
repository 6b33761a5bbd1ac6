/*
 * Callback the activity fires after its stored zoom level changes.
 */
package challenger.android.Salate.Interfaces;

public interface ZoomChangeListener {
    void onZoomChange();
}
