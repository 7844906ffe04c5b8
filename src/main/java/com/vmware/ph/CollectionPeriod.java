/*
 * Lists the two periodicities that key each job's last collection time.
 */
package com.vmware.ph;

public enum CollectionPeriod {
   DAILY,
   WEEKLY
}
