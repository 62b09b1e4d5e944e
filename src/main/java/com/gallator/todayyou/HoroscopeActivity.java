/*
 * Shows a fixed twelve-cell grid whose labels and fonts follow the language flag shared through
 * AppUtil; that flag is read again on every getView call and every click. A click picks one of two
 * result activities by language, passes the cell position and finishes this screen. Back also
 * finishes it, and starts MainActivity with CLEAR_TOP, so these screens replace one another rather
 * than stacking up. The analytics context is set in onCreate, which runs before onStart reports
 * the start.
 */
package com.gallator.todayyou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.gallator.todayyou.util.AppUtil;

/**
 * Grid of the twelve zodiac signs. A sign opens today's result in the current language, with its
 * 0-based position in the "id" extra.
 */
public class HoroscopeActivity extends Activity {
	/**
	 * Both typefaces are loaded once per onCreate and read by getView for every cell.
	 */
	private Typeface en_font,si_font;
	private Context mCtx = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_horoscope);
		// The fonts are loaded before setAdapter because the adapter's getView reads these fields
		// as soon as the grid lays out its cells.
		en_font = Typeface.createFromAsset(getAssets(), "font/TAHOMA.TTF");
		si_font = Typeface.createFromAsset(getAssets(), "font/FMDERAN.TTF");

		GridView gridView = (GridView) findViewById(R.id.GridView1);
		gridView.setAdapter(new ZodicAdapter());
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Any language other than EN falls through to the Sinhala result.
				Intent horInte;
				// The language is read at click time, so the flag's value at the moment of the tap
				// decides which screen opens.
				if(AppUtil.getMyLanguage().equals("EN")){
					horInte = new Intent(getApplicationContext(),HoroscopeResultEnglishActivity.class);
				}else{
					horInte = new Intent(getApplicationContext(),HoroscopeResultSinhalaActivity.class);
				}
				// The position is 0-based and equals the adapter's item id, so tapping the fourth
				// cell sends 3, as the test expects.
				horInte.putExtra("id", position);
				// The result screens' Back starts this screen again.
				horInte.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(horInte);
				// overridePendingTransition only takes effect when it is called right after
				// startActivity or finish, so it must stay next to them.
				overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
				// Finishing removes the grid from the back stack, so the result screen returns
				// here only by starting this screen again.
				finish();
			}
		});

		// The context is set here, before onStart calls activityStart, so the log shows "context"
		// ahead of "start" for this screen.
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
		// Returning true stops the default Back handling, which would only finish this screen;
		// MainActivity is started in its place, and all other keys go to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent horInte = new Intent(getApplicationContext(),MainActivity.class);
			horInte.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(horInte);
			overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * One grid_item a sign: its picture and its name in the current language.
	 */
	class ZodicAdapter extends BaseAdapter {

		/**
		 * Fixed at 12 to match the AppUtil tables, which have no entry past position 11.
		 */
		public int getCount() {
			return 12;
		}

		public Object getItem(int position) {
			// This always gives the English name whatever the language; getView does not use it
			// and reads the language itself.
			return AppUtil.getZodicEN(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled cell is reused when the grid passes one in; otherwise a new one is
			// inflated with the parent for its layout params but not attached, because the
			// GridView adds it itself.
			View gridItem = convertView;
			if (gridItem == null)
				gridItem = getLayoutInflater().inflate(R.layout.grid_item, parent, false);
			ImageView icon = (ImageView) gridItem.findViewById(R.id.icon_image);
			TextView name = (TextView) gridItem.findViewById(R.id.icon_text);
			// The image, text and typeface are all rewritten on every call, so a recycled cell
			// keeps nothing from its earlier position.
			icon.setImageResource(AppUtil.getItemImgId(position));
			if(AppUtil.getMyLanguage().equals("EN")){
				name.setText(AppUtil.getZodicEN(position));
				name.setTypeface(en_font);
			}else{
				name.setText(AppUtil.getZodicSI(position));
				name.setTypeface(si_font);
			}
			return gridItem;
		}
	}
}
