/*
 * Shows an incoming call's number, taken from the intent's "number" extra, with answer, SMS-reply
 * and reject buttons. Each press goes through TelecomManager or SmsManager and then closes the
 * screen. The SMS text is the reply saved by MainActivity under SMSBody. Sent and delivery
 * outcomes come back as broadcasts to SMSSentReceiver and SMSDeliverdReceiver.
 */
package letsgo.flashlightcall;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telecom.TelecomManager;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.TextView;

public class PhoneCall extends Activity implements View.OnClickListener {
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.phonecall);
	TextView incomingnum=findViewById(R.id.incomingnum);
	incomingnum.setText(getIntent().getStringExtra("number"));
	findViewById(R.id.answer).setOnClickListener(this);
	findViewById(R.id.sendsms).setOnClickListener(this);
	findViewById(R.id.reject).setOnClickListener(this);
	}

@Override
public void onClick(View v) {
	TelecomManager telecom=(TelecomManager)getSystemService(Context.TELECOM_SERVICE);
	switch (v.getId()) {
	case R.id.answer:
	telecom.acceptRingingCall();
	break;

	case R.id.sendsms:
	// With no saved reply this falls back to the first entry of R.array.items, not to the hello
	// text MainActivity shows.
	String body=PreferenceManager.getDefaultSharedPreferences(this).getString("SMSBody", getResources().getStringArray(R.array.items)[0]);
	// Both PendingIntents use request code 0 and flags 0, but they target different receiver
	// classes, so the system keeps them apart.
	PendingIntent sent=PendingIntent.getBroadcast(this, 0, new Intent(this, SMSSentReceiver.class), 0);
	PendingIntent delivered=PendingIntent.getBroadcast(this, 0, new Intent(this, SMSDeliverdReceiver.class), 0);
	SmsManager.getDefault().sendTextMessage(getIntent().getStringExtra("number"), null, body, sent, delivered);
	break;

	case R.id.reject:
	telecom.endCall();
	break;
	}
	// Runs after every button, including an id the switch does not match, so the screen closes on
	// any click.
	finish();
	}
}
