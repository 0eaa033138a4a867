/*
 * Receives broadcasts and, for each one, asks NetworkHelper whether the device is online, using
 * the given context.
 */
package com.valvanor.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valvanor.helper.NetworkHelper;

public class NetworkBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NetworkHelper.isOnline(context)) {

        }
    }
}
