/*
 * Base fragment that inflates the layout named by getBoxviewId and drives subclass hooks in a
 * fixed order. onUIReady runs as soon as the view exists. When the host activity is created,
 * manageToolBar receives the toolbar, but only for a ChallengerActivity host, and then
 * onActivityReady runs.
 */
package challenger.android.framework.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import challenger.android.framework.activities.ChallengerActivity;

public class ChallengerFragment extends Fragment {

    /**
     * Actions
     */

    private View view;

    protected void manageToolBar(Toolbar toolbar)
    {

    }

    protected void onUIReady()
    {
        //Called when the view is created
    }

    protected  void onActivityReady()
    {
        //called once the host activity is created
    }


    protected int getBoxviewId()
    {
        // Zero is not a layout id, so any subclass that shows a view must override this.
        return 0;
    }


    /**
     * LifeCycle Functions
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(getBoxviewId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onUIReady();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Other host activities have no toolbar getter, so the toolbar hook is skipped for them.
        if (getActivity() instanceof ChallengerActivity)
            manageToolBar(getChallengerActivity().getToolbar());
        onActivityReady();
    }

    public ChallengerActivity getChallengerActivity() {
        // Throws ClassCastException when the host is not a ChallengerActivity.
        return (ChallengerActivity) getActivity();
    }
}
