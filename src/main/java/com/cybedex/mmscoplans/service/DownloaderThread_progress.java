/*
 * Downloads one file over HTTP on a background thread into MMS/Update/mms.apk on external storage.
 * It reports each stage to the activityHandler of apk_install: connecting, download started with
 * the reported length, one progress message per chunk, then either complete or an error. All
 * messages come from this thread, so the handler receives them in that order. Interruption stops
 * the copy and deletes the partial file without sending a completion message.
 */
package com.cybedex.mmscoplans.service;

import android.os.Environment;
import android.os.Message;

import com.cybedex.mmscoplans.apk_install;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Telecharge la mise a jour dans MMS/Update/mms.apk et rend compte a apk_install.activityHandler.
 */
public class DownloaderThread_progress extends Thread {

	private static final int BUFFER_SIZE = 4096;
	private apk_install parentActivity;
	private String downloadUrl;

	public DownloaderThread_progress(apk_install parentActivity, String downloadUrl) {
		this.parentActivity = parentActivity;
		this.downloadUrl = downloadUrl;
	}

	@Override
	public void run() {
		File outFile = new File(Environment.getExternalStorageDirectory() + "/MMS/Update/mms.apk");
		try {
			send(apk_install.MESSAGE_CONNECTING_STARTED, 0, downloadUrl);
			HttpURLConnection conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
			// Any non-200 answer, such as 404 for a file the server lacks, becomes an IOException.
			// The catch then reports it with the URL in the message.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("Erreur serveur " + conn.getResponseCode() + " : " + downloadUrl);
			}
			// This is -1 when the server sends no length, and it is passed on unchanged as arg1.
			int fileSize = conn.getContentLength();
			outFile.getParentFile().mkdirs();
			send(apk_install.MESSAGE_DOWNLOAD_STARTED, fileSize, outFile.getName());

			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(outFile);
			try {
				byte[] buffer = new byte[BUFFER_SIZE];
				int total = 0;
				int n;
				while ((n = in.read(buffer)) != -1) {
					if (isInterrupted()) {
						break;
					}
					out.write(buffer, 0, n);
					total += n;
					// arg1 carries the running byte count, not a percentage: for example 4096 and
					// then 8192 after two full buffers.
					send(apk_install.MESSAGE_UPDATE_PROGRESS_BAR, total, null);
				}
			} finally {
				out.close();
				in.close();
			}
			if (isInterrupted()) {
				// telechargement annule
				outFile.delete();
			} else {
				send(apk_install.MESSAGE_DOWNLOAD_COMPLETE, 0, null);
			}
		} catch (Exception e) {
			outFile.delete();
			send(apk_install.MESSAGE_ENCOUNTERED_ERROR, 0, "Erreur de téléchargement : " + e.getMessage());
		}
	}

	private void send(int what, int arg1, Object obj) {
		Message msg = Message.obtain(parentActivity.activityHandler, what, arg1, 0, obj);
		parentActivity.activityHandler.sendMessage(msg);
	}
}
