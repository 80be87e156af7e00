package com.cyvitia.nestq.resources;

import java.io.FileWriter;
import java.io.IOException;

/**
 * The library's log: every message is appended, with a line break, to nestq.log in the working
 * directory.
 */
public class SharedResources
{
	public static synchronized void WriteToLog(String message)
	{
		try (FileWriter writer = new FileWriter("nestq.log", true))
		{
			writer.write(message + System.lineSeparator());
		}
		catch (IOException e)
		{
			System.err.println("Couldn't write to nestq.log: " + e);
		}
	}
}
