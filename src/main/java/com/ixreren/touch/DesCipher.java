/*
 * Encrypts a string with DES and returns the ciphertext as lowercase hex. The text and the key are
 * both encoded as UTF-8, the key bytes build a DESKeySpec, and toHex formats the encrypted bytes.
 */
package com.ixreren.touch;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesCipher {

  public static String encryptDes(String KEY,String strIn) throws Exception
  {
    return toHex(desEncrypt(KEY, strIn.getBytes("utf8")));
  }
  
  
  private static byte[] desEncrypt(String KEY,byte[] data) throws Exception
  {
    SecureRandom sr = new SecureRandom();
    
    byte[] rawKey = KEY.getBytes("utf8");
    
    // DESKeySpec uses the first 8 key bytes and throws InvalidKeyException when fewer than 8 are
    // given.
    DESKeySpec dks = new DESKeySpec(rawKey);
      
    SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
      
    SecretKey key = keyFactory.generateSecret(dks);
    
    Cipher cipher = Cipher.getInstance("DES");
    cipher.init(Cipher.ENCRYPT_MODE, key, sr);
    
    byte[] encryptedData = cipher.doFinal(data);
    
    return encryptedData;
  }

   private static String toHex(byte[] sign) {
       StringBuffer signBuff=new StringBuffer("");
       for(int i=0;i<sign.length;i++){
           int value=sign[i];
           // Bytes are signed, so negatives are shifted into 0-255 and then padded to two digits:
           // -1 becomes 255, "ff", and 10 becomes "0a".
           if(value<0){
               value+=256;
           }
           if(value<16){
               signBuff.append("0");
           }
           signBuff.append(Integer.toHexString(value));
       }

       return (signBuff.toString());
   }
}
