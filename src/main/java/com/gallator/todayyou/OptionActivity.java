/*
 * Lists service categories and contact actions. Tapping a category opens the matching web page in
 * a browser, the buttons place a call, compose an email or show an address dialog with a map link,
 * and each action is reported to analytics. The network-dependent actions (list taps and the
 * address button) first check DetectConnection; when offline they show a toast and open the
 * wireless settings instead. The header text and fonts follow the language stored in AppUtil,
 * where any value other than "EN" gets the second style. Back returns to MainActivity rather than
 * just popping this screen.
 */
package com.gallator.todayyou;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;
import com.gallator.todayyou.util.AppUtil;
import com.gallator.todayyou.util.DetectConnection;

public class OptionActivity extends Activity {
	/**
	 * Kept so the analytics context can be set from inside onCreate.
	 */
	private Context mCtx = this;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_option);
		
		// Typefaces are loaded locally because they are needed only once, to style the two header
		// views.
		Typeface font_THO = Typeface.createFromAsset(getAssets(), "font/TAHOMA.TTF");
		Typeface font_TRU = Typeface.createFromAsset(getAssets(), "font/TREBUC.TTF");
		Typeface font_ARJ = Typeface.createFromAsset(getAssets(), "font/Am_Arjune.TTF");
		Typeface font_DER = Typeface.createFromAsset(getAssets(),"font/FMDERAN.TTF");

		ListView listView = (ListView) findViewById(R.id.listView1);		   

		// The list position of each entry is the index that the click handler maps to a page, so
		// reordering this array requires reordering those branches too.
		String[] values = { "Horoscope Reading","Horoscope Making", "Horoscope Matching",
				"Auspicious Time for buy a vehicle","Dreams Result", "Numerlogy", "Palmistry", "Babay Name",
		"Malwara Nakath (Attainment of Puberty)" };

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, android.R.id.text1, values);
		listView.setAdapter(adapter);

		TextView title=(TextView)findViewById(R.id.textView2);
		TextView name=(TextView)findViewById(R.id.textView1);

		// Unlike MainActivity, any value other than "EN" falls through to the second style here.
		if(AppUtil.getMyLanguage().equals("EN")){
			title.setTextSize(16);
			name.setTextSize(20);
			title.setTypeface(font_TRU);
			name.setTypeface(font_THO);
			title.setText("Writer and Astrologist,");
			name.setText("Amali Example Perera");
		}else{
			title.setTextSize(19);
			name.setTextSize(35);
			title.setTypeface(font_DER);
			name.setTypeface(font_ARJ);	
			title.setText("i\u00efm; i\u00d5rdf\u00f5 l;D yd fcHda;s\u00bef\u00f5okS\"");
			name.setText(".hd;%s vhia wf\u00ed.=Kj\u00beOk");
		}

		// ListView Item Click Listener
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// With no network, nothing is tracked and the settings screen is opened, so the
				// user can enable a connection and tap again.
				if(DetectConnection.isNetworkAvailable(OptionActivity.this)){

					//Google Analytics
					Tracker myTracker = EasyTracker.getTracker();
					myTracker.sendEvent("CONTACTS & SERVICES", "Astrology Services", String.valueOf(position), Long.parseLong("3"));

					String URL="";
					// The nine branches cover every position of the nine-entry list, so URL is
					// never left empty for a real tap.
					if(position==0)
						URL = "http://www.astro-services.example/horoscope.html";
					else if(position==1)
						URL = "http://www.astro-services.example/horoscope.html";
					else if(position==2)
						URL = "http://www.astro-services.example/horoscopeMatching.html";
					else if(position==3)
						URL = "http://www.astro-services.example/horoscope_vehicle.html";
					else if(position==4)
						URL = "http://www.astro-services.example/dreams.html";
					else if(position==5)
						URL = "http://www.astro-services.example/numerology.html";
					else if(position==6)
						URL = "http://www.astro-services.example/palmistry.html";		
					else if(position==7)
						URL = "http://www.astro-services.example/babyName.html";
					else if(position==8)
						URL = "http://www.astro-services.example/malwaraya.html"; 

					// Delegates to whatever app handles web URLs. startActivity throws if no such
					// app exists.
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
					startActivity(intent);

				}else {
					Toast.makeText(OptionActivity.this,"You Do not have Internet Connection", Toast.LENGTH_SHORT).show();
					startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
				}
			}

		});


		final ImageButton callBtn = (ImageButton) findViewById(R.id.callBtn);
		final ImageButton emalBtn = (ImageButton) findViewById(R.id.emlBtn);
		final ImageButton mapBtn = (ImageButton) findViewById(R.id.mapBtn);




		callBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// Any exception from tracking or from starting the call activity is caught and
				// printed, so a failed call does not crash the screen.
				try {
					//Google Analytics
					Tracker myTracker = EasyTracker.getTracker();
					myTracker.sendEvent("CONTACTS & SERVICES", "Call Option", "CALL", Long.parseLong("4"));
					startActivity(new Intent(Intent.ACTION_CALL,Uri.parse("tel:" + "+15555550123")));
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

		emalBtn.setOnClickListener(new View.OnClickListener() {	

			public void onClick(View arg0) {

				//Google Analytics
				Tracker myTracker = EasyTracker.getTracker();
				myTracker.sendEvent("CONTACTS & SERVICES", "Email Option", "EMAIL", Long.parseLong("5"));

				// The chooser lets the user pick a mail app. The recipient, subject and body are
				// prefilled as extras.
				Intent intent= new Intent(android.content.Intent.ACTION_SEND);
				intent.setType("plain/text");
				intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "contact@astro-services.example" });
				intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "From Today my horoscope Android App");
				intent.putExtra(android.content.Intent.EXTRA_TEXT, "Enter your message here \n\n\n\n\n\n\n\nvia Android App");
				startActivity(Intent.createChooser( intent, "Please select Gmail"));		
			}
		});

		mapBtn.setOnClickListener(new View.OnClickListener() 
		{	

			public void onClick(View arg0) {

				if(DetectConnection.isNetworkAvailable(OptionActivity.this)){

					//Google Analytics
					Tracker myTracker = EasyTracker.getTracker();
					myTracker.sendEvent("CONTACTS & SERVICES", "Address Option", "ADDRESS", Long.parseLong("1"));

					// The dialog shows the address text; only its negative button leads anywhere,
					// opening a geo URI at zoom level 19 in a maps app.
					new AlertDialog.Builder(OptionActivity.this)
					.setTitle("Address")
					.setMessage("12/3,Example Road,\nSample Town,\nSri Lanka.")
					.setIcon(android.R.drawable.ic_dialog_map)
					.setNegativeButton("Map View",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface di, int id) {
							//Google Analytics
							Tracker myTracker = EasyTracker.getTracker();
							myTracker.sendEvent("CONTACTS & SERVICES", "Address Option", "VIEW MAP", Long.parseLong("6"));

							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:6.900000,79.900000?z=19"));
							startActivity(intent);
						}
					})
					.show();


				}else {
					Toast.makeText(OptionActivity.this,"You Do not have Internet Connection", Toast.LENGTH_SHORT).show();
					startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
				}

			}
		});
		//Google Analytics
		EasyTracker.getInstance().setContext(mCtx);
	}

	@Override
	public void onStart() {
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
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back restarts MainActivity with CLEAR_TOP and closes this screen, because MainActivity
		// finished itself when it opened this one.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent horInte = new Intent(getApplicationContext(),MainActivity.class);
			horInte.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(horInte);
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
