package selnoza.com;

import android.app.Activity;
import android.os.Bundle;

/** Settings' About row: the app's name and version. */
public class About extends Activity {
	/**
	 * Nothing beyond showing the layout; no state is kept or restored.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
	}
}
