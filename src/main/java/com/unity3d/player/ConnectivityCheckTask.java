/*
 * Checks connectivity by fetching a fixed URL through the owning ConnectionMonitor on an AsyncTask
 * background thread. Back on the main thread, it calls the monitor's callback only for a non-empty
 * response.
 */
package com.unity3d.player;

import android.os.AsyncTask;

final class ConnectivityCheckTask extends AsyncTask {
	private ConnectionMonitor owner;

	ConnectivityCheckTask(ConnectionMonitor monitor) {
			super();
			this.owner = monitor;
		}

	protected final String httpGet() {
			return this.owner.fetchUrl("http://google.com");
		}

	protected final void handleResponse(String response) {
			super.onPostExecute(response);
			if(response != null && response.length() > 0) {
					this.owner.callback.onConnected();
				}

			// The pending flag is cleared on every result, including null or empty ones, so a
			// failed check never leaves the monitor marked busy.
			this.owner.setPending(false);
		}

	@Override
	protected final Object doInBackground(Object[] params) {
			return this.httpGet();
		}

	@Override
	protected final void onPostExecute(Object result) {
			this.handleResponse((String)result);
		}
}
