package com.vmware.ph;

public class ScheduleConfiguration {
   static final String UNKNOWN_SCHEDULE_SENTINEL = "";

   private String _schedule = UNKNOWN_SCHEDULE_SENTINEL;

   /**
    * Returns the schedule last set, or the sentinel while none has been set.
    */
   public String getSchedule() {
      return _schedule;
   }

   public void setSchedule(String schedule) {
      _schedule = schedule;
   }
}
