/*
 * Robolectric tests of the push receiving service. The manifest must route both the registration
 * and the receive actions to PushService. Intents fed straight to onHandleIntent must reach the
 * matching callbacks. One test reads PushService's log under the Keys.PUSH tag, and the other
 * records the calls a GCMIntentService subclass receives. Both depend on the registration id
 * stored between intents, so the order of intents in each test matters.
 */
package challenger.android.framework.push;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import challenger.android.framework.helpers.Keys;
import challenger.android.framework.services.PushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Builds a registration intent carrying one extra; the extra's name selects registration,
     * unregistration or error.
     */
    private static Intent registration(String extra, String value) {
        return new Intent(GCMBaseIntentService.ACTION_REGISTRATION).putExtra(extra, value);
    }

    @Test
    public void pushServiceIsRegisteredAndLogsRegistrationUnregistrationAndErrors() {
        Context context = RuntimeEnvironment.getApplication();
        for (String action : new String[]{GCMBaseIntentService.ACTION_REGISTRATION, GCMBaseIntentService.ACTION_RECEIVE}) {
            // Restricting the query to this package keeps the match to the app's own manifest
            // entry, and the first match must be PushService.
            List<ResolveInfo> services = context.getPackageManager().queryIntentServices(new Intent(action).setPackage(context.getPackageName()), 0);
            assertEquals(PushService.class.getName(), services.get(0).serviceInfo.name);
        }

        PushService service = Robolectric.setupService(PushService.class);
        service.onHandleIntent(registration("registration_id", "id-1"));
        // The extra's value "true" is not what gets logged: the expected line carries id-1, the id
        // stored by the previous intent.
        service.onHandleIntent(registration("unregistered", "true"));
        service.onHandleIntent(registration("error", "SERVICE_NOT_AVAILABLE"));

        List<String> logged = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Keys.PUSH))
            logged.add(item.msg);
        assertEquals(Arrays.asList("onRegistered id-1", "onUnregistered id-1", "onError SERVICE_NOT_AVAILABLE"), logged);
        // After unregistration the stored id is the empty string, and the error that follows does
        // not restore it.
        assertEquals("", GCMRegistrar.getLastRegistrationId(service));
    }

    /**
     * A subclass as the framework's callers write one.
     */
    public static class Recorder extends GCMIntentService {
        /**
         * Records each callback in call order, so the test can compare the full sequence.
         */
        final List<String> heard = new ArrayList<String>();

        @Override
        protected String getSenderId() {
            return "sender";
        }

        @Override
        protected void onError(Context context, String errorId) {
            heard.add("error " + errorId);
        }

        @Override
        protected void onUnregistered(Context context, String registrationId) {
            heard.add("unregistered " + registrationId);
        }

        @Override
        protected void onRegisteredToken(Context context, String registrationId) {
            heard.add("registered " + registrationId);
        }

        @Override
        protected void onTokenChanged(Context context, String registrationId, String oldToken) {
            heard.add("changed " + registrationId + " from " + oldToken);
        }

        @Override
        protected void onMessageReceived(Context context, Intent intent) {
            heard.add("message " + intent.getStringExtra("text"));
        }
    }

    @Test
    public void subclassesHearFirstAndSameTokensChangedTokensAndEveryMessage() {
        Recorder service = Robolectric.setupService(Recorder.class);
        service.onHandleIntent(registration("registration_id", "a"));
        // Registering the same token again reports a second registration, not a change. Only the
        // new token b reports a change, and it names a as the old token.
        service.onHandleIntent(registration("registration_id", "a"));
        service.onHandleIntent(registration("registration_id", "b"));
        // Every receive intent reaches onMessageReceived, each with its own text extra.
        service.onHandleIntent(new Intent(GCMBaseIntentService.ACTION_RECEIVE).putExtra("text", "hello"));
        service.onHandleIntent(new Intent(GCMBaseIntentService.ACTION_RECEIVE).putExtra("text", "again"));

        assertEquals(Arrays.asList("registered a", "registered a", "changed b from a", "message hello", "message again"), service.heard);
    }
}
