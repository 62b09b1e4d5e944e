/*
 * Builds a fixed screen that shows, for each of seven days, a heading and a detail block taken
 * from parallel hard-coded arrays. The result of AppUtil.getMyLanguage() decides whether the
 * English set or the other set is used. onCreate loads four asset typefaces and looks up fourteen
 * TextViews, then applies one branch's sizes, fonts and texts. onStart and onStop report this
 * screen's visible span to EasyTracker, which onCreate first gives this activity as context. The
 * back key opens MainActivity with a slide animation instead of the default back handling.
 */
package com.gallator.todayyou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.gallator.todayyou.util.AppUtil;

public class RahuTimeActivity extends Activity {
	/**
	 * This initializer runs at construction, so mCtx holds this activity instance; it is only
	 * passed to EasyTracker.
	 */
	private Context mCtx = RahuTimeActivity.this;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rahu_time);
		// Typeface.createFromAsset throws if a path is not in the assets folder, so renaming these
		// font files breaks onCreate.
		Typeface font_THO = Typeface.createFromAsset(getAssets(), "font/TAHOMA.TTF");
		Typeface font_TRU = Typeface.createFromAsset(getAssets(), "font/TREBUC.TTF");
		Typeface font_ARJ = Typeface.createFromAsset(getAssets(), "font/Am_Arjune.TTF");
		Typeface font_DER = Typeface.createFromAsset(getAssets(), "font/FMDERAN.TTF");
		// Index i of dayEN, daySI, rahuTimeEN and rahuTimeSI describes the same day. Each array
		// must keep seven entries, because indices 0 to 6 are read directly below.
		String [] dayEN = {"SUNDAY","MONDAY","TUESDAY","WEDNESDAY","THURSADAY","FRIDAY","SATURDAY"};
		String [] daySI = {"bßod","i÷od","wõyrejdod","nodod","n%yiam;skaod","isl=rdod","fikiqrdod"};
		// Each entry packs three label/value pairs into one newline-separated string, so a single
		// TextView shows side, colour and time. For example, index 0 renders as six lines ending
		// with "From 04.30 to 06.00".
		String [] rahuTimeEN = {"Lucky Side\n North\n"+"Lucky Colour\n GOLD\n"+"Rahu Time\n From 04.30 to 06.00",
								"Lucky Side\n North-west\n"+"Lucky Colour\n LIGHT YELLOW\n"+"Rahu Time\n From 07.30 to 09.00",
								"Lucky Side\n West\n"+"Lucky Colour\n RED\n"+"Rahu Time\n From 03.00 to 04.30",
								"Lucky Side\n South-west\n"+"Lucky Colour\n GREEN\n"+"Rahu Time\n From 12.00 to 01.30",
								"Lucky Side\n South\n"+"Lucky Colour\n DARK YELLOW\n"+"Rahu Time\n From 01.30 to 03.00",
								"Lucky Side\n North-east\n"+"Lucky Colour\n SILVER & WHITE\n"+"Rahu Time\n From 10.30 to 12.00",
								"Lucky Side\n East\n"+"Lucky Colour\n BLUE\n"+"Rahu Time\n From 09.00 to 10.30"};
		String [] rahuTimeSI = {"Y=N ÈYdj\n W;=r\n"+"Y=N j¾Kh\n rkajka\n"+"rdyq ld,h\n 04'30 isg 06'00 olajd",
								"Y=N ÈYdj\n jhU\n"+"Y=N j¾Kh\n ,d ly\n"+"rdyq ld,h\n 07'30 isg 09'00 olajd",
								"Y=N ÈYdj\n niakdysr\n"+"Y=N j¾Kh\n r;=\n"+"rdyq ld,h\n 03'00 isg 04'30 olajd",
								"Y=N ÈYdj\n ksß;\n"+"Y=N j¾Kh\n fld<\n"+"rdyq ld,h\n 12'00 isg 01'30 olajd",
								"Y=N ÈYdj\n ol=K\n"+"Y=N j¾Kh\n ;o ly\n"+"rdyq ld,h\n 01'30 isg 03'00 olajd",
								"Y=N ÈYdj\n .sksfldK\n"+"Y=N j¾Kh\n ß§\" iqÿ\n"+"rdyq ld,h\n 10'30 isg 12'00 olajd",
								"Y=N ÈYdj\n kef.kysr\n"+"Y=N j¾Kh\n ks,\n"+"rdyq ld,h\n 09'00 isg 10'30 olajd"};
		
		// The views are paired: tvN holds a day heading and tvNN holds that day's detail block, so
		// tv1 and tv11 both receive index 0.
		TextView tv1 = (TextView) findViewById(R.id.rhTmTv1);
		TextView tv11 = (TextView) findViewById(R.id.rhTmTv11);
		TextView tv2 = (TextView) findViewById(R.id.rhTmTv2);
		TextView tv22 = (TextView) findViewById(R.id.rhTmTv22);
		TextView tv3 = (TextView) findViewById(R.id.rhTmTv3);
		TextView tv33 = (TextView) findViewById(R.id.rhTmTv33);
		TextView tv4 = (TextView) findViewById(R.id.rhTmTv4);
		TextView tv44 = (TextView) findViewById(R.id.rhTmTv44);
		TextView tv5 = (TextView) findViewById(R.id.rhTmTv5);
		TextView tv55 = (TextView) findViewById(R.id.rhTmTv55);
		TextView tv6 = (TextView) findViewById(R.id.rhTmTv6);
		TextView tv66 = (TextView) findViewById(R.id.rhTmTv66);
		TextView tv7 = (TextView) findViewById(R.id.rhTmTv7);
		TextView tv77 = (TextView) findViewById(R.id.rhTmTv77);
	
		// Only the exact string "EN" selects the English set; any other value, including "en",
		// falls to the else branch. A null return would throw here.
		if(AppUtil.getMyLanguage().equals("EN")){
			// In English, headings use 25 and details use 15; setTextSize with a float sets the
			// size in scaled pixels.
			tv1.setTextSize(25f);
			tv2.setTextSize(25f);
			tv3.setTextSize(25f);
			tv4.setTextSize(25f);
			tv5.setTextSize(25f);
			tv6.setTextSize(25f);
			tv7.setTextSize(25f);
			
			tv11.setTextSize(15f);
			tv22.setTextSize(15f);
			tv33.setTextSize(15f);
			tv44.setTextSize(15f);
			tv55.setTextSize(15f);
			tv66.setTextSize(15f);
			tv77.setTextSize(15f);
			
			
			tv1.setTypeface(font_THO);
			tv2.setTypeface(font_THO);
			tv3.setTypeface(font_THO);
			tv4.setTypeface(font_THO);
			tv5.setTypeface(font_THO);
			tv6.setTypeface(font_THO);
			tv7.setTypeface(font_THO);
			
			tv11.setTypeface(font_TRU);
			tv22.setTypeface(font_TRU);
			tv33.setTypeface(font_TRU);
			tv44.setTypeface(font_TRU);
			tv55.setTypeface(font_TRU);
			tv66.setTypeface(font_TRU);
			tv77.setTypeface(font_TRU);
			
			tv1.setText(dayEN[0]);
			tv2.setText(dayEN[1]);
			tv3.setText(dayEN[2]);
			tv4.setText(dayEN[3]);
			tv5.setText(dayEN[4]);
			tv6.setText(dayEN[5]);
			tv7.setText(dayEN[6]);
			
			tv11.setText(rahuTimeEN[0]);
			tv22.setText(rahuTimeEN[1]);
			tv33.setText(rahuTimeEN[2]);
			tv44.setText(rahuTimeEN[3]);
			tv55.setText(rahuTimeEN[4]);
			tv66.setText(rahuTimeEN[5]);
			tv77.setText(rahuTimeEN[6]);
		}else{
			// The other set uses larger sizes, 45 for headings and 20 for details, and is shown in
			// the ARJ and DER typefaces.
			tv1.setTextSize(45f);
			tv2.setTextSize(45f);
			tv3.setTextSize(45f);
			tv4.setTextSize(45f);
			tv5.setTextSize(45f);
			tv6.setTextSize(45f);
			tv7.setTextSize(45f);
			
			tv11.setTextSize(20f);
			tv22.setTextSize(20f);
			tv33.setTextSize(20f);
			tv44.setTextSize(20f);
			tv55.setTextSize(20f);
			tv66.setTextSize(20f);
			tv77.setTextSize(20f);
			
			
			tv1.setTypeface(font_ARJ);
			tv2.setTypeface(font_ARJ);
			tv3.setTypeface(font_ARJ);
			tv4.setTypeface(font_ARJ);
			tv5.setTypeface(font_ARJ);
			tv6.setTypeface(font_ARJ);
			tv7.setTypeface(font_ARJ);
			
			tv11.setTypeface(font_DER);
			tv22.setTypeface(font_DER);
			tv33.setTypeface(font_DER);
			tv44.setTypeface(font_DER);
			tv55.setTypeface(font_DER);
			tv66.setTypeface(font_DER);
			tv77.setTypeface(font_DER);
			
			tv1.setText(daySI[0]);
			tv2.setText(daySI[1]);
			tv3.setText(daySI[2]);
			tv4.setText(daySI[3]);
			tv5.setText(daySI[4]);
			tv6.setText(daySI[5]);
			tv7.setText(daySI[6]);
			
			tv11.setText(rahuTimeSI[0]);
			tv22.setText(rahuTimeSI[1]);
			tv33.setText(rahuTimeSI[2]);
			tv44.setText(rahuTimeSI[3]);
			tv55.setText(rahuTimeSI[4]);
			tv66.setText(rahuTimeSI[5]);
			tv77.setText(rahuTimeSI[6]);
		}
		// EasyTracker gets this context here, before onStart calls activityStart.
		EasyTracker.getInstance().setContext(mCtx);
	}
	
	@Override
	public void onStart() {
	    super.onStart();
	    // This is paired with activityStop in onStop, so the tracker records when this screen is
	    // visible.
	    EasyTracker.getInstance().activityStart(this);
	}

	@Override
	public void onStop() {
	    super.onStop();
	    EasyTracker.getInstance().activityStop(this);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
	    // Back is consumed to start MainActivity. If MainActivity is already in the task,
	    // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above it.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {	    	
	    	Intent horInte = new Intent(getApplicationContext(), MainActivity.class);
	    	horInte.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    	startActivity(horInte);
	    	// overridePendingTransition must follow startActivity to affect that transition.
	    	// finish then removes this screen so it does not stay in the back stack.
	    	overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	        finish();
	        return true;
	    }
	    else {
	        // All other keys keep their default handling.
	        return super.onKeyDown(keyCode, event);
	    }
	}	
}
