/*
 * Click listener for the offline warning dialog built in checkNetworkConnection; it holds the
 * client that created it.
 */
package co.il.torritix.turkishsport.api;

import android.content.DialogInterface;

class NetworkWarningClickListener implements DialogInterface.OnClickListener {
    final ApiClient2 apiClient;

    NetworkWarningClickListener(ApiClient2 apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
