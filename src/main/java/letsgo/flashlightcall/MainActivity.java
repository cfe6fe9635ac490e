/*
 * Shows the saved SMS reply and lets the user replace it with an entry from the R.array.items
 * string array. The choice is stored under the preference key SMSBody, which PhoneCall reads when
 * it sends a reply. onCreate sets prefs and status, and both click handlers rely on those fields.
 */
package letsgo.flashlightcall;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

public class MainActivity extends Activity implements View.OnClickListener {
SharedPreferences prefs;
TextView status;

@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_main);
	prefs=PreferenceManager.getDefaultSharedPreferences(this);
	status=findViewById(R.id.status);
	// Falls back to R.string.hello when no reply has been saved yet.
	status.setText(prefs.getString("SMSBody", getString(R.string.hello)));
	findViewById(R.id.settings).setOnClickListener(this);
	findViewById(R.id.exit).setOnClickListener(this);
	}

@Override
public void onClick(View v) {
	if (v.getId()==R.id.exit) {
		finish();
		return;
	}
	// Final because the anonymous listener reads it; which is an index into this same array, so
	// the saved text is exactly the row tapped.
	final String[] items=getResources().getStringArray(R.array.items);
	new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// commit writes synchronously, so the new reply is stored before the dialog closes.
			prefs.edit().putString("SMSBody", items[which]).commit();
			status.setText(items[which]);
		}
	}).show();
	}
}
