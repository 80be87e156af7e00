/*
 * Turns a byte array into a loaded, linked class under the given name. Each instance is a separate
 * class loader, and any failure is logged and returns null.
 */
package com.cyvitia.nestq.classes;

import com.cyvitia.nestq.resources.SharedResources;

public class ByteClassDefiner extends ClassLoader {
    
    public ByteClassDefiner() {
        super();
    }
    
    public Class define(byte[] bytes,String bName) {
        Class c = null;
      try{
          c = defineClass(bName,bytes,0,bytes.length);
          resolveClass(c);
      } catch(Exception e){
          SharedResources.WriteToLog( e.toString() );
      }
        return c;
    }      
}
