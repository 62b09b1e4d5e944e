/*
 * Shows today's Sinhala horoscope for the sign index passed in the "id" extra. onCreate sets the
 * Sinhala sign name, image and fonts, then runs ZodicResult when a network is available; otherwise
 * it opens wireless settings and finishes. ZodicResult sends a GET with the sign number appended
 * to URL and reads the whole body as a string. onPostExecute then Base64-decodes it and splits it
 * on "_" into result text and date. Any failure returns null, which ends in a "Not Found" alert.
 */
package com.gallator.todayyou;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.gallator.todayyou.util.AppUtil;
import com.gallator.todayyou.util.DetectConnection;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class HoroscopeResultSinhalaActivity extends Activity {
	private int position;
    /**
     * The URL ends with "ID=", so the sign number is appended directly to form the request.
     */
    private String URL = "http://www.horoscope-api.example/todayHoroscope/todayResultsSinhala.php?ID=";
	private TextView resTv,dateTv;
	private Context mCtx= this;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_horoscope_result_sinhala);
		Typeface en_GEO = Typeface.createFromAsset(getAssets(), "font/georgia.ttf");
		Typeface si_DER = Typeface.createFromAsset(getAssets(), "font/FMDERAN.TTF");
		Typeface font_siH = Typeface.createFromAsset(getAssets(), "font/ManelB.ttf");
		
		Intent i = getIntent();
		 // Receiving the value
	     position = i.getExtras().getInt("id");
		
		TextView tv1 = (TextView)findViewById(R.id.textView1);
		ImageView imageView = (ImageView)findViewById(R.id.imageView1);
		imageView.setImageResource(AppUtil.getItemImgId(position));
		resTv = (TextView)findViewById(R.id.resTv);
		dateTv = (TextView)findViewById(R.id.textView2);
		tv1.setTypeface(si_DER);
		dateTv.setTypeface(en_GEO);
		resTv.setTypeface(font_siH);
		tv1.setTextSize(50.00f);
		dateTv.setTextSize(16.00f);
		resTv.setTextSize(22.00f);
		
		tv1.setText(AppUtil.getZodicSI(position));
		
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
	 * Shows an info dialog whose single "OK" button only closes it; it is used when no result
	 * arrives.
	 */
	public void showAlert(String message, String title)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(
				HoroscopeResultSinhalaActivity.this);
		builder.setMessage(message).setTitle(title)
				.setIcon(android.R.drawable.ic_dialog_info)
				.setNegativeButton("OK",null).show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens HoroscopeActivity with CLEAR_TOP, plays a slide animation and finishes, the
		// same as on the English result screen.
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
		private ProgressDialog pdia;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pdia = new ProgressDialog(HoroscopeResultSinhalaActivity.this);
			pdia.setMessage("Please Wait...");
			pdia.setCancelable(false);
			pdia.setIndeterminate(false);
			pdia.show();
		}
		
		@Override
		protected String doInBackground(String... arg0) {
			
			if(DetectConnection.isNetworkAvailable(HoroscopeResultSinhalaActivity.this)){
				// Sends position plus one, so index 3 requests a URL ending in ID=4.
				int zodNo = position + 1;
				 HttpClient httpClient = new DefaultHttpClient();
		          
		            HttpContext localContext = new BasicHttpContext();
		            // A new client and context are built for each request, so nothing is shared
		            // between runs.
		            HttpGet httpGet = new HttpGet(URL+zodNo);
		             
		            try {
						// Any exception from the request or the read shows a toast and falls
						// through to return null, so onPostExecute then shows the "Not Found"
						// alert.
						HttpResponse response = httpClient.execute(httpGet, localContext);
						HttpEntity entity = response.getEntity();
						return getASCIIContentFromEntity(entity);
					} catch (Exception e) {
						// Toasts must be shown from the UI thread
						runOnUiThread(new Runnable() {
							public void run() {
								Toast.makeText(HoroscopeResultSinhalaActivity.this, "Connection Problem",Toast.LENGTH_SHORT).show();
							}
						});
					}
			}else{
				// The offline path also returns null, so the alert follows the toast and the
				// settings screen.
				runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(HoroscopeResultSinhalaActivity.this, "You Do not have Internet Connection",Toast.LENGTH_SHORT).show();
					}
				});
			    startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
			    finish();
					}
			
			return null;
		}

		/**
		 * Reads the stream in chunks of up to 90960 bytes until read returns -1, decoding each
		 * chunk with the platform default charset. A 100000-byte body takes at least two reads
		 * before the -1 that ends the loop. The stream is closed in finally even if a read throws.
		 */
		protected String getASCIIContentFromEntity(HttpEntity entity)
				throws IllegalStateException, IOException {
			InputStream in = entity.getContent();
			try {
			StringBuffer out = new StringBuffer();
			int n = 1;
			while (n > 0) {
				byte[] b = new byte[90960];
				n = in.read(b);

				if (n > 0)
					out.append(new String(b, 0, n));
			}
			return out.toString();
			} finally {
				in.close();
			}
		}
		
		@Override
		protected void onPostExecute(String results) {
			pdia.dismiss();
			if (results != null)
			{
				
				byte[] data;
				// The body is treated as Base64 text. After decoding, the part before the first
				// "_" is the result and the next part is the date, so "abc_Monday" shows "abc" and
				// "Monday".
				data = Base64.decode(results.getBytes(), Base64.DEFAULT);
				String text = new String(data);
				String[] as = text.split("_");
				String ZodResult = as[0];
			    String ResultDay = as[1];
				resTv.setText(ZodResult);
				dateTv.setText(ResultDay);
				
			}
			else
				showAlert("Sorry, Results not found.", "Not Found");
			// onCancelled here only calls the superclass method and does not cancel the task.
			onCancelled();
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}
	}
}
