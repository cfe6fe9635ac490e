/*
 * Robolectric tests drive the app with broadcasts and clicks. A ringing PHONE_STATE broadcast must
 * open PhoneCall, and its buttons must reach TelecomManager or SmsManager. The reply picked on
 * MainActivity must become the SMS text. The captured sent and delivery intents are then
 * re-broadcast with chosen result codes to check the receivers' toasts and notifications.
 * RecordingTelecom stands in for TelecomManager, so answer and reject leave a marker in a static
 * field.
 */
package letsgo.flashlightcall;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telecom.TelecomManager;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows=AppTest.RecordingTelecom.class)
public class AppTest {
Application app=RuntimeEnvironment.getApplication();
NotificationManager manager=(NotificationManager)app.getSystemService(Context.NOTIFICATION_SERVICE);

@Implements(TelecomManager.class)
public static class RecordingTelecom extends ShadowTelecomManager {
	/**
	 * Static, so it keeps its value across tests; each assertion reads it right after the press
	 * that sets it.
	 */
	static String last;
	@Implementation
	protected void acceptRingingCall() {
		last="answer";
	}
	@Implementation
	public boolean endCall() {
		last="reject";
		return true;
	}
}

/**
 * Broadcasts a phone state with the fixed number 5551234 and returns the activity it started, or
 * null if none started.
 */
Intent phoneState(String state) {
	Intent intent=new Intent("android.intent.action.PHONE_STATE");
	intent.putExtra(TelephonyManager.EXTRA_STATE, state);
	intent.putExtra("incoming_number", "5551234");
	app.sendBroadcast(intent);
	// Delivery is queued on the main looper; without idling, the receiver would not have run yet
	// and no activity would be recorded.
	shadowOf(Looper.getMainLooper()).idle();
	return shadowOf(app).getNextStartedActivity();
}

/**
 * An ordered broadcast carries code as its initial result code, which is how a receiver sees a
 * send or delivery outcome.
 */
void send(Intent intent, int code) {
	app.sendOrderedBroadcast(intent, null, null, null, code, null, null);
	shadowOf(Looper.getMainLooper()).idle();
}

PhoneCall press(int button) {
	// Launches PhoneCall with the very intent the ringing broadcast started, so the number extra
	// comes from the receiver.
	PhoneCall call=Robolectric.buildActivity(PhoneCall.class, phoneState(TelephonyManager.EXTRA_STATE_RINGING)).setup().get();
	call.findViewById(button).performClick();
	assertTrue(call.isFinishing());
	return call;
}

@Test
public void ringingShowsNumberOtherStatesOpenNothing() {
	PhoneCall call=press(R.id.answer);
	assertEquals("5551234", ((TextView)call.findViewById(R.id.incomingnum)).getText().toString());
	// An idle state is expected to start no activity.
	assertNull(phoneState(TelephonyManager.EXTRA_STATE_IDLE));
}

@Test
public void answerAndRejectReachTelecom() {
	press(R.id.answer);
	assertEquals("answer", RecordingTelecom.last);
	press(R.id.reject);
	assertEquals("reject", RecordingTelecom.last);
}

@Test
public void mainScreenSavesPickedReplyWhichSmsSends() {
	Intent launch=app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
	MainActivity main=Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	// Confirms that the launcher entry resolves to MainActivity.
	assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
	main.findViewById(R.id.settings).performClick();
	// Picks row 1 so the reply differs from the row-0 fallback PhoneCall would use otherwise.
	shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
	String reply=app.getResources().getStringArray(R.array.items)[1];
	assertEquals(reply, ((TextView)main.findViewById(R.id.status)).getText().toString());
	main.findViewById(R.id.exit).performClick();
	assertTrue(main.isFinishing());
	press(R.id.sendsms);
	ShadowSmsManager.TextSmsParams sms=shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
	assertEquals("5551234", sms.getDestinationAddress());
	assertEquals(reply, sms.getText());
	// getSavedIntent recovers the Intent wrapped inside each PendingIntent so it can be broadcast
	// directly.
	Intent sent=shadowOf(sms.getSentIntent()).getSavedIntent(), delivered=shadowOf(sms.getDeliveryIntent()).getSavedIntent();
	send(sent, Activity.RESULT_OK);
	assertEquals("SMS sent", ShadowToast.getTextOfLatestToast());
	Notification notification=shadowOf(manager).getNotification(SMSSentReceiver.notifiid);
	assertEquals(reply, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
	send(sent, SmsManager.RESULT_ERROR_RADIO_OFF);
	assertEquals("Radio off", ShadowToast.getTextOfLatestToast());
	// Code 99 matches no known result; after it the manager is expected to hold no notifications.
	send(sent, 99);
	assertEquals(0, shadowOf(manager).size());
	send(delivered, Activity.RESULT_OK);
	// A successful delivery is expected to post a notification with id 0.
	assertNotNull(shadowOf(manager).getNotification(0));
	send(delivered, Activity.RESULT_CANCELED);
	assertEquals("SMS not delivered", ShadowToast.getTextOfLatestToast());
	// After a cancelled delivery, every notification is expected to be gone.
	assertEquals(0, shadowOf(manager).size());
}
}
