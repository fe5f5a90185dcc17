/*
 * Gives the app a stable random identifier. The first call writes a random UUID string to a file
 * in the context's files directory, and every call returns what that file holds. Both helpers are
 * reached only through the synchronized id, so two threads can't both find the file missing and
 * write different ids.
 */
package com.evnezo.angryconstitution;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class Installation {
	private static final String INSTALLATION = "INSTALLATION";

	// The id is made once per install and kept in the app's files dir.
	public static synchronized String id(Context context) {
		File installation = new File(context.getFilesDir(), INSTALLATION);
		try {
			// The id is always returned from the read, so first and later calls take the same path
			// and agree.
			if (!installation.exists())
				writeInstallationFile(installation);
			return readInstallationFile(installation);
		} catch (IOException e) {
			// Wrapped unchecked so callers need not declare IOException.
			throw new RuntimeException(e);
		}
	}

	private static String readInstallationFile(File installation) throws IOException {
		RandomAccessFile f = new RandomAccessFile(installation, "r");
		byte[] bytes = new byte[(int) f.length()];
		f.readFully(bytes);
		f.close();
		return new String(bytes);
	}

	private static void writeInstallationFile(File installation) throws IOException {
		FileOutputStream out = new FileOutputStream(installation);
		// A random UUID string is 36 characters in the 8-4-4-4-12 hex form.
		out.write(UUID.randomUUID().toString().getBytes());
		out.close();
	}
}
