/*
 * Shows a static screen with three image buttons and reports its start and stop to the analytics
 * tracker. The Google and LinkedIn buttons act only when no network is detected: they show a toast
 * and open the wireless settings screen, and with a connection they do nothing. The back key
 * returns to MainActivity instead of using normal back-stack navigation.
 */
package com.gallator.todayyou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.gallator.todayyou.util.DetectConnection;

public class CopyrightActivity extends Activity {
/**
 * Kept so that the tracker can be given this activity as its context in onCreate.
 */
private Context mCtx =this;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_copyright);
		
		ImageButton callBtn = (ImageButton)findViewById(R.id.callBtn);
        ImageButton googleBtn = (ImageButton)findViewById(R.id.googleBtn);
        ImageButton linkedBtn = (ImageButton)findViewById(R.id.linkedBtn);
        
        callBtn.setOnClickListener(new OnClickListener(){
    		public void onClick(View arg0) {
    		}
    	});
    	
    	// Only the offline case has an action here; when a network is found, the click has no
    	// effect.
    	googleBtn.setOnClickListener(new OnClickListener(){
    		public void onClick(View arg0) {
    			if(!DetectConnection.isNetworkAvailable(CopyrightActivity.this))
    			{
    			  Toast.makeText(CopyrightActivity.this, "You Do not have Internet Connection",Toast.LENGTH_SHORT).show();
    			  startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    			}
    		}
    	});
    	
       linkedBtn.setOnClickListener(new OnClickListener(){
    		public void onClick(View arg0) {
    			if(!DetectConnection.isNetworkAvailable(CopyrightActivity.this))
    			{
      			  Toast.makeText(CopyrightActivity.this, "You Do not have Internet Connection",Toast.LENGTH_SHORT).show();
      			  startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
      			}

    		}
    	});
       
    	
    	// This is set in onCreate, which runs before onStart, so the tracker already has its
    	// context when activityStart is called.
    	EasyTracker.getInstance().setContext(mCtx);
	}
	@Override
    public void onStart() {
      super.onStart();
      EasyTracker.getInstance().activityStart(this);
    }

    @Override
    public void onStop() {
      super.onStop();
      EasyTracker.getInstance().activityStop(this);
    }
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed. MainActivity is started with FLAG_ACTIVITY_CLEAR_TOP, which reuses an
		// instance already in the task and closes the activities above it. This screen then
		// finishes with a slide animation, and other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent horInte = new Intent(getApplicationContext(),MainActivity.class);
			horInte.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	         startActivity(horInte);
	         overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
	         finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
}
}
