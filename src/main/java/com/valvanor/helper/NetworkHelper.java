/*
 * Reports whether the device has an active network that is connected or still connecting, and
 * answers false on any failure.
 */
package com.valvanor.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkHelper {
	public static boolean isOnline(Context context) {
		boolean online = false;
		try {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = cm.getActiveNetworkInfo();
			// With no active network, getActiveNetworkInfo returns null; the call then throws, the
			// catch swallows it, and the result stays false.
			online = networkInfo.isConnectedOrConnecting();
		} catch (Exception e) {
		}

		return online;
	}


}
