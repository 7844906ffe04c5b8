/*
 * Builds a one-query request for virtual machines and prints it. It then checks that a clone of
 * the query matches the original part by part, hand-builds a two-item response to that query and
 * pretty-prints it. The same QuerySpec object feeds the request, the clone check and the
 * response's query name, so it must be fully filled in before the request is printed. The run ends
 * by storing one collection time and one schedule string, then reading both back.
 */
import java.util.HashMap;

import com.vmware.ph.CollectionConfiguration;
import com.vmware.ph.CollectionPeriod;
import com.vmware.ph.ScheduleConfiguration;
import com.vmware.vise.data.Constraint;
import com.vmware.vise.data.PropertySpec;
import com.vmware.vise.data.ResourceSpec;
import com.vmware.vise.data.query.PropertyValue;
import com.vmware.vise.data.query.QueryOption;
import com.vmware.vise.data.query.QuerySpec;
import com.vmware.vise.data.query.RequestSpec;
import com.vmware.vise.data.query.Response;
import com.vmware.vise.data.query.ResultItem;
import com.vmware.vise.data.query.ResultSet;
import com.vmware.vise.data.query.ResultSpec;
import com.vmware.vise.util.ObjectUtil;

/**
 * Builds a data query request and a response for it, and prints both.
 */
public class QueryExample {

   /**
    * Declares Exception because the query's clone method, called below, throws the checked
    * CloneNotSupportedException.
    */
   public static void main(String[] args) throws Exception {
      QuerySpec query = new QuerySpec();
      query.name = "vms";
      query.resourceSpec = new ResourceSpec();
      query.resourceSpec.constraint = new Constraint();
      query.resourceSpec.constraint.targetType = "VirtualMachine";
      PropertySpec propertySpec = new PropertySpec();
      propertySpec.propertyNames = new String[] { "name", "powerState" };
      query.resourceSpec.propertySpecs = new PropertySpec[] { propertySpec };
      query.resultSpec = new ResultSpec();
      query.resultSpec.maxResultCount = 10;
      query.options = new HashMap<String, Object>();
      // The options map is typed String to Object, so the option is keyed by the enum constant's
      // name string rather than by the constant itself.
      query.options.put(QueryOption.LOCAL_SCOPE.name(), Boolean.TRUE);
      RequestSpec request = new RequestSpec();
      request.querySpec = new QuerySpec[] { query };
      System.out.println(request);

      // QuerySpec has no equals of its own, so the clone's parts are compared.
      QuerySpec clone = query.clone();
      System.out.println("clone equals original: "
            + (clone.resourceSpec.equals(query.resourceSpec)
                  && clone.resultSpec.equals(query.resultSpec)
                  && clone.options.equals(query.options)));

      Response response = new Response();
      response.resultSet = new ResultSet[] { new ResultSet() };
      // Copying the query's name links this result set to the query it answers.
      response.resultSet[0].queryName = query.name;
      // The array size of two must match the loop bound below; a smaller array would make the loop
      // throw, and a larger one would leave null items.
      response.resultSet[0].items = new ResultItem[2];
      // Each pass fills one item: i = 0 gives resource vm-0 with powerState poweredOn, and i = 1
      // gives vm-1 with poweredOff.
      for (int i = 0; i < 2; i++) {
         PropertyValue name = new PropertyValue();
         name.propertyName = "name";
         name.value = "vm-" + i;
         PropertyValue powerState = new PropertyValue();
         powerState.propertyName = "powerState";
         powerState.value = i == 0 ? "poweredOn" : "poweredOff";
         response.resultSet[0].items[i] = new ResultItem();
         response.resultSet[0].items[i].resourceObject = "vm-" + i;
         response.resultSet[0].items[i].properties = new PropertyValue[] { name, powerState };
      }
      System.out.println(ObjectUtil.prettyPrint(response));

      // The time is stored under the DAILY period only and is read back through that same key.
      CollectionConfiguration collection = new CollectionConfiguration();
      collection.setLastCollectionTime(CollectionPeriod.DAILY, System.currentTimeMillis());
      ScheduleConfiguration schedule = new ScheduleConfiguration();
      schedule.setSchedule("weekly on Sunday at 03:00");
      System.out.println("last daily collection: " + collection.getLastCollectionTime(CollectionPeriod.DAILY)
            + ", schedule: " + schedule.getSchedule());
   }
}
