/*
 * Reports the delivery result of a sent SMS with a toast. On success it also posts notification id
 * 0, which opens PhoneCall when tapped; on cancellation it removes that same notification.
 */
package letsgo.flashlightcall;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class SMSDeliverdReceiver extends BroadcastReceiver {
NotificationManager notifimanager;
@Override
public void onReceive(Context context, Intent intent) {
	    notifimanager=(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);		
		Notification notification=new Notification(R.drawable.icon_notification_cards_clubs, "SMS Sent", System.currentTimeMillis());
		
		// Auto-cancel clears the notification once it is tapped; insistent keeps its sound
		// repeating until the user responds.
		notification.flags=Notification.FLAG_AUTO_CANCEL | Notification.FLAG_INSISTENT;
		Intent i = new Intent(context,PhoneCall.class);
		// FLAG_CANCEL_CURRENT drops any earlier pending intent with request code 0 and creates a
		// new one.
		PendingIntent PI = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_CANCEL_CURRENT);
        notification.setLatestEventInfo(context, "SMS Delivered", "SMS Delivered",PI);
		
		// Any result code other than the two handled here leaves notifications unchanged.
		switch (getResultCode()) {
		case Activity.RESULT_OK:
		Toast.makeText(context, "SMS delivered", Toast.LENGTH_SHORT).show();
		notifimanager.notify(0, notification);
		break;
		
        case Activity.RESULT_CANCELED:
		Toast.makeText(context, "SMS not delivered", Toast.LENGTH_SHORT).show();
		notifimanager.cancel(0);
		break;
		}
		}
}
