/*
 * Holds the two result codes, NESTQ_OK as 0 and NESTQ_NOT_OK as 1.
 */
package com.cyvitia.nestq.constants;

public class NestQErrorCodes
{
	public static int NESTQ_OK 								= 0;
	public static int NESTQ_NOT_OK 							= 1;
	
	
	
}
