/*
 * Shows a waiting screen, then opens Kiss and passes on Gender's "g" extra under the key "gg".
 * onDestroy drops the pending launch so that a closed screen doesn't open Kiss.
 */
package cool.appss.sexykiss;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class Loading extends Activity {

	Handler handler;
	Bundle extras;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.loading);
		extras = getIntent().getExtras();
		handler = new Handler(); 
		
		
		 Runnable openKiss = new Runnable() {
			   @Override
			   public void run() {
					Intent intent = new Intent(getApplicationContext(), Kiss.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					// getInt returns 0 when "g" is absent, and Kiss treats 0 as the male choice.
					intent.putExtra("gg", extras.getInt("g"));
					startActivity(intent);
			   }
			  };

		// Kiss opens five seconds after this screen is created, unless it is destroyed first.
		handler.postDelayed(openKiss, 5000);
		
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	

	

	
}
