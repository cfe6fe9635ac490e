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
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
Application app=RuntimeEnvironment.getApplication();
NotificationManager manager=(NotificationManager)app.getSystemService(Context.NOTIFICATION_SERVICE);

Intent phoneState(String state) {
	Intent intent=new Intent("android.intent.action.PHONE_STATE");
	intent.putExtra(TelephonyManager.EXTRA_STATE, state);
	intent.putExtra("incoming_number", "5551234");
	app.sendBroadcast(intent);
	shadowOf(Looper.getMainLooper()).idle();
	return shadowOf(app).getNextStartedActivity();
}

void send(Class<?> receiver, int code) {
	app.sendOrderedBroadcast(new Intent(app, receiver), null, null, null, code, null, null);
	shadowOf(Looper.getMainLooper()).idle();
}

@Test
public void ringingOpensCallScreenWithNumber() {
	Intent started=phoneState(TelephonyManager.EXTRA_STATE_RINGING);
	assertEquals(PhoneCall.class.getName(), started.getComponent().getClassName());
	PhoneCall call=Robolectric.buildActivity(PhoneCall.class, started).setup().get();
	assertEquals("5551234", ((TextView)call.findViewById(R.id.incomingnum)).getText().toString());
	assertNull(phoneState(TelephonyManager.EXTRA_STATE_IDLE));
}

@Test
public void sentOkNotifiesBodyAndUnknownCodeCancels() {
	PreferenceManager.getDefaultSharedPreferences(app).edit().putString("SMSBody", "Busy").commit();
	send(SMSSentReceiver.class, Activity.RESULT_OK);
	assertEquals("SMS sent", ShadowToast.getTextOfLatestToast());
	Notification notification=shadowOf(manager).getNotification(SMSSentReceiver.notifiid);
	assertEquals("Busy", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
	send(SMSSentReceiver.class, 99);
	assertEquals(0, shadowOf(manager).size());
}

@Test
public void sentErrorCodeGivesItsToast() {
	send(SMSSentReceiver.class, 2);
	assertEquals("Radio off", ShadowToast.getTextOfLatestToast());
	assertEquals(0, shadowOf(manager).size());
}

@Test
public void deliveredPostsAndCancelsNotificationZero() {
	send(SMSDeliverdReceiver.class, Activity.RESULT_OK);
	assertEquals("SMS delivered", ShadowToast.getTextOfLatestToast());
	assertNotNull(shadowOf(manager).getNotification(0));
	send(SMSDeliverdReceiver.class, Activity.RESULT_CANCELED);
	assertEquals("SMS not delivered", ShadowToast.getTextOfLatestToast());
	assertNull(shadowOf(manager).getNotification(0));
}
}
