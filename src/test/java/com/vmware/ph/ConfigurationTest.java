/*
 * Checks that CollectionConfiguration keeps one last-collection time per period, and that a later
 * set replaces only that period's value. It also checks that ScheduleConfiguration starts at its
 * sentinel and then returns whatever schedule was set.
 */
package com.vmware.ph;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConfigurationTest {

   @Test
   public void lastCollectionTimeIsKeptPerPeriod() {
      CollectionConfiguration config = new CollectionConfiguration();
      // A period that was never set reads back as 0.
      assertEquals(0, config.getLastCollectionTime(CollectionPeriod.DAILY));
      config.setLastCollectionTime(CollectionPeriod.DAILY, 1765626400000L);
      config.setLastCollectionTime(CollectionPeriod.WEEKLY, 1765000000000L);
      config.setLastCollectionTime(CollectionPeriod.DAILY, 1765712800000L);
      assertEquals(1765712800000L, config.getLastCollectionTime(CollectionPeriod.DAILY));
      assertEquals(1765000000000L, config.getLastCollectionTime(CollectionPeriod.WEEKLY));
   }

   @Test
   public void scheduleIsKept() {
      ScheduleConfiguration config = new ScheduleConfiguration();
      assertEquals(ScheduleConfiguration.UNKNOWN_SCHEDULE_SENTINEL, config.getSchedule());
      config.setSchedule("weekly on Sunday at 03:00");
      assertEquals("weekly on Sunday at 03:00", config.getSchedule());
   }
}
