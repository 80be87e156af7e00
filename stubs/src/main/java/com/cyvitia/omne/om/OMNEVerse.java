// Stand-in for the OMNE middleware client library: the verse a page runs in, unused by NestQ.
package com.cyvitia.omne.om;

public class OMNEVerse
{
}
