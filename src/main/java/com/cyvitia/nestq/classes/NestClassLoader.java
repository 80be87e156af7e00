/*
 * Rebuilds three classes from numeric tokens in the file Product.lic, read from the working
 * directory. The first block of tokens becomes raw bytes for the first class. That class's func1
 * method is then called by reflection on each of two later integer blocks. Each string it returns
 * is packed into bytes and defined as the second and third classes. The result goes into the
 * static loadedClasses, and getClasses hands out only the second and third entries.
 */
package com.cyvitia.nestq.classes;

import com.cyvitia.nestq.resources.SharedResources;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.StringTokenizer;

/**
 * This Class loads all the required classes from the license file.
 */

public class NestClassLoader {
    /**
     * This is shared by every instance and overwritten on each load; it stays null if reading the
     * file throws IOException.
     */
    public static Class[] loadedClasses = null;
     
     public NestClassLoader(){
         loadClasses();
     }
     
     public void loadClasses(){
        String[] sClassNames = {    "com.cyvitia.nestq.resources.MakeD",
                                    "com.cyvitia.nestq.resources.OmneVerse",
                                    "com.cyvitia.nestq.classes.Utility" };
        String sLicenseFile ="Product.lic";
        String sKey = "LICENSE_KEY_PLACEHOLDER";
        
        try {
            loadedClasses = readClasses( sClassNames, sLicenseFile, sKey );            
        } catch(IOException e){
            // Will write in log file
            SharedResources.WriteToLog( "Error in loading classes" + '\n' + e.toString() );
        }        
     }
     
     public Class[] getClasses(){
         return new Class[] { loadedClasses[1], loadedClasses[2] };
     }

    /**
     * The file layout is a byte count followed by lines of tokens, then two blocks that each start
     * with an integer count line followed by lines of integers.
     */
    public Class[] readClasses(String[] Classname, String LicFileName, String sKey) throws IOException{
        
        Class[] classes = new Class[Classname.length];
        File f = new File(LicFileName);

        Method m = null;
        BufferedReader reader = null;
        StringTokenizer st= null;
        Object obj = null;

        reader = new BufferedReader(new FileReader(f));
        st = new StringTokenizer(reader.readLine());
        // The first token of the first line gives how many byte tokens follow on later lines.
        int itempbufSize = Integer.parseInt(st.nextToken());

        byte[] b = new byte[itempbufSize];

        int index = 0;
        while (index < itempbufSize)
        {
            st = new StringTokenizer(reader.readLine());
            while (st.hasMoreTokens())
            {
                // Each token is offset by 1000, so "1065" becomes 65 and "1000" becomes 0.
                b[index] = (byte)(Integer.parseInt(st.nextToken()) - 1000);
                index++;
            }
        }
            
        classes[0] = new ByteClassDefiner().define( b, Classname[0]);

        index = 0;
        int license_size = Integer.parseInt(reader.readLine());

            int[] license = new int[license_size];
            while (index < license_size)
            {
                st = new StringTokenizer(reader.readLine());
                while (st.hasMoreTokens())
                {
                    license[index] = Integer.parseInt(st.nextToken());
                    index++;
                }
            }
        
        String s = "";

        try
        {
            // The method and instance are looked up once here and reused for the third class. If
            // this fails, s stays empty and the class built from it is null.
            m = classes[0].getMethod("func1", int[].class, String.class, int.class);
            obj = classes[0].newInstance();
            s = (String)m.invoke(obj, license, sKey, 128);
        }
        catch (Exception e)
        {
        e.printStackTrace();
        }
       // Each character of the returned string becomes one byte in the platform default charset
       // before the pairs are combined.
       byte[] b2 = convertBytes(s.getBytes());   
        classes[1] = new ByteClassDefiner().define( b2, Classname[1]);

        index = 0;

        // The next block may be preceded by an empty line
        String temp = reader.readLine();
        // One blank or single-character line before the count is skipped.
        if(temp == null || temp.length() <= 1)
            temp = reader.readLine();
        
        license_size = Integer.parseInt(temp);
        license = new int[license_size];
        while (index < license_size)
        {
            st = new StringTokenizer(reader.readLine());
            while (st.hasMoreTokens())
            {
                license[index] = Integer.parseInt(st.nextToken());
                index++;
            }
        }
        
        s = "";
        try
        {
            s = (String)m.invoke(obj, license, sKey, 128);
        }
        catch (Exception e)
        {
        e.printStackTrace();
        }        
       byte[] b3 = convertBytes(s.getBytes()) ;       
        classes[2] = new ByteClassDefiner().define( b3, Classname[2]);
        
        return classes;
    }
    
   // Combines each pair of input bytes into one output byte
   public byte[] convertBytes(byte[] b) 
   {
        byte[] bRet = null;
        try
        {
            // Two input bytes make one output byte, so an odd trailing byte is dropped.
            bRet = new byte[b.length / 2];
            

            // The first byte is the high part: inputs 8 and 5 give 8*16+5-128 = 5.
            for (int ii=0; ii<bRet.length; ii++)
                bRet[ii] = (byte)((b[2*ii]*(0x10)) + b[2*ii+1] - 0x80);
        }
        catch(Exception ex)
        {
            // On a null input, the error is logged and null is returned.
            SharedResources.WriteToLog( ex.toString() );
        }
        
        return bRet;  
    }
    
}
