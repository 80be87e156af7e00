package com.cyvitia.nestq.constants;

/**
 * Numeric field identifiers. Only the MNM fields-of-interest id is defined.
 */
public class NestFieldId
{
	// MNM Field IDs
	public static final int MNM_FIELDS_OF_INTEREST = 20003;
	
}
