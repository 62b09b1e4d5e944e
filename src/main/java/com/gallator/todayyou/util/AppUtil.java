/*
 * Holds one static language flag, shared by every screen for the life of the process, and three
 * parallel twelve-entry tables indexed by the same 0-based sign position. No bounds are checked,
 * so a position outside 0 to 11 throws ArrayIndexOutOfBoundsException.
 */
package com.gallator.todayyou.util;

import com.gallator.todayyou.R;

/**
 * App-wide state and zodiac tables. Positions are 0-based and run from Aries to Pisces.
 */
public class AppUtil {

	// "EN" or "SI"; every screen reads it, MainActivity's menu swaps it.
	private static String myLanguage = "EN";

	// R's z ids are not in sign order, so each sign is named here.
	private static final int[] zodicImgIds = {R.drawable.z1,R.drawable.z2,R.drawable.z3,R.drawable.z4,
			R.drawable.z5,R.drawable.z6,R.drawable.z7,R.drawable.z8,R.drawable.z9,R.drawable.z10,
			R.drawable.z11,R.drawable.z12};

	private static final String[] zodicEN = {"ARIES","TAURUS","GEMINI","CANCER","LEO","VIRGO","LIBRA",
			"SCORPIO","SAGITTARIUS","CAPRICORN","AQUARIUS","PISCES"};
	// In the encoding the si_ fonts expect, like the other Sinhala strings.
	private static final String[] zodicSI = {"fuaI","jDIN","us:=k","lgl","isxy","lkHd",";=,d",
			"jDYapsl","Okq","ulr","l=\u00efN","uSk"};

	public static String getMyLanguage() {
		return myLanguage;
	}

	/**
	 * Any string is stored as it is; callers compare only against "EN", so any other value takes
	 * the Sinhala path.
	 */
	public static void setMyLanguage(String language) {
		myLanguage = language;
	}

	public static int getItemImgId(int position) {
		return zodicImgIds[position];
	}

	public static String getZodicEN(int position) {
		return zodicEN[position];
	}

	public static String getZodicSI(int position) {
		return zodicSI[position];
	}
}
