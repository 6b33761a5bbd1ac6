/*
 * Base activity that keeps the toolbar from the content layout so fragments can configure it, and
 * puts fragments into framelayout_container. By default it supplies no first fragment, so the
 * parent's onCreate adds nothing unless a subclass overrides getFirstFragment.
 */
package challenger.android.framework.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import challenger.android.Salate.R;

public abstract class ChallengerActivity extends ChallengerFragmentActivity {

    Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, which calls setContentView; before that the toolbar cannot
        // be found.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:555-0100"));
        // Resolve the intent against the installed activities (result unused)
        intent.resolveActivity(getPackageManager());

        // Resolves a second intent with the custom action "test" in the same way; its result is
        // likewise discarded.
        Intent intent1 = new Intent("test", Uri.parse("tel:555-0100"));
        intent1.resolveActivity(getPackageManager());
    }

    @Override
    public int getContainerId() {
        return R.id.framelayout_container;
    }

    @Override
    public Fragment getFirstFragment() {
        return null;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }
}
