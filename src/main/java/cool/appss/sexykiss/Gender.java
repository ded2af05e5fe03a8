/*
 * Two button handlers open the Loading screen with no transition animation. Each passes the extra
 * "g" to record the choice: 0 for male and 1 for female.
 */
package cool.appss.sexykiss;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class Gender extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.gender);
		
    }

	public void male(View view){
		Intent intent = new Intent(getApplicationContext(), Loading.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		// Loading forwards this value to Kiss as "gg", where 0 selects the his background.
		intent.putExtra("g", 0);
		startActivity(intent);
		
	}
	
	public void female(View view){
		Intent intent = new Intent(getApplicationContext(), Loading.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		intent.putExtra("g", 1);
		startActivity(intent);
		
	}
	
	
	
}
