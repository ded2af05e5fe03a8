/*
 * Shows a background picked by the "gg" extra, then a dialog whose Ok button sets canUnlock. The
 * first touch after that clears the flag and schedules a reveal: 1.5 s later the background
 * becomes the cow image and a sound plays, and 3 s after that AppRate may show its rating dialog.
 * Back returns to Gender.
 */
package cool.appss.sexykiss;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.widget.ImageView;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

public class Kiss extends Activity {
	Handler handler;
	
	Bundle extras ;
	/**
	 * rate stops a second rating check within this instance.
	 */
	Boolean canUnlock,rate = false;
	ImageView backgroundView;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.kiss);
		
		backgroundView = findViewById(R.id.im);

		extras = getIntent().getExtras();
		// A value of 0 from the male button gives his; any other value, including 1, gives her.
		if(extras.getInt("gg") == 0){
			backgroundView.setBackgroundResource(R.drawable.his);
		}else{		
			backgroundView.setBackgroundResource(R.drawable.her);
		}
		rate = false;
		final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("IMPORTANT!!");
			alertDialogBuilder
					.setMessage("Don't touch the screen with fingers, just kiss the stranger's lips and close your eyes for 2 seconds to unlock your kisser informations.")
					.setCancelable(false)
					.setNeutralButton("Ok",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) {
							canUnlock = true;
							dialog.cancel();
						}
					});
			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		
    }
    
   
   
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	

		// The first touch after Ok clears canUnlock, so one gesture queues a single reveal.
		if (canUnlock) {
			canUnlock = false;
			handler = new Handler();
			Runnable reveal = new Runnable() {
				
				@Override
				public void run() {

					backgroundView
							.setBackgroundResource(R.drawable.cow);
		    		// The player releases itself when playback completes, so no reference to it is
		    		// kept.
		    		MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.cowx);
					mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						public void onCompletion(MediaPlayer player) {
							player.release();
						}
					});
					mp.start();
					canUnlock = false;
					
					
					Handler delayhandler = new Handler();
					Runnable rateCheck = new Runnable() {
						@Override
						public void run() {

							
							// AppRate is set up on every reveal, right before the condition check
							// below.
							AppRate.with(getApplicationContext())
							.setInstallDays(0)
							.setLaunchTimes(1)
							.setRemindInterval(0)
							.setShowLaterButton(true)
							.setDebug(false)
							.setOnClickButtonListener(new OnClickButtonListener() { // callback listener.
								@Override
								public void onClickButton(int which) {
								}
							})
							.monitor();
							if(!rate){
								AppRate.showRateDialogIfMeetsConditions(Kiss.this);
							}
							rate = true;
							
						}
					};
					// From the touch, the rating check runs after 1500 + 3000 = 4500 ms.
					delayhandler.postDelayed(rateCheck, 3000);
					
					
				}
			};
			handler.postDelayed(reveal, 1500);
		}

       
        return super.onTouchEvent(event);
    }
	
	
	@Override
	public void onBackPressed() {
		// CLEAR_TOP finishes any activities above an existing Gender in the stack, and
		// super.onBackPressed then finishes this one.
		Intent intent = new Intent(this, Gender.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		super.onBackPressed();

	}

}
