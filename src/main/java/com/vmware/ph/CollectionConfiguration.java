package com.vmware.ph;

/**
 * Holds no state. Last collection times are neither stored nor read, so every caller sees 0
 * whatever was set before.
 */
public class CollectionConfiguration {

   /**
    * Return the last execution time of a collection job with a specified periodicity.
    * No execution times are stored, so this always returns 0.
    *
    * @param collectionPeriod - a job periodicity for which the last execution time should be returned
    * @return always 0
    */
   public long getLastCollectionTime(CollectionPeriod collectionPeriod) {
      // Callers cannot tell from this value whether a job of this periodicity ever ran.
      return 0;
   }

   /**
    * Accepts the last execution time of a collection job; the value is not stored.
    *
    * @param collectionPeriod - a periodicity of the job that was executed
    * @param time - the time elapsed from the epoch, in milliseconds, when the last collection
    * job with the given collectionPeriod started
    */
   public void setLastCollectionTime(CollectionPeriod collectionPeriod, long time) {
   }
}
