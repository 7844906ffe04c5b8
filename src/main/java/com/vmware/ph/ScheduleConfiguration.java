package com.vmware.ph;

public class ScheduleConfiguration {
   static final String UNKNOWN_SCHEDULE_SENTINEL = "";

   /**
    * Always returns the sentinel, because setSchedule stores nothing.
    */
   public String getSchedule() {
      return UNKNOWN_SCHEDULE_SENTINEL;
   }

   public void setSchedule(String schedule) {
   }
}
