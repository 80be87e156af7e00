// Stand-in for the OMNE middleware client library: the checked error its calls declare.
package com.cyvitia.omne.om;

public class OMException extends Exception
{
}
