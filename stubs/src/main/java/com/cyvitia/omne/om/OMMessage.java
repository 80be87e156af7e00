// Stand-in for the OMNE middleware client library: the message header handed to a page, unused
// by NestQ.
package com.cyvitia.omne.om;

public class OMMessage
{
}
