package com.vmware.ph;

import java.util.EnumMap;
import java.util.Map;

/**
 * Holds the last collection time of each collection periodicity.
 */
public class CollectionConfiguration {

   private final Map<CollectionPeriod, Long> _lastCollectionTimes =
         new EnumMap<CollectionPeriod, Long>(CollectionPeriod.class);

   /**
    * Return the last execution time of a collection job with a specified periodicity.
    *
    * @param collectionPeriod - a job periodicity for which the last execution time should be returned
    * @return the time last set for this periodicity, or 0 if none was set
    */
   public long getLastCollectionTime(CollectionPeriod collectionPeriod) {
      Long time = _lastCollectionTimes.get(collectionPeriod);
      return time == null ? 0 : time;
   }

   /**
    * Sets the last execution time of a collection job.
    *
    * @param collectionPeriod - a periodicity of the job that was executed
    * @param time - the time elapsed from the epoch, in milliseconds, when the last collection
    * job with the given collectionPeriod started
    */
   public void setLastCollectionTime(CollectionPeriod collectionPeriod, long time) {
      _lastCollectionTimes.put(collectionPeriod, time);
   }
}
