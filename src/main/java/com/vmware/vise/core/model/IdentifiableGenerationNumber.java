/*
 * Pairs a string key with a nullable Long value and gives the pair value-based equality and
 * hashing.
 */
package com.vmware.vise.core.model;

@Deprecated
public final class IdentifiableGenerationNumber {
   public String key;
   public Long   value;


   /**
    * Factory that sets both public fields; either may be null.
    */
   public static IdentifiableGenerationNumber newInstance(String key, Long value)
   {
      IdentifiableGenerationNumber instance = new IdentifiableGenerationNumber();
      instance.key = key;
      instance.value = value;
      return instance;
   }

   @Override
   public boolean equals(Object o) {
      if (!(o instanceof IdentifiableGenerationNumber)) { 
         return false; 
      }
      if (this == o) {
         return true;
      }
      IdentifiableGenerationNumber v = (IdentifiableGenerationNumber) o;
      return (key == null ? v.key == null : key.equals(v.key)) &&
             (value == null ? v.value == null : value.equals(v.value));
   }
   
   @Override
   public int hashCode() {
      // Multiplies the two field hashes, with a null field counting as 0; for example a null value
      // gives 0 for any key.
      return (key == null ? 0 : key.hashCode()) * (value == null ? 0 : value.hashCode());
   }
}
