package letsgo.flashlightcall;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class PhoneCall extends Activity {
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.phonecall);
	TextView incomingnum=(TextView)findViewById(R.id.incomingnum);
	incomingnum.setText(getIntent().getStringExtra("number"));
	}
}
