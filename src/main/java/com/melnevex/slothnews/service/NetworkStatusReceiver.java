/*
 * Handles connectivity broadcasts by checking whether an active network exists and reporting true
 * or false to the receiving Context, but only when that Context implements
 * ConnectivityReceiverListener. On Android Q and later it accepts a network with cellular, Wi-Fi
 * or ethernet transport; on older versions it uses the NetworkInfo isConnected check. When the
 * context is a listener, each broadcast makes exactly one callback; otherwise it makes none.
 */
package com.melnevex.slothnews.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public class NetworkStatusReceiver extends BroadcastReceiver {
    /**
     * Reassigned from the context on every qualifying broadcast, so any value set from outside is
     * replaced.
     */
    public ConnectivityReceiverListener connectivityReceiverListener;

    @SuppressWarnings("deprecation")
    private void isConnectedOrConnecting(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(context instanceof ConnectivityReceiverListener){

            connectivityReceiverListener = (ConnectivityReceiverListener) context;
            if(connectivityReceiverListener != null){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Network network = connectivityManager.getActiveNetwork();
                    // With no active network there are no capabilities to read, and the check
                    // below falls through to reporting false.
                    NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                    if (capabilities != null && (
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
                        //check for network connection availability
                        connectivityReceiverListener.onNetworkConnectionChanged(true);
                        // Returning here skips the false report below.
                        return;
                    }
                }else{

                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    // A null NetworkInfo means no active network and leads to the false report.
                    if(networkInfo != null && networkInfo.isConnected()){
                        connectivityReceiverListener.onNetworkConnectionChanged(true);
                        return;
                    }
                }
                // Reached when neither branch found a qualifying connected network.
                connectivityReceiverListener.onNetworkConnectionChanged(false);
            }
        }

    }


    @Override
    public void onReceive(Context context, Intent intent) {
        isConnectedOrConnecting(context);
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }

}
