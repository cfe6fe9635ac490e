/*
 * Handles the sent-status broadcast of an outgoing SMS by showing a toast for each listed result
 * code. On success it increments the static notifiid counter and posts a notification under the
 * new id. That notification shows the body stored as "SMSBody" in default shared preferences and
 * opens PhoneCall when tapped. Any unlisted code cancels the notification under the current
 * counter value.
 */
package letsgo.flashlightcall;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;
import android.widget.Toast;

public class SMSSentReceiver extends BroadcastReceiver {
/**
 * This field is static, so it is shared by every instance in the process; since it starts at 1,
 * the first success posts id 2.
 */
public static int notifiid=1;
NotificationManager notifimanager;

@Override
public void onReceive(Context context, Intent intent) {		   
	notifimanager=(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);		
	Notification notification=new Notification(R.drawable.icon_notification_cards_clubs, "SMS Sent", System.currentTimeMillis());
	notification.flags=Notification.FLAG_AUTO_CANCEL | Notification.FLAG_INSISTENT;
	Intent i = new Intent(context,PhoneCall.class);
	// Every notification uses request code 0, so they all share one pending intent, which
	// FLAG_UPDATE_CURRENT reuses.
	PendingIntent PI = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
	switch (getResultCode())
			{
       case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
       Toast.makeText(context, "You dont have balance", Toast.LENGTH_SHORT).show();
       break;

       case Activity.RESULT_OK:
       Toast.makeText(context, "SMS sent", Toast.LENGTH_SHORT).show();
       notifiid++;
       SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
       // The text is null if no "SMSBody" preference has been saved.
       notification.setLatestEventInfo(context, "SMS Sent",prefs.getString("SMSBody", null), PI);
	   notifimanager.notify(notifiid, notification);
	   break;
			
	   case SmsManager.RESULT_ERROR_NULL_PDU:
	   Toast.makeText(context, "Null PDU", Toast.LENGTH_SHORT).show();
	   break;
	
	   case SmsManager.RESULT_ERROR_NO_SERVICE:
	   Toast.makeText(context, "No service", Toast.LENGTH_SHORT).show();
	   break;
		
	   case SmsManager.RESULT_ERROR_RADIO_OFF:
	   Toast.makeText(context, "Radio off", Toast.LENGTH_SHORT).show();
	   break;
			
       default:
       // Cancels only the latest id; for example, after two successes it removes id 3.
       notifimanager.cancel(notifiid);
	   break;
		}
		}
}
