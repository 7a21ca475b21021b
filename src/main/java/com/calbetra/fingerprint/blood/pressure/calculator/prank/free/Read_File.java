/*
 * Reads a text file from the app's assets through the given Context, line by line, and returns it
 * as one string.
 */
package com.calbetra.fingerprint.blood.pressure.calculator.prank.free;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class Read_File {
	private Context context;

	public Read_File(Context context) {
		this.context = context;
	}

	// Returns the text of the named file in assets/
	public String LoadData(String inFile) {
		StringBuilder text = new StringBuilder();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(inFile)));
			String line;
			while ((line = reader.readLine()) != null) {
				// Every line gets a '\n' after it, including the last, so a file without a final
				// newline comes back with one added.
				text.append(line).append('\n');
			}
			reader.close();
		} catch (IOException e) {
			// On a read error the trace is only printed, and the text read so far is returned;
			// this is an empty string if the file could not be opened.
			e.printStackTrace();
		}
		return text.toString();
	}
}
