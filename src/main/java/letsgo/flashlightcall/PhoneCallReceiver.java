/*
 * Listens for phone-state broadcasts and, only when the state is ringing, opens the PhoneCall
 * activity with the incoming number after a two-second pause. On API levels 14–15 it first sets
 * the shared CallState.status field to 1.
 */
package letsgo.flashlightcall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telephony.TelephonyManager;

public class PhoneCallReceiver extends BroadcastReceiver {
@Override
public void onReceive(Context context, Intent intent) {

if (intent.getAction().equalsIgnoreCase("android.intent.action.PHONE_STATE")) {

String ph_state=intent.getExtras().getString(TelephonyManager.EXTRA_STATE);
// Idle and off-hook states fall through and do nothing.
if (ph_state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
String phonenumber=intent.getExtras().getString("incoming_number");
 if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){            
	 CallState.status=1;
	 }
  try {
	  synchronized (this){
		  // If the sleep is interrupted, control jumps to the catch, so the activity is not
		  // started.
		  Thread.sleep(2000); //wait for some time
          Intent i = new Intent(context, PhoneCall.class);
          // A receiver's context is not an activity, so starting an activity from it needs a new
          // task.
          i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          i.putExtra("number",phonenumber); //put the phone number into extra
          context.startActivity(i);
	   }
   
  } catch (InterruptedException e) {
    e.printStackTrace();
  }
}}}}
