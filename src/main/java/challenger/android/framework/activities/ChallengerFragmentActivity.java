/*
 * Base activity for a single container of fragments. onCreate sets the subclass's layout, adds the
 * optional first fragment without putting it on the back stack, and then calls the onUIReady hook.
 * add and replace hide the keyboard and use the fragment's class name both as its tag and as its
 * back-stack entry name. Their one-argument forms always push onto the back stack. Subclasses
 * supply the layout, the container id and the first fragment.
 */
package challenger.android.framework.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import challenger.android.framework.helpers.AndroidHelper;

public abstract class ChallengerFragmentActivity extends FragmentActivity {

    /**
     * LifeCycle Functions
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        // getFirstFragment is called twice here, so a subclass that builds a new instance on each
        // call adds the second one. It stays off the back stack, so Back does not pop it and leave
        // the container empty.
        if (getFirstFragment() != null)
            add(getFirstFragment(), false);
        // Runs after setContentView, so views of the layout can already be looked up.
        onUIReady();
    }

    protected void onUIReady() {
    }

    /**
     * Abstracts
     */
    public abstract int getContentView();

    public abstract int getContainerId();

    public abstract Fragment getFirstFragment();

    /**
     * Fragment management
     */
    public void add(Fragment f, boolean addToBackStack) {
        AndroidHelper.HideKeyboard(this);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Using the class name as the tag lets the fragment be found again by class name.
        fragmentTransaction.add(getContainerId(), f, f.getClass().getName());
        if (addToBackStack)
            fragmentTransaction.addToBackStack(f.getClass().getName());
        fragmentTransaction.commit();
    }

    public void add(Fragment f)
    {
        add(f,true);
    }

    public void replace(Fragment f, boolean addToBackStack) {
        AndroidHelper.HideKeyboard(this);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(getContainerId(), f, f.getClass().getName());
        if (addToBackStack)
            fragmentTransaction.addToBackStack(f.getClass().getName());
        fragmentTransaction.commit();
    }

    /**
     * Null is ignored. The removal is not added to the back stack, so Back does not restore the
     * fragment.
     */
    public void remove(Fragment f) {
        if (f != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.remove(f).commit();
        }
    }

    public void replace(Fragment f) {
        replace(f, true);
    }
}
