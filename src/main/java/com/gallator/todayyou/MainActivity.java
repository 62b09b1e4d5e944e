/*
 * Shows today's date, weekday and three weekday-keyed readings (side, colour and Rahu time) in
 * either of two languages, and routes the user to other screens. onCreate loads five asset
 * typefaces into fields, binds the views, starts a rotating header image, wires the two buttons
 * and then calls changeLang to fill in the text. changeLang reads the current language from
 * AppUtil and the local time, then picks text, typefaces and sizes from parallel arrays indexed by
 * weekday and month. The options menu can flip the language and re-run changeLang. Every route to
 * another screen starts the target with FLAG_ACTIVITY_CLEAR_TOP and finishes this activity.
 */
package com.gallator.todayyou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.format.Time;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;
import com.gallator.todayyou.util.AppUtil;

public class MainActivity extends Activity {

	private Button todayHorsBtn,serveBtn;
	/**
	 * Each "Ti" view holds a fixed heading, and the view after it holds the weekday-dependent
	 * value under that heading; changeLang rewrites all of them on every call.
	 */
	private TextView headTv,dateTv,dayTv,aspWayTiTv,aspWayTv,aspClrTiTv,aspclrTv,aspRhTmTiTv,aspRhTmTv;
	/**
	 * Set by changeLang from android.text.format.Time, so month is 0-11 and weekday is 0-6 with
	 * Sunday as 0; both are used directly as array indexes.
	 */
	private int todayDD,todayMM,todayYY,todayDY;
	/**
	 * Loaded once in onCreate and reused on every language switch, so changeLang never reads font
	 * assets itself.
	 */
	private Typeface en_font,en_font2,si_font,si_font1,si_font2;
	/**
	 * Kept so the analytics context can be set from inside onCreate.
	 */
	private Context mCtx = this;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView; requesting a window feature after content is set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);

		si_font = Typeface.createFromAsset(getAssets(),"font/Am_Arjune.TTF");
		si_font1 = Typeface.createFromAsset(getAssets(),"font/FM-Malithi.TTF");
		en_font = Typeface.createFromAsset(getAssets(),"font/TAHOMA.TTF");
		en_font2 = Typeface.createFromAsset(getAssets(),"font/TREBUC.TTF");
		si_font2 = Typeface.createFromAsset(getAssets(),"font/FMDERAN.TTF");

		// All views must be bound before changeLang runs, because it dereferences every one of
		// them.
		todayHorsBtn=(Button)findViewById(R.id.button1);
		serveBtn=(Button)findViewById(R.id.button2);
		headTv=(TextView)findViewById(R.id.textViewwish);
		dateTv=(TextView)findViewById(R.id.textViewDate);
		dayTv=(TextView)findViewById(R.id.textViewDay);
		aspWayTiTv=(TextView)findViewById(R.id.mainTv1);
		aspWayTv=(TextView)findViewById(R.id.mainTv1_1);
		aspClrTiTv=(TextView)findViewById(R.id.mainTv2);
		aspclrTv=(TextView)findViewById(R.id.mainTv2_2);
		aspRhTmTiTv=(TextView)findViewById(R.id.mainTv3);
		aspRhTmTv=(TextView)findViewById(R.id.mainTv3_3);

		ImageView headImg = (ImageView) findViewById(R.id.imageView1);
		Animation rotateImg = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_picture);
		headImg.startAnimation(rotateImg);

		// Opens the horoscope screen and closes this one, so the back stack does not keep a second
		// copy of the main screen.
		todayHorsBtn.setOnClickListener(new View.OnClickListener() {	

			public void onClick(View arg0) {
				Intent horInte = new Intent(getApplicationContext(),HoroscopeActivity.class);
				// CLEAR_TOP removes any activities above an existing instance of the target,
				// rather than stacking a new instance on top of them.
				horInte.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(horInte);
				overridePendingTransition(android.R.anim.slide_in_left,
						android.R.anim.slide_out_right);
				// Finishing after startActivity removes this screen, so Back from the next screen
				// does not return here unless that screen starts it again.
				finish();

			}
		});

		serveBtn.setOnClickListener(new View.OnClickListener() {	

			public void onClick(View arg0) {
				Intent horInte = new Intent(getApplicationContext(),OptionActivity.class);	
				horInte.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(horInte);
				overridePendingTransition(android.R.anim.slide_in_left,
						android.R.anim.slide_out_right);
				finish();
			}
		});

		// Called last so that the fonts and views it uses are already set.
		changeLang();

		//Google Analytics
		EasyTracker.getInstance().setContext(mCtx);
	}

	@Override
	public void onStart() {
		// Analytics context was set in onCreate, which always runs before onStart, so
		// activityStart has it.
		super.onStart();
		//Google Analytics
		EasyTracker.getInstance().activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		//Google Analytics
		EasyTracker.getInstance().activityStop(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Adds the menu items that onOptionsItemSelected switches on.
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.activity_main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		Intent horInte;
		// item1 and item3 leave the screen the same way the buttons do; item2 stays here and only
		// redraws the text.
		switch (item.getItemId()) {
		case R.id.item1:
			horInte = new Intent(getApplicationContext(),RahuTimeActivity.class);
			horInte.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(horInte);
			overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
			finish();
			break;
		case R.id.item2:	
			// Toggles between the two known codes. Any other stored value is left as it is, and
			// changeLang then changes no text.
			if(AppUtil.getMyLanguage().equals("EN")){
				AppUtil.setMyLanguage("SI");
			}else if(AppUtil.getMyLanguage().equals("SI")){
				AppUtil.setMyLanguage("EN");
			}	
			//Google Analytics
			Tracker myTracker = EasyTracker.getTracker();
			// The label sent is the language after the toggle, not before.
			myTracker.sendEvent("MAIN", "Change Language", AppUtil.getMyLanguage(), Long.parseLong("1"));

			// Re-renders in place with the new language; the date is also re-read, so it updates
			// if the day has changed.
			changeLang();
			break;

		case R.id.item3:
			horInte = new Intent(getApplicationContext(),CopyrightActivity.class);
			horInte.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(horInte);
			overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
			finish();
			break;

		}
		// Returns true for every item, including ids not matched above, so the event is treated as
		// handled.
		return true;
	}

	/**
	 * Rebuilds all visible text for the current language, using the current local date. The arrays
	 * are parallel: index i in each weekday array belongs to the same weekday, and it must match
	 * Time.weekDay ordering (0 = Sunday).
	 */
	public void changeLang(){

		// Seven entries each, one per weekday starting at Sunday. For example, weekDay 2 gives
		// "West", "RED" and "From 03.00 to 04.30".
		String[] auspSideEN={"North","North-west","West","South-west","South","North-east","East"};
		String[] auspSideSI={"W;=r","jhU","niakdysr","ks\u00df;","ol=K",".sksfldK","kef.kysr"};

		String[] auspColorEN={"GOLD","LIGHT YELLOW","RED","GREEN","DARK YELLOW","SILVER & WHITE","BLUE"};
		String[] auspColorSI={"rkajka",",d ly","r;=","fld<",";o ly","\u00df\u00a7\" iq\u00ff","ks,a"};

		// The same hours apply to day and night, which is why " Day/Night" is appended when the
		// value is shown.
		String[] rahuTimeEN={"From 04.30 to 06.00","From 07.30 to 09.00","From 03.00 to 04.30","From 12.00 to 01.30",
				"From 01.30 to 03.00","From 10.30 to 12.00","From 09.00 to 10.30"};
		String[] rahuTimeSI={"04'30 isg 06'00 olajd","07'30 isg 09'00 olajd","03'00 isg 04'30 olajd","12'00 isg 01'30 olajd",
				"01'30 isg 03'00 olajd","10'30 isg 12'00 olajd","09'00 isg 10'30 olajd"};

		String[] monthEN={"January","February","March","April","May","June","July","August",
				"September","October","November","December"};
		String[] monthSI={"ckjd\u00df","fmnrjd\u00df","ud\u00be;=","wfma%,a","uehs","cqks","cq,s","wf.daia;=",
				"iema;e\u00efn\u00be","Tlaf;dan\u00be","fkdje\u00efn\u00be","foie\u00efn\u00be"};

		String[] dayEN={"SUNDAY","MONDAY","TUESDAY","WEDNESDAY","THURSADAY","FRIDAY","SATURDAY"};
		String[] daySI={"b\u00dfod","i\u00f7od","w\u00d5yrejdod","nodod","n%yiam;skaod","isl=rdod","fikiqrdod"};

		// Uses the device's current time zone, so the weekday and date follow local midnight.
		Time today = new Time(Time.getCurrentTimezone());
		today.setToNow();
		todayYY= today.year;
		todayMM= today.month;
		todayDD=today.monthDay;
		todayDY=today.weekDay;

		// Only "EN" and "SI" are handled. For any other language value, the views keep whatever
		// text they already had.
		if(AppUtil.getMyLanguage().equals("EN")){

			// Day number, month name and year. With monthDay 5 and month 2, this gives "5 March, "
			// followed by the year.
			String toDay=""+String.valueOf(todayDD)+" "+monthEN[todayMM]+", "+String.valueOf(todayYY);

			headTv.setText("May Lucky day to You!");
			dateTv.setText(toDay);
			dayTv.setText(dayEN[todayDY]);
			aspWayTiTv.setText("Lucky Side");
			aspWayTv.setText(auspSideEN[todayDY]);
			aspClrTiTv.setText("Lucky Colour");
			aspclrTv.setText(auspColorEN[todayDY]);
			aspRhTmTiTv.setText("Rahu Time");
			// The suffix labels the single time range as valid for both day and night.
			aspRhTmTv.setText(rahuTimeEN[todayDY]+" Day/Night");
			todayHorsBtn.setText("Today & You");
			serveBtn.setText("More Services");

			// Headings use the plain face, while values and the date use the bold second face.
			headTv.setTypeface(en_font,Typeface.BOLD);
			dateTv.setTypeface(en_font2,Typeface.BOLD);
			dayTv.setTypeface(en_font,Typeface.BOLD);
			aspWayTiTv.setTypeface(en_font);
			aspWayTv.setTypeface(en_font2,Typeface.BOLD);
			aspClrTiTv.setTypeface(en_font);
			aspclrTv.setTypeface(en_font2,Typeface.BOLD);
			aspRhTmTiTv.setTypeface(en_font);
			aspRhTmTv.setTypeface(en_font2,Typeface.BOLD);		
			todayHorsBtn.setTypeface(en_font);
			serveBtn.setTypeface(en_font);

			// Sizes are in scaled pixels, the unit that setTextSize(float) uses by default.
			headTv.setTextSize(18);
			dateTv.setTextSize(35);
			dayTv.setTextSize(18);
			aspWayTiTv.setTextSize(22);
			aspWayTv.setTextSize(17);
			aspClrTiTv.setTextSize(22);
			aspclrTv.setTextSize(17);
			aspRhTmTiTv.setTextSize(22);
			aspRhTmTv.setTextSize(17);
			todayHorsBtn.setTextSize(17);
			serveBtn.setTextSize(17);

		}else if(AppUtil.getMyLanguage().equals("SI")){

			// Builds the same day, month and year layout as the EN branch, but with the SI month
			// names and a different separator before the year.
			String toDay=""+String.valueOf(todayDD)+" "+monthSI[todayMM]+"\" "+String.valueOf(todayYY);

			headTv.setText("wo oji Tng Y=N oskla f\u00f5jd'");
			dateTv.setText(toDay);
			dayTv.setText(daySI[todayDY]);
			aspWayTiTv.setText("Y=N \u00c8Ydj");
			aspWayTv.setText(auspSideSI[todayDY]);
			aspClrTiTv.setText("Y=N j\u00beKh");
			aspclrTv.setText(auspColorSI[todayDY]);
			aspRhTmTiTv.setText("rdyq ld,h");
			// The suffix plays the same role as " Day/Night" in the EN branch.
			aspRhTmTv.setText(rahuTimeSI[todayDY]+" - osjd$?");
			todayHorsBtn.setText("wo oji Tng");
			serveBtn.setText("fjk;a fiajdjka");

			// The SI text is drawn with the asset fonts loaded in onCreate; without them, the raw
			// strings would not render as intended.
			headTv.setTypeface(si_font,Typeface.BOLD);
			dateTv.setTypeface(si_font,Typeface.BOLD);
			dayTv.setTypeface(si_font,Typeface.BOLD);
			aspWayTiTv.setTypeface(si_font2);
			aspWayTv.setTypeface(si_font,Typeface.BOLD);
			aspClrTiTv.setTypeface(si_font2);
			aspclrTv.setTypeface(si_font,Typeface.BOLD);
			aspRhTmTiTv.setTypeface(si_font2);
			aspRhTmTv.setTypeface(si_font,Typeface.BOLD);		
			todayHorsBtn.setTypeface(si_font1);
			serveBtn.setTypeface(si_font1);

			// Sizes are larger than in the EN branch for the same views.
			headTv.setTextSize(25);
			dateTv.setTextSize(50);
			dayTv.setTextSize(30);
			aspWayTiTv.setTextSize(30);
			aspWayTv.setTextSize(25);
			aspClrTiTv.setTextSize(30);
			aspclrTv.setTextSize(25);
			aspRhTmTiTv.setTextSize(30);
			aspRhTmTv.setTextSize(20);
			todayHorsBtn.setTextSize(20);
			serveBtn.setTextSize(20);
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the app's main screen, with a fade instead of the default transition.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			finish();
			return true;
		}
		// Other keys get the default handling.
		return super.onKeyDown(keyCode, event);
	}

}
