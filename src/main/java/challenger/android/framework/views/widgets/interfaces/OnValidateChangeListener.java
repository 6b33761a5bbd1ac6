package challenger.android.framework.views.widgets.interfaces;

/**
 * Told by EditTextChallenger each time its text turns valid or invalid.
 */
public interface OnValidateChangeListener {
    /**
     * Receives the state just reached; true means the text now validates.
     */
    void onValidChange(boolean valid);
}
