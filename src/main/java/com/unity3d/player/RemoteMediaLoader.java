/*
 * Downloads still and animated images from URLs over a plain URLConnection and decodes them with
 * BitmapFactory or Movie. It also offers a network-connectivity check. Both loaders open the
 * stream through openStream, which logs failures and returns null. When it returns null, the
 * loaders return null and never decode. When they do decode, they close the stream afterwards with
 * closeStream.
 */
package com.unity3d.player;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Movie;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public final class RemoteMediaLoader {
	public final Bitmap loadBitmap(String url) {
			InputStream stream = openStream(url, "b");
			Bitmap bitmap;
			if(stream == null) {
					bitmap = null;
			} else {
					// BitmapFactory returns null for bytes it cannot decode, and that null is
					// passed back unchanged.
					bitmap = BitmapFactory.decodeStream(stream);
					closeStream(stream);
				}

			return bitmap;
		}

	public final Movie loadMovie(String url) {
			InputStream stream = openStream(url, "m");
			Movie movie;
			if(stream == null) {
					movie = null;
				} else {
					ByteArrayOutputStream output = new ByteArrayOutputStream();
					// Movie decodes from a complete byte array, so the whole response is buffered
					// in memory, read 16 KB at a time.
					byte[] buffer = new byte[16384];

					try {
							while(true) {
									int read = stream.read(buffer, 0, buffer.length);
									if(read == -1) {
											break;
										}

									output.write(buffer, 0, read);
								}
							output.flush();
						} catch (IOException e) {
							e.printStackTrace();
						}

					byte[] data = output.toByteArray();
					movie = Movie.decodeByteArray(data, 0, data.length);
					closeStream(stream);
				}

			return movie;
		}

	public static boolean isNetworkAvailable(Context context) {
			// Without ACCESS_NETWORK_STATE the state cannot be queried, so the check assumes the
			// network is up.
			if(!DisplayUtils2.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
					return true;
				} else {
					ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
					if(connectivityManager == null) {
							return true;
				} else {
							NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
							// No active network counts as offline, while a missing
							// ConnectivityManager counts as online.
							return networkInfo == null?false:networkInfo.isConnected();
				}
			}

		}

	/**
	 * Returns true only when a non-null stream closes without an IOException.
	 */
	public static boolean closeStream(InputStream stream) {
			boolean closed = false;
			if(stream != null) {
					try {
							stream.close();
							closed = true;
						} catch (IOException e) {
							e.printStackTrace();
						}
				}

			return closed;
		}

	// mode "b" wraps the connection stream in a BufferedInputStream
	public static InputStream openStream(String url, String mode) {
			try {
					URLConnection connection = new URL(url).openConnection();
					connection.connect();
					InputStream stream = connection.getInputStream();
					// Any other mode, such as the m used for movies, returns the raw connection
					// stream.
					if(mode.equalsIgnoreCase("b")) {
							stream = new BufferedInputStream(stream);
						}
					return stream;
				} catch (MalformedURLException e) {
					Logger.logException(e);
				} catch (IOException e) {
					Logger.logException(e);
				}

			return null;
		}
}
