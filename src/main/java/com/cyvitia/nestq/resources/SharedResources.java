package com.cyvitia.nestq.resources;

import java.io.FileWriter;
import java.io.IOException;

/**
 * The library's log: every message is appended, with a line break, to nestq.log in the working
 * directory.
 */
public class SharedResources
{
	public static final String LOG_FILE = "nestq.log";

	public static synchronized void WriteToLog(String message)
	{
		try (FileWriter writer = new FileWriter(LOG_FILE, true))
		{
			writer.write(message + System.lineSeparator());
		}
		catch (IOException e)
		{
			System.err.println("Couldn't write to " + LOG_FILE + ": " + e);
		}
	}
}
