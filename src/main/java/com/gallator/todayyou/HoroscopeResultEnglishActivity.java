/*
 * Shows today's English horoscope for the sign index passed in the "id" extra. onCreate fills in
 * the sign name and image from AppUtil and styles the views. If a network is available it runs
 * ZodicResult; offline it opens wireless settings and closes. ZodicResult posts the sign number
 * and language through JSONParser on a background thread, keeps the reply's "success" and
 * "message" in fields, and onPostExecute hands the split message to setResults.
 */
package com.gallator.todayyou;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.gallator.todayyou.util.AppUtil;
import com.gallator.todayyou.util.DetectConnection;
import com.gallator.todayyou.util.JSONParser;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class HoroscopeResultEnglishActivity extends Activity {
	private int position;
	private String url = "http://www.horoscope-api.example/todayHoroscope/todayResults.php";
	private TextView resultTv,dateTv;
	private Context mCtx= this;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_horoscope_result_english);
		Typeface en_THO = Typeface.createFromAsset(getAssets(), "font/TAHOMA.TTF");
		Typeface en_TRU = Typeface.createFromAsset(getAssets(), "font/ARIALN.TTF");
		Typeface en_GEO = Typeface.createFromAsset(getAssets(), "font/georgia.ttf");
		// The extras are read without a null check, so the starting Intent must carry an int "id".
		// The same index picks the image and title and builds the request.
		Intent i = getIntent();
		// Receiving the value
	     position = i.getExtras().getInt("id");
	 
		ImageView imageView = (ImageView)findViewById(R.id.imageView1);
		imageView.setImageResource(AppUtil.getItemImgId(position));
		TextView tv1 = (TextView)findViewById(R.id.textView1);
		dateTv = (TextView)findViewById(R.id.textView2);
		resultTv = (TextView)findViewById(R.id.textView3);
		resultTv.setVisibility(TextView.VISIBLE);
		tv1.setText(AppUtil.getZodicEN(position));
		tv1.setTypeface(en_THO);
		resultTv.setTypeface(en_TRU);
		dateTv.setTypeface(en_GEO);
		tv1.setTextSize(45.00f);
		resultTv.setTextSize(20.00f);
		dateTv.setTextSize(16.00f);
		
		// The network is checked here and again in doInBackground. When offline, the user is sent
		// to wireless settings and this screen finishes instead of waiting on a request.
		if(DetectConnection.isNetworkAvailable(this)){
		new ZodicResult().execute();
		}else{
			Toast.makeText(this, "You Do not have Internet Connection",Toast.LENGTH_SHORT).show();
			  startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
			  finish();
		}
		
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
	
	
	/**
	 * Called only from onPostExecute, which runs on the UI thread, so the views can be updated
	 * directly.
	 */
	private void setResults(String result,String date){
		resultTv.setText(result);
		dateTv.setText(date);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens HoroscopeActivity with CLEAR_TOP and finishes this screen with a slide
		// animation.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent horInte = new Intent(getApplicationContext(),HoroscopeActivity.class);
			horInte.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	         startActivity(horInte);
	         overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
	         finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
}
	class ZodicResult extends AsyncTask<String, String, String> {
		/**
		 * Created in onPreExecute and dismissed in onPostExecute. It is not cancelable, so the
		 * user waits until the request ends.
		 */
		private ProgressDialog pdia;
		private JSONParser jsonPas = new JSONParser();
		/**
		 * Written on the background thread and read in onPostExecute. respondCode keeps its
		 * default 0 unless "success" parses, and only the value 1 leads to a display.
		 */
		private int respondCode;
		private String respondMessage;
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pdia = new ProgressDialog(HoroscopeResultEnglishActivity.this);
			pdia.setMessage("Please Wait...");
			pdia.setCancelable(false);
			pdia.setIndeterminate(false);
			pdia.show();
		}
		
		@Override
		protected String doInBackground(String... arg0) {
			
			if(DetectConnection.isNetworkAvailable(HoroscopeResultEnglishActivity.this)){
				// Making HTTP request
	            // Building Parameters
	            List<NameValuePair> params = new ArrayList<NameValuePair>();
	            // The server gets position plus one, so position 0 is sent as ID 1; LN carries the
	            // language from AppUtil.
	            params.add(new BasicNameValuePair("ID", String.valueOf(position+1)));
	            params.add(new BasicNameValuePair("LN",AppUtil.getMyLanguage()));
	            JSONObject json = jsonPas.makeHttpRequest(url, "POST", params);
	            try {
	                // Checking for SUCCESS TAG
	            respondCode = json.getInt("success");
	            respondMessage =json.getString("message");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else{
				// Toasts must be shown from the UI thread
				runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(HoroscopeResultEnglishActivity.this, "You Do not have Internet Connection",Toast.LENGTH_SHORT).show();
					}
				});
			    startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
			    finish();
					}
			
			// The result travels through respondCode and respondMessage rather than through this
			// return value.
			return null;
		}

		
		@Override
		protected void onPostExecute(String result) {
			pdia.dismiss();
			
		   if(respondCode == 1)
		    {
			   // The message joins the result and the date with "~". For "Good day~Monday", the
			   // result view shows "Good day" and the date view shows "Monday".
			   String[] as = respondMessage.split("~");
			   String ZodResult = as[0];
			   String ResultDay = as[1];
			   setResults(ZodResult,ResultDay);
		    }
		  onCancelled();
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}
	}
}
